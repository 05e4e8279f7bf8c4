package app.chat;

import com.jess.arms.mvp.IModel;

/**
 * 聊天 Model 接口
 */
public interface ChatModel extends IModel {
}
