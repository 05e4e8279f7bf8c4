/*
 * Fixes the shared reply envelope's payload type to ResConfig; no extra fields.
 */
package com.vellara.mvp.model.entity.responses;

import com.vellara.mvp.model.entity.config.ResConfig;

public class ResConfigsResp extends BaseResponse<ResConfig> {}
