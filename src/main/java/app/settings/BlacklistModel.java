package app.settings;

import com.jess.arms.mvp.IModel;

/**
 * 黑名单 Model 接口
 */
public interface BlacklistModel extends IModel {
}
