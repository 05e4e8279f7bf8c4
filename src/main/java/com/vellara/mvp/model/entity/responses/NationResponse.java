/*
 * Fixes the envelope's generic payload to ResNation so parsed data is typed.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.config.ResNation;

public class NationResponse extends BaseResponse<ResNation> {}
