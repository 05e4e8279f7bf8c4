package com.vellara.app.rtm;

import com.vellara.app.App;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.im.RtmUser;
import com.vellara.mvp.model.entity.tapnotice.TapNotice;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unread counts of the app's own conversation rows (replies and likes, notices, tap notices), each
 * kept as a local RtmUser, named for the screen its row opens, whose id the messages list refreshes;
 * and those of the stored conversations, as the messages list last loaded them.
 */
public class UnreadBadgeManager
{
    private static final String APP_MSG_ID = "user_local_app_msg";
    private static final String NOTICE_ID = "user_local_app_notice_msg";
    private static final String TAP_NOTICE_ID = "user_local_app_tap_notice_msg";

    private static final UnreadBadgeManager instance = new UnreadBadgeManager();

    private final Map<String, RtmUser> users = new ConcurrentHashMap<>();
    private final Map<String, Integer> unread = new ConcurrentHashMap<>();

    private UnreadBadgeManager() {}

    public static UnreadBadgeManager getInstance()
    {
        return instance;
    }

    public RtmUser updateAppMsg(int count)
    {
        return update(APP_MSG_ID, count);
    }

    public RtmUser updateNotice(int count)
    {
        return update(NOTICE_ID, count);
    }

    public RtmUser updateTapNotice(int count, TapNotice tapNotice)
    {
        return update(TAP_NOTICE_ID, count);
    }

    public void clearAppMsg()
    {
        update(APP_MSG_ID, 0);
    }

    public void clearNotice()
    {
        update(NOTICE_ID, 0);
    }

    public void clearTapNotice()
    {
        update(TAP_NOTICE_ID, 0);
    }

    /** The unread count of a conversation (an app row or a stored one). */
    public int getUnread(String id)
    {
        Integer count = unread.get(id);
        return count == null ? 0 : count;
    }

    public void setUnread(String id, int count)
    {
        unread.put(id, count);
    }

    private RtmUser update(String id, int count)
    {
        RtmUser user = users.computeIfAbsent(id, key -> {
            RtmUser local = new RtmUser();
            local.setId(key);
            local.setNickName(App.getApplication().getString(key.equals(APP_MSG_ID) ? R.string.STRID_im_app_msg
                    : key.equals(NOTICE_ID) ? R.string.STRID_im_notice : R.string.STRID_new_friends));
            local.setInConversation(true);
            return local;
        });
        if (count > 0) {
            user.updateLastChatTime();
        }
        unread.put(id, count);
        return user;
    }
}
