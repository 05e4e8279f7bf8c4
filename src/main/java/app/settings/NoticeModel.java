package app.settings;

import com.jess.arms.mvp.IModel;

/**
 * 通知 Model 接口
 */
public interface NoticeModel extends IModel {
}
