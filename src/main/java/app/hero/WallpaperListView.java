/*
 * Contract for a paged wallpaper list: the shown range as start, size and total, the list or an
 * empty state, and Context access.
 */
package app.hero;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.hero.Wallpaper;

import java.util.List;

/**
 * 壁纸列表 View 接口
 */
public interface WallpaperListView extends IView {
    void setWallpaperRange(int start, int size, int total);

    void showWallpaperList(List<Wallpaper> list);

    void showNoWallpaper();

    Context getContext();

    Context getViewContext();
}
