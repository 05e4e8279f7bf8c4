package app.channel;

import com.jess.arms.mvp.IModel;

/**
 * 频道详情 Model 接口
 */
public interface ChannelDetailModel extends IModel {
}
