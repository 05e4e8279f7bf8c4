package com.vellara.app.utils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/** The Qiniu upload manager: the SDK's own upload host, or the host:port of the setting vellara.upload where it is given. */
public final class QiniuUploads {
    private QiniuUploads() {
    }

    public static UploadManager uploadManager() {
        // Unset means the SDK's default configuration.
        String host = System.getProperty("vellara.upload");
        if (host == null) {
            return new UploadManager();
        }
        // and the SDK's usage log stays off (it would go to the SDK's own log host)
        com.qiniu.android.collect.Config.isRecord = false;
        com.qiniu.android.collect.Config.isUpload = false;
        // The host string is used as given, port included; every upload goes there over plain
        // HTTP.
        return new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{host})).useHttps(false).build());
    }
}
