package com.vellara.mvp.model.service;

/**
 * Lazily created holder for the main and backup server base URLs, which are fixed in the
 * constructor (from the setting vellara.server where it is given).
 */
public class ServerUrls {
    private String mainUrl;
    private String backupUrl;

    private static ServerUrls instance;

    private ServerUrls() {
        // The setting vellara.server (a base URL) points both at another server, e.g. a stand-in on this machine.
        this.mainUrl = System.getProperty("vellara.server", "http://server.example:9001");
        this.backupUrl = System.getProperty("vellara.server", "http://server.example:9002");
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

    /** The host the network checks ping and trace: the setting vellara.server's host where it is given. */
    public static String checkHost(String fallback) {
        String server = System.getProperty("vellara.server");
        return server == null ? fallback : java.net.URI.create(server).getHost();
    }

    /** A file of the setting vellara.server where it is given (the download test), else the given URL. */
    public static String checkFile(String fallback) {
        String server = System.getProperty("vellara.server");
        return server == null ? fallback : server + java.net.URI.create(fallback).getPath();
    }
}
