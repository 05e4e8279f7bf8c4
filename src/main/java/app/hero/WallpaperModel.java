package app.hero;

import com.jess.arms.mvp.IModel;

/**
 * 壁纸 Model 接口
 */
public interface WallpaperModel extends IModel {
}
