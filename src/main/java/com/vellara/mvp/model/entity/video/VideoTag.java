/*
 * Gson maps the JSON id into videoTagId and the JSON name into videoTagName for a video tag.
 */
package com.vellara.mvp.model.entity.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoTag implements Serializable {

    @SerializedName("id")
    public int videoTagId;//标签ID

    @SerializedName("name")
    public String videoTagName;//标签名
}
