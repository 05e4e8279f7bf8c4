package app.settings;

import com.jess.arms.mvp.IModel;

/**
 * 设置 Model 接口
 */
public interface SettingsModel extends IModel {
}
