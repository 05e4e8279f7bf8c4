package app.hero;

import com.jess.arms.mvp.IModel;

/**
 * 皮肤 Model 接口
 */
public interface SkinModel extends IModel {
}
