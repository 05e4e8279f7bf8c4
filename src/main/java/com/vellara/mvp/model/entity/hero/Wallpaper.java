/*
 * One wallpaper record read by Gson: an ID, a name, image and thumbnail strings, width and height,
 * layout, view and download counts, and a size. Every getter returns its field as stored except
 * getSize, which scales the value. isNew returns the raw int from "is_new" rather than a boolean.
 */
package com.vellara.mvp.model.entity.hero;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Wallpaper implements Serializable {
    /**
     * Boxed counts, IDs and dimensions read as null when their keys are missing, unlike size and
     * is_new, which are primitives.
     */
    @SerializedName("down_count")
    private Long downCount;
    private Integer height;
    private Long id;
    private String img;
    /**
     * Kept as an int, so isNew() returns the number itself and callers must compare it; an absent
     * key leaves 0.
     */
    @SerializedName("is_new")
    private int isNew;
    private Integer layout;
    @SerializedName("look_count")
    private Long lookCount;
    private String name;
    /**
     * A primitive long, so an absent "size" key leaves 0 and getSize() returns 0 rather than null.
     */
    private long size;
    @SerializedName("skin_id")
    private Integer skinId;
    private String thumbnail;
    private Integer width;

    public final Long getDownCount() {
        return this.downCount;
    }

    public final Integer getHeight() {
        return this.height;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getImg() {
        return this.img;
    }

    public final Integer getLayout() {
        return this.layout;
    }

    public final Long getLookCount() {
        return this.lookCount;
    }

    public final String getName() {
        return this.name;
    }

    // size is stored in KB, returned in bytes
    public final long getSize() {
        // Example: a stored 250 returns 256000. setSize takes the raw stored unit, so passing this
        // result back in would scale it twice.
        return this.size * 1024;
    }

    public final Integer getSkinId() {
        return this.skinId;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final Integer getWidth() {
        return this.width;
    }

    public final int isNew() {
        return this.isNew;
    }

    public final void setDownCount(Long downCount) {
        this.downCount = downCount;
    }

    public final void setHeight(Integer height) {
        this.height = height;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setImg(String img) {
        this.img = img;
    }

    public final void setLayout(Integer layout) {
        this.layout = layout;
    }

    public final void setLookCount(Long lookCount) {
        this.lookCount = lookCount;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNew(int isNew) {
        this.isNew = isNew;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setSkinId(Integer skinId) {
        this.skinId = skinId;
    }

    public final void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public final void setWidth(Integer width) {
        this.width = width;
    }
}
