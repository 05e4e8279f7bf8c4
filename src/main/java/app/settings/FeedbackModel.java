package app.settings;

import com.jess.arms.mvp.IModel;

/**
 * 反馈 Model 接口
 */
public interface FeedbackModel extends IModel {
}
