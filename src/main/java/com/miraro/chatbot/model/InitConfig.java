package com.miraro.chatbot.model;

/**
 * Device facts sent with the SDK's requests: the device id (from ElvaSettings) and the device info
 * JSON gathered at init.
 */
public class InitConfig {
    private String deviceId;
    private String deviceInfo;
    private String pushToken;
    private String featureFlag;

    public void setConfigData(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** Without a player id the device id stands for the player. */
    public String getDefaultUserId() {
        return deviceId;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getPushToken() {
        return pushToken;
    }

    public String getFeatureFlag() {
        return featureFlag;
    }
}
