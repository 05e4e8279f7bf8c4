package com.miraro.chatbot.model;

/**
 * The SDK's credentials and host app facts given to initSdk, and the local folder its downloads
 * (bot pattern files, FAQ files) are kept in.
 */
public class AppConfig {
    private String appId;
    private String appSecret;
    private String domain;
    private String hostPackageName;
    private String hostAppVersion;
    private String hostApplicationName;
    private String downloadPath = "";
    private String customTitle;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /** The app secret is what the init request sends as appKey. */
    public String getAppKey() {
        return appSecret;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setHostPackageName(String hostPackageName) {
        this.hostPackageName = hostPackageName;
    }

    public void setHostAppVersion(String hostAppVersion) {
        this.hostAppVersion = hostAppVersion;
    }

    public String getAppVersion() {
        return hostAppVersion;
    }

    public void setHostApplicationName(String hostApplicationName) {
        this.hostApplicationName = hostApplicationName;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    /** Without a custom title the chat shows the host app's name. */
    public String getDefaultTitle() {
        return hostApplicationName;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getDownloadFilePath() {
        return downloadPath;
    }

    /** The SDK's local folder: the downloaded bot files live under aiml/, the FAQ files under json/. */
    public String getSdkDirectory() {
        return downloadPath;
    }

    /** FAQ files are read from the local copy, under the same folder. */
    public String getServerUrl() {
        return downloadPath;
    }
}
