package com.miraro.chatbot.model;

import java.io.Serializable;

/** How much of a chat video has been downloaded (kept in the "videoinfo" file, keyed by URL). */
public class DownloadVideoInfo implements Serializable {
    private long downloadVideoSize;

    public long getDownloadVideoSize() {
        return downloadVideoSize;
    }
}
