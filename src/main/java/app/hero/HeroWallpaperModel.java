package app.hero;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.hero.WallpaperAllByHeroRsp;
import com.vellara.mvp.model.entity.hero.library.WallpaperListRsp;
import com.vellara.mvp.model.entity.responses.BaseResponse;

import io.reactivex.Observable;

/**
 * 英雄壁纸 Model 接口
 */
public interface HeroWallpaperModel extends IModel {
    /**
     * 获取壁纸列表
     *
     * @param hero_id    英雄ID
     * @param page       页码
     * @param limit      每页数量
     * @param type       类型
     * @param order_by   排序类型
     * @param hot_status 是否热门
     */
    Observable<WallpaperListRsp> getWallpaperList(String hero_id, int page, int limit, int type, int order_by, int hot_status);

    /**
     * 获取单个壁纸详情
     *
     * @param wallpaper_id 壁纸ID
     */
    Observable<BaseResponse<?>> getWallpaperDetail(long wallpaper_id);

    /**
     * 添加收藏
     *
     * @param wallpaper_id 壁纸ID
     */
    Observable<BaseResponse<?>> collectWallpaper(long wallpaper_id);

    /**
     * 根据英雄ID获取壁纸列表
     *
     * @param hero_id 英雄ID
     */
    Observable<WallpaperAllByHeroRsp> getWallpapersByHero(int hero_id);
}
