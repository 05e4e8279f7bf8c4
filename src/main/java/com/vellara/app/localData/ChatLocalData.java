package com.vellara.app.localData;

import com.vellara.app.rtm.RtmManager;
import com.vellara.mvp.model.entity.im.MessageContent;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.model.entity.im.RtmUser;
import com.vellara.mvp.model.entity.im.response.Channel;
import com.vellara.mvp.model.entity.im.response.SubChannel;

import io.agora.rtm.RtmMessage;

import java.util.Collections;
import java.util.List;

/**
 * The chat history and conversations of the signed-in user on this device (over ImDao). A
 * conversation is keyed by the peer's user id or by the channel id. Called off the main thread.
 */
public class ChatLocalData {
    private static ChatLocalData instance;

    private ChatLocalData() {
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized ChatLocalData getInstance() {
        if (instance == null) {
            instance = new ChatLocalData();
        }
        return instance;
    }

    /**
     * Fetched on each call rather than kept in a field.
     */
    private ImDao dao() {
        return AppDatabase.getInstance().getImDao();
    }

    /**
     * Stores a received message, unread, and puts its conversation (the channel for a channel
     * message, else the sender) on the conversation list.
     */
    public RtmMsg saveReceivedMessage(RtmMessage message, String fromId, String toId) {
        String me = RtmManager.currentUserId();
        RtmMsg msg = new RtmMsg(message);
        msg.setFromId(fromId);
        msg.setToId(toId);
        // Every row is tagged with the signed-in user, so each account on the device keeps its own
        // history and conversations.
        msg.setCurrentAid(me);
        msg.setRead(false);
        msg.setBlock(false);
        ImDao dao = dao();
        // The message is stored before the conversation entry is touched. The two writes run in
        // separate transactions.
        dao.insertMsg(msg);

        boolean inChannel = RtmManager.isChannelId(toId);
        // A channel entry is made on demand and shown. A peer's stored entry may be missing, and
        // is then created just below.
        RtmUser user = inChannel ? findOrCreateChannelUser(toId, true) : dao.findUser(fromId);
        if (user == null) {
            user = new RtmUser();
            user.setId(fromId);
            user.setCurrentAid(me);
        }
        MessageContent content = msg.getMsgContent();
        // Only a peer's message updates the name and avatar. A channel keeps the names taken from
        // the official list.
        if (!inChannel && content != null) {
            user.setNickName(content.getNickName());
            user.setAvatar(content.getAvatar());
        }
        user.setInConversation(true);
        // Bumping the chat time moves the conversation up, because the list sorts by last chat
        // time after pinning.
        user.updateLastChatTime();
        dao.insertUser(user);
        return msg;
    }

    public RtmMsg getMessage(String id) {
        RtmMsg msg = dao().findMsgById(id);
        // Rows read back from the database carry only the raw text, so the content is parsed on
        // first read.
        if (msg != null && msg.getMsgContent() == null) {
            msg.setMsgContent(MessageContent.parseMessageContent(msg.getText(), msg.getContentType()));
        }
        return msg;
    }

    public RtmUser getUser(String id) {
        return dao().findUser(id);
    }

    public void markMessageRead(RtmMsg msg) {
        dao().markMsgsRead(Collections.singletonList(msg.getId()), RtmManager.currentUserId());
        msg.setRead(true);
    }

    public void markChannelRead(String id) {
        dao().markAllMsgsRead(id, RtmManager.currentUserId());
    }

    /**
     * Peers and channels share one query, so this behaves exactly like markChannelRead.
     */
    public void markConversationRead(String id) {
        markChannelRead(id);
    }

    /** Unread messages of one conversation. */
    public int getUnreadTotal(String id) {
        return dao().countNewMsgsIn(id, RtmManager.currentUserId());
    }

    /** Unread messages of all conversations. */
    public int getUnreadCount() {
        return dao().countUnreadMsgs(RtmManager.currentUserId());
    }

    public void deleteConversation(String id) {
        dao().clearConversation(id, RtmManager.currentUserId());
    }

    public void hideConversation(String id) {
        // The conversation leaves the list but its messages stay. The next received message shows
        // it again.
        dao().setBlocked(RtmManager.currentUserId(), id, false);
    }

    /**
     * The conversation entry of a channel, made from the official channel list when missing.
     */
    public RtmUser findOrCreateChannelUser(String channelId, boolean display) {
        ImDao dao = dao();
        RtmUser user = dao.findUser(channelId);
        if (user == null) {
            user = new RtmUser();
            user.setId(channelId);
            user.setCurrentAid(RtmManager.currentUserId());
            describeChannel(user);
            user.updateLastChatTime();
        }
        // The flag is applied to existing entries too, so passing false hides a listed channel.
        user.setInConversation(display);
        dao.insertUser(user);
        return user;
    }

    /**
     * Brings a stored channel entry's name and icon up to date with the official channel list,
     * or stores the channel off the conversation list (until it is opened) when it has no entry yet.
     */
    public void syncChannelUser(String channelId) {
        ImDao dao = dao();
        RtmUser user = dao.findUser(channelId);
        if (user == null) {
            findOrCreateChannelUser(channelId, false);
        } else if (describeChannel(user)) {
            // Written back only when the channel is still on the official list.
            dao.updateUser(user);
        }
    }

    /** A channel id is a parent key, or a parent key followed by a sub channel key. */
    private static boolean describeChannel(RtmUser user) {
        List<Channel> channels = RtmManager.getInstance().getChannels();
        // Before the channel list has loaded nothing matches, so a newly made entry stays without
        // a name or icon.
        if (channels == null) {
            return false;
        }
        for (Channel channel : channels) {
            if (user.getId().equals(channel.getKey())) {
                user.setNickName(channel.getName());
                user.setAvatar(channel.getIcon());
                return true;
            }
            if (channel.getItems() == null) {
                continue;
            }
            for (SubChannel sub : channel.getItems()) {
                // For example, parent key "a" with sub key "1" gives id "a1". The sub channel
                // takes its own name but the parent's icon.
                if (user.getId().equals(channel.getKey() + sub.getChannelKey())) {
                    user.setNickName(sub.getName());
                    user.setAvatar(channel.getIcon());
                    return true;
                }
            }
        }
        return false;
    }
}
