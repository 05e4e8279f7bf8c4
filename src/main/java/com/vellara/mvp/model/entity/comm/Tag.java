/*
 * A tag with an id and a name read from the "id" and "name" keys. Its icon comes from
 * GameDataHelper, and two tags count as equal when their ids match.
 */
package com.vellara.mvp.model.entity.comm;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.utils.GameDataHelper;

import java.io.Serializable;

public class Tag implements Serializable {

    @SerializedName("id")
    public int tagID;
    @SerializedName("name")
    public String tagName;

    /**
     * GameDataHelper maps tagID to a drawable resource id, which is then loaded from the given
     * context's resources.
     */
    public Drawable getOfficalTagBGDrawable(Context context) {
        return context.getResources().getDrawable(GameDataHelper.getTagIcon(tagID));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means an instance of a subclass is never equal to a plain Tag.
        if (obj == null || Tag.class != obj.getClass()) {
            return false;
        }
        Tag tag = (Tag) obj;
        // Only tagID counts; tags with the same id but different names are equal.
        return tagID == tag.tagID;
    }
}
