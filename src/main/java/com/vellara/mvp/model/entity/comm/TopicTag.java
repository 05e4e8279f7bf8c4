/*
 * A tag read from the "tag_id" and "tag_name" keys. Unlike Tag it does not override equals, so two
 * instances are equal only when they are the same object.
 */
package com.vellara.mvp.model.entity.comm;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.utils.GameDataHelper;

import java.io.Serializable;

/**
 * 帖子标签
 */
public class TopicTag implements Serializable {

    @SerializedName("tag_id")
    public int tagID;
    @SerializedName("tag_name")
    public String tagName;

    /**
     * GameDataHelper maps tagID to a drawable resource id, which is then loaded from the context's
     * resources.
     */
    public Drawable getOfficalTagBGDrawable(Context context) {
        return context.getResources().getDrawable(GameDataHelper.getTagIcon(tagID));
    }

}
