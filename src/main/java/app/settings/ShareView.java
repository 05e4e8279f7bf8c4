package app.settings;

import com.jess.arms.mvp.IView;

/**
 * 分享 View 接口
 */
public interface ShareView extends IView {
}
