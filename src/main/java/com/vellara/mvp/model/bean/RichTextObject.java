/*
 * One piece of rich text: a type code and a string. The is- checks compare rtoType against the
 * literal codes 0 text, 1 image, 2 video and 3 link, which match the RTOTYPE constants. videoID is
 * not set by the constructor and starts null.
 */
package com.vellara.mvp.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class RichTextObject implements Serializable {
    public static final int RTOTYPE_IMAGE = 1;
    public static final int RTOTYPE_LINK = 3;
    public static final int RTOTYPE_STRING = 0;
    public static final int RTOTYPE_VIDEO = 2;
    public String rtoString = "";
    public int rtoType;
    public String videoID;

    public RichTextObject(int rtoType, String rtoString) {
        this.rtoType = rtoType;
        this.rtoString = rtoString;
    }

    /**
     * A null or zero-length rtoString counts as empty, whatever the type.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(this.rtoString);
    }

    public boolean isRotImage() {
        return this.rtoType == 1;
    }

    public boolean isRtoLink() {
        return this.rtoType == 3;
    }

    public boolean isRtoText() {
        return this.rtoType == 0;
    }

    public boolean isRtoVideo() {
        return this.rtoType == 2;
    }
}
