/*
 * Paged wallpaper fetch, returned as an Observable.
 */
package app.hero;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.hero.library.WallpaperListRsp;

import io.reactivex.Observable;

/**
 * 壁纸列表 Model 接口
 */
public interface WallpaperListModel extends IModel {

    /**
     * The parameters mirror HeroWallpaperModel.getWallpaperList, with size in place of limit.
     */
    Observable<WallpaperListRsp> getWallpapersPage(String hero_id, int page, int size, int type, int order_by, int hot_status);
}
