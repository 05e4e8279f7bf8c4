/*
 * Contract for a wallpaper browsing screen: it binds and appends Wallpaper lists, shows an empty
 * state, and sets collect and per-position selection flags. It also runs a slideshow with start,
 * pause and stop plus a progress index, and supplies Context, RxPermissions and the hero name.
 */
package app.hero;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.hero.Wallpaper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * 壁纸列表 View 接口
 */
public interface WallpaperView extends IView {
    /**
     * 获取系统上下文
     */
    Context getContext();

    /**
     * 绑定壁纸列表数据
     *
     */
    void showWallpapers(List<Wallpaper> list,int vector);

    /**
     * Takes a single flag for the collected state, apart from the per-position selection in
     * setWallpaperSelected.
     */
    void setCollected(boolean isSelected);

    /**
     * 显示空状态
     */
    void showEmpty();

    /**
     * 设置空状态可见性
     */
    void setEmptyVisible(boolean visible);

    /**
     * 显示更多数据（加载更多）
     */
    void appendWallpapers(List<Wallpaper> wallpapers);

    void startSlide();
    void pauseSlide();
    void stopSlide();

    void showProgress(int index);

    /**
     * 获取权限请求工具（RxPermissions）
     */
    RxPermissions getPermissions();

    /**
     * 获取英雄名称
     */
    String getHeroName();

    /**
     * 更新指定位置的壁纸选中状态
     *
     * @param position 壁纸在列表中的位置
     * @param selected true=已选中，false=取消选中
     */
    void setWallpaperSelected(int position, boolean selected);
}
