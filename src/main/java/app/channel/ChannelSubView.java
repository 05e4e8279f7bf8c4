package app.channel;

import com.jess.arms.mvp.IView;

/**
 * 频道视图
 */
public interface ChannelSubView extends IView {
}
