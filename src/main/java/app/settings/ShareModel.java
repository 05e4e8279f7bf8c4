package app.settings;

import com.jess.arms.mvp.IModel;

/**
 * 分享 Model 接口
 */
public interface ShareModel extends IModel {
}
