/*
 * Contract for a channel member screen: it lists users and their count and shows mute and
 * sticky-top state, with separate methods for the initial sticky-top setup and the switch's
 * checked state.
 */
package app.chat;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.im.response.ChannelUser;

import java.util.List;

public interface ChannelUserView extends IView {
    Activity getHostActivity();
    void showUsers(List<ChannelUser> users);
    void showUserCount(int count);
    void initStickyTop(boolean stickyTop);
    void setMute(boolean muted);
    void setStickyTop(boolean stickyTop);
    void setStickyTopSwitch(boolean checked);
}
