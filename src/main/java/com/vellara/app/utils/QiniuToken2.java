package com.vellara.app.utils;

/**
 * Upload credentials for one picture: the key it is stored under, the upload token, and the domain
 * that the stored key is appended to for the picture's address.
 */
public class QiniuToken2 {
    /**
     * Joined after domain, this key gives the picture's address.
     */
    public String key;
    public String token;
    public String domain;
}
