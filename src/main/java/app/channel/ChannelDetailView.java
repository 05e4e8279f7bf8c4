package app.channel;

import com.jess.arms.mvp.IView;

/**
 * 频道详情 View 接口
 */
public interface ChannelDetailView extends IView {
}
