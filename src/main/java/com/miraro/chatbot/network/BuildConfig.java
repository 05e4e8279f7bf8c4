package com.miraro.chatbot.network;

/** The support SDK's version, sent with uploads. */
public final class BuildConfig {
    public static final String ARTIFACT_VERSION_NAME = Constants.versionName;

    private BuildConfig() {
    }
}
