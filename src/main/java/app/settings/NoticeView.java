package app.settings;

import com.jess.arms.mvp.IView;

/**
 * 通知 View 接口
 */
public interface NoticeView extends IView {
}
