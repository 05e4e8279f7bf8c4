package app.settings;

import com.jess.arms.mvp.IView;

/**
 * 设置 View 接口
 */
public interface SettingsView extends IView {
}
