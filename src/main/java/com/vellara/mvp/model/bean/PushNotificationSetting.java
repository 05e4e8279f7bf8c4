/*
 * Serializable holder for a map from string keys to boolean flags, which Gson reads and writes
 * under the JSON key push_notification_settings; the getter returns the stored map itself.
 */
package com.vellara.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PushNotificationSetting implements Serializable {
    @SerializedName("push_notification_settings")
    private Map<String, Boolean> pns;

    public final Map<String, Boolean> getPns() {
        return pns;
    }

    public final void setPns(Map<String, Boolean> map) {
        this.pns = map;
    }
}
