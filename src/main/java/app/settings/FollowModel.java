package app.settings;

import com.jess.arms.mvp.IModel;

/**
 * 关注 Model 接口
 */
public interface FollowModel extends IModel {
}
