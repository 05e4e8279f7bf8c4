/*
 * Holds an image location as an optional Uri and an optional PictureData record, and reduces them
 * to one source object.
 */
package com.vellara.mvp.model.bean;

import android.net.Uri;
import android.text.TextUtils;

import com.vellara.mvp.model.bean.v.PictureData;

import java.io.File;

public class ImageLoadSource {
    public PictureData mediaInfo;
    public Uri uri;

    public ImageLoadSource(Uri uri, PictureData pictureData) {
        this.uri = uri;
        this.mediaInfo = pictureData;
    }

    /**
     * Tries, in order, the own uri, the record's non-empty path, the record's uri, then its file,
     * and falls back to an empty string, so the result is never null.
     */
    public Object getSource() {
        if (this.uri != null) {
            return this.uri;
        }
        if (this.mediaInfo == null) {
            return "";
        }
        if (!TextUtils.isEmpty(this.mediaInfo.path)) {
            return this.mediaInfo.path;
        }
        if (this.mediaInfo.uri != null) {
            return this.mediaInfo.uri;
        }
        File file = this.mediaInfo.file;
        return file != null ? file : "";
    }
}
