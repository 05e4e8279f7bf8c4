/*
 * Gson-mapped notice action that holds a description, a target path, a picture string and a jump
 * type code; jumpToAction performs the action that the type selects.
 */
package com.vellara.mvp.model.bean.notice;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.utils.ImageUtils;
import com.vellara.mvp.ui.activity.WebViewActivity;

import java.io.Serializable;

public class NoticeAppJump implements Serializable {
    public static final int JUMP_APP_GAME = 2;
    public static final int JUMP_APP_HTTP_LINK = 1;
    public static final int JUMP_APP_MODULE = 0;
    @SerializedName("sDesc")
    public String jumpDesc;
    @SerializedName("sJumpPath")
    public String jumpPath;
    @SerializedName("sPicture")
    public String jumpPicture;
    @SerializedName("iJumpType")
    public int jumpType;

    /**
     * Type 2 calls ImageUtils.openGame, and type 1 starts WebViewActivity with jumpPath; both
     * return true. Any other type, including 0 (JUMP_APP_MODULE), does nothing and returns false.
     */
    public boolean jumpToAction(Context context) {
        if (this.jumpType == 2) {
            ImageUtils.openGame(context);
            return true;
        } else if (this.jumpType != 1) {
            return false;
        } else {
            WebViewActivity.start(context, this.jumpPath);
            return true;
        }
    }
}
