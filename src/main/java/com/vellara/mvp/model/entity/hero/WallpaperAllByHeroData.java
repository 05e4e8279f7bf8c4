/*
 * Payload for WallpaperAllByHeroRsp holding Wallpaper entries under "list"; getList returns null
 * when the key was absent.
 */
package com.vellara.mvp.model.entity.hero;

import java.io.Serializable;
import java.util.List;

public final class WallpaperAllByHeroData implements Serializable {
    private List<Wallpaper> list;

    public final List<Wallpaper> getList() {
        return this.list;
    }

    public final void setList(List<Wallpaper> list) {
        this.list = list;
    }
}
