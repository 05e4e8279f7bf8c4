package app.hero;

import com.jess.arms.mvp.IModel;

/**
 * 壁纸分类 Model 接口
 */
public interface WallpaperCategoryModel extends IModel {
}
