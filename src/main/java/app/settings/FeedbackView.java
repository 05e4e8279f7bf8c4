package app.settings;

import com.jess.arms.mvp.IView;

/**
 * 反馈 View 接口
 */
public interface FeedbackView extends IView {
}
