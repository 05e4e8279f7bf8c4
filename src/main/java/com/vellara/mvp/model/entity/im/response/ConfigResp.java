package com.vellara.mvp.model.entity.im.response;

import com.vellara.mvp.model.entity.responses.BaseResponse;

/**
 * Envelope carrying a ConfigData payload.
 */
public final class ConfigResp extends BaseResponse<ConfigData> {
}
