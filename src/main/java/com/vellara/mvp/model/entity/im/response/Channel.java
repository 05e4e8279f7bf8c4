/*
 * Describes one channel group from a reply: a key, display name, description, icon and the list of
 * SubChannel entries it contains. Fields are filled by deserialization or by the setters without
 * checks, so any of them, including items, may be null.
 */
package com.vellara.mvp.model.entity.im.response;

import java.io.Serializable;
import java.util.List;

public final class Channel implements Serializable {
    private String desc;
    private String icon;
    private List<SubChannel> items;
    private String key;
    private String name;

    public final String getDesc() {
        return this.desc;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final List<SubChannel> getItems() {
        return this.items;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getName() {
        return this.name;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setItems(List<SubChannel> items) {
        this.items = items;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
