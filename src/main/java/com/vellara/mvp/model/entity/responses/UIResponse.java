/*
 * Fixes the payload type to ResUI; final, so it cannot be subclassed further.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.config.ResUI;

public final class UIResponse extends BaseResponse<ResUI> {}
