package app.channel;

import com.jess.arms.mvp.IModel;

/**
 * 频道列表 Model 接口
 */
public interface ChannelListModel extends IModel {
}
