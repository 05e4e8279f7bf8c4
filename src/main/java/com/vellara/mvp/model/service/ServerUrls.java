package com.vellara.mvp.model.service;

/**
 * Lazily created holder for the main and backup server base URLs, which are fixed in the
 * constructor.
 */
public class ServerUrls {
    private String mainUrl;
    private String backupUrl;

    private static ServerUrls instance;

    private ServerUrls() {
        this.mainUrl = "http://server.example:9001";
        this.backupUrl = "http://server.example:9002";
    }

    public static ServerUrls getInstance() {
        // Double-checked locking: the inner check keeps two threads that passed the outer check
        // from both creating an instance.
        if (instance == null) {
            synchronized (ServerUrls.class) {
                if (instance == null) {
                    instance = new ServerUrls();
                }
            }
        }

        return instance;
    }

    /**
     * No setter exists, so the returned URL never changes after construction.
     */
    public String getMainUrl() {
        return mainUrl;
    }

    public String getBackupUrl() {
        return backupUrl;
    }
}
