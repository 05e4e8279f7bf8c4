package com.miraro.chatbot.model;

/**
 * One message of the agent chat history as the server sends it: text, time, sender ("-1" for the
 * player) and the sender's nickname.
 */
public class ChatMessage3 {
    private String msg;
    private long timeStamp;
    private String gmName;
    private String nickname;
    private String localFilePath;
    private int msgStatus;
    private int senderType;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getGMName() {
        return gmName;
    }

    public void setGMName(String gmName) {
        this.gmName = gmName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setSenderType(int senderType) {
        this.senderType = senderType;
    }
}
