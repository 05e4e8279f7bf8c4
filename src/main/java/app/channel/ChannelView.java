/*
 * Defines what a channel screen offers its presenter: a refresh indicator, a text message, lists
 * of tags, channels and members, and the host Activity.
 */
package app.channel;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.im.response.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道 View 接口
 */
public interface ChannelView extends IView {

    void setRefreshing(boolean refreshing);

    void showMessage(String message);

    void showTags(ArrayList<Tag> tags);

    void showChannels(List<Channel> channels);

    void showMembers(ArrayList members);

    Activity getActivity();
}
