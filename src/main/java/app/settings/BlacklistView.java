package app.settings;

import com.jess.arms.mvp.IView;

/**
 * 黑名单 View 接口
 */
public interface BlacklistView extends IView {
}
