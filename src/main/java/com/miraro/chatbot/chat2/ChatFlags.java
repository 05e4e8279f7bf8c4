package com.miraro.chatbot.chat2;

/** Chat-wide flags: whether the bot (rather than an agent) is the one answering now. */
public final class ChatFlags {
    public static boolean isShowingRobot;

    private ChatFlags() {
    }
}
