package app.channel;

import com.jess.arms.mvp.IView;

/**
 * 频道设置 View 接口
 */
public interface ChannelSettingView extends IView {
}
