package com.miraro.chatbot.model;

/**
 * The player the support chat is opened for: ids, name, language and push token, set by the entry
 * (l.a.a) and the chat screens' arguments.
 */
public class SessionInfo {
    private String userId;
    private String userName;
    private String serverId;
    private String parseId;
    private String customData;
    private String language;
    private String userPic;
    private String showConversationFlag;
    private String memberFlag;
    private String pushToken;
    private int platform;
    private boolean blocked;
    private boolean loginSkipped;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** The name shown on the player's own messages. */
    public String getName() {
        return userName;
    }

    public String getPlayerId() {
        return userId;
    }

    public String getPlayerName() {
        return userName;
    }

    /** The id push tokens are registered under. */
    public String getUid() {
        return userId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getParseId() {
        return parseId;
    }

    public void setParseId(String parseId) {
        this.parseId = parseId;
    }

    public String getParseRegisterId() {
        return parseId;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public void setShowConversationFlag(String showConversationFlag) {
        this.showConversationFlag = showConversationFlag;
    }

    public String getMemberFlag() {
        return memberFlag;
    }

    public String getPushToken() {
        return pushToken;
    }

    public int getPlatform() {
        return platform;
    }

    public boolean isBlocked() {
        return blocked;
    }

    /** A player with an id counts as logged in to the agent chat. */
    public boolean isLoggedIn() {
        return userId != null && !userId.isEmpty();
    }

    public boolean isLoginSkipped() {
        return loginSkipped;
    }
}
