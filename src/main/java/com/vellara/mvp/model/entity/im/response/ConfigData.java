package com.vellara.mvp.model.entity.im.response;

import java.io.Serializable;

/**
 * An empty payload; ConfigResp carries the client-setting reply as PushNotificationSetting.
 */
public final class ConfigData implements Serializable {
}
