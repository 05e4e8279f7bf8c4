package com.vellara.mvp.ui.activity.chess;

/**
 * Set up once when the chess hub opens. The only caller (ChessHomeActivity) asks for nothing but
 * initialize(), so this keeps just the fact that it has run; repeated calls change nothing.
 */
public final class CommunityPublisher {
    private static boolean initialized;

    private CommunityPublisher() {
    }

    public static void initialize() {
        if (initialized) {
            return;
        }
        // Static flag: once set, it stays set for the life of the process.
        initialized = true;
    }
}
