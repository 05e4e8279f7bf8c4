package com.vellara.mvp.model.entity.im.response;

import com.vellara.mvp.model.bean.PushNotificationSetting;
import com.vellara.mvp.model.entity.responses.BaseResponse;

/**
 * Envelope carrying the push notification settings the client-setting reply holds under their key.
 */
public final class ConfigResp extends BaseResponse<PushNotificationSetting> {
}
