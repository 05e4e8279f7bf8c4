/*
 * Builds MQTT topic names from a static prefix shared by every instance, an appId and a userId.
 * For example "topic", "A1", "u7" give "topic/A1/u7", with subscription "elva/topic/A1/u7/#".
 */
package com.miraro.chatbot.mqtt;

/**
 * MQTT 主题：前缀/appId/userId
 */
public class MqttTopic {

    private String appId;
    private String userId;
    private static String prefix = "topic";

    public MqttTopic(String userId, String appId) {
        this.appId = appId;
        this.userId = userId;
    }

    /**
     * The prefix is read on every call, so changing it renames the topics of existing instances
     * too.
     */
    public static void setPrefix(String prefix) {
        MqttTopic.prefix = prefix;
    }

    public String getTopic() {

        return prefix + '/' + this.appId + '/' + this.userId;
    }

    public String getPushTopic() {
        return "elva/" + this.getTopic() + "/pushSdkMessage";
    }

    public String getSubscribeTopic() {
        return "elva/" + this.getTopic() + "/#";
    }


}
