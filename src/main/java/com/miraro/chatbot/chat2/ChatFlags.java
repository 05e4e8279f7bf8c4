package com.miraro.chatbot.chat2;

/** Chat-wide flags: whether the player waits for an agent (set through ElvaSdk.setWaiting), so the bot view keeps its tip. */
public final class ChatFlags {
    /**
     * A plain static field, shared by every chat screen in the process.
     */
    public static boolean isShowingRobot;

    private ChatFlags() {
    }
}
