/*
 * Serializable page of Wallpaper items paired with a cursor string; both fields start null and
 * change only through their setters.
 */
package com.vellara.mvp.model.entity.hero.library;

import com.vellara.mvp.model.entity.hero.Wallpaper;

import java.io.Serializable;
import java.util.List;

public final class WallpaperListData implements Serializable {
    /**
     * Held as an opaque string; nothing in this class reads or interprets it.
     */
    private String cursor;
    private List<Wallpaper> list;

    public final String getCursor() {
        return this.cursor;
    }

    public final List<Wallpaper> getList() {
        return this.list;
    }

    public final void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public final void setList(List<Wallpaper> list) {
        this.list = list;
    }
}
