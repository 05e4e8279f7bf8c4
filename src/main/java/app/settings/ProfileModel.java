package app.settings;

import com.jess.arms.mvp.IModel;

/**
 * 个人资料 Model 接口
 */
public interface ProfileModel extends IModel {
}
