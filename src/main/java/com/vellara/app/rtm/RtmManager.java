package com.vellara.app.rtm;

import android.content.Context;
import android.content.SharedPreferences;

import com.vellara.app.App;
import com.vellara.app.event.RtmReceiveMessageEvent;
import com.vellara.app.localData.Account2;
import com.vellara.app.localData.ChatLocalData;
import com.vellara.app.rtm.cache.RtmMsgCache;
import com.vellara.app.rtm.cache.RtmUserCache;
import com.vellara.mvp.model.entity.im.MessageContent;
import com.vellara.mvp.model.entity.im.RtmEvent;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.model.entity.im.RtmUser;
import com.vellara.mvp.model.entity.im.response.Channel;
import com.vellara.mvp.model.entity.im.response.ChatChannelMuteGetData;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmStatusCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.simple.eventbus.EventBus;

/**
 * The RTM session of the signed-in user: the client and its login, peer messages (received ones are
 * stored and announced), the channel sessions, the official channel list, and the block and mute
 * marks of this session. An RTM user id is "user_" followed by the account id; any other id is a
 * channel.
 */
public class RtmManager
{
    private static final String USER_PREFIX = "user_";
    private static final String APP_ID = "YOUR_RTM_APP_ID";
    private static final String SP_RTM = "sp_rtm";

    private static volatile RtmManager instance;

    private static RtmClient rtmClient;
    private static volatile boolean connected = false;

    private static final Map<String, RtmChannelHelper> peerSessions = new ConcurrentHashMap<>();
    private static final Map<String, List<ChannelListener>> channelListeners = new ConcurrentHashMap<>();

    /** Peer block marks; an id without an entry has no record yet. */
    private static final Map<String, Boolean> blockingPeers = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> blockedByPeers = new ConcurrentHashMap<>();

    /** Channel mute records; a null value records that the channel is not muted. */
    private static final Map<String, ChatChannelMuteGetData> muteRecords = Collections.synchronizedMap(new HashMap<>());
    private static final Set<Integer> silencedIds = Collections.synchronizedSet(new HashSet<>());

    private final List<PeerListener> peerListeners = new CopyOnWriteArrayList<>();
    private List<Channel> channels = new ArrayList<>();
    private RtmUser currentUser;

    protected RtmManager() {}

    public static RtmManager getInstance()
    {
        if (instance == null) {
            synchronized (RtmManager.class) {
                if (instance == null) {
                    instance = new RtmManager();
                }
            }
        }
        return instance;
    }

    // ---- client and login

    public static synchronized void init()
    {
        if (rtmClient == null) {
            rtmClient = RtmClient.createInstance(App.getApplication(), APP_ID, getInstance().clientListener);
        }
    }

    public static void login(String token, ResultCallback<Void> callback)
    {
        init();
        getInstance().refreshCurrentUser();
        rtmClient.login(token, currentUserId(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                connected = true;
                if (callback != null) {
                    callback.onSuccess(aVoid);
                }
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                connected = false;
                if (callback != null) {
                    callback.onFailure(errorInfo);
                }
            }
        });
    }

    /**
     * Leaves every channel session and forgets this user's marks and caches.
     */
    public static void logout()
    {
        for (RtmChannelHelper session : peerSessions.values()) {
            session.leave();
            session.release();
        }
        peerSessions.clear();
        blockingPeers.clear();
        blockedByPeers.clear();
        muteRecords.clear();
        silencedIds.clear();
        if (rtmClient != null) {
            rtmClient.logout(null);
        }
        connected = false;
        getInstance().currentUser = null;
        RtmUserCache.resetInstance();
        RtmMsgCache.resetInstance();
    }

    public static boolean isConnected()
    {
        return connected;
    }

    // ---- ids

    public static String currentUserId()
    {
        return buildUserId(Account2.getInstance(App.getApplication()).getAccountId());
    }

    public static String buildUserId(int accountId)
    {
        return USER_PREFIX + accountId;
    }

    /**
     * "user_42" gives "42"; an id without the prefix is returned as it is.
     */
    public static String parseUserId(String userId)
    {
        if (userId != null && userId.startsWith(USER_PREFIX)) {
            return userId.substring(USER_PREFIX.length());
        }
        return userId;
    }

    public static boolean isChannelId(String id)
    {
        return id != null && !id.startsWith(USER_PREFIX);
    }

    public RtmUser getCurrentUser()
    {
        if (currentUser == null) {
            refreshCurrentUser();
        }
        return currentUser;
    }

    /** The Kotlin callers' name for getCurrentUser. */
    public RtmUser getMyInfo()
    {
        return getCurrentUser();
    }

    /**
     * Reads the signed-in account's name and avatar again, here and in the user cache.
     */
    public void refreshCurrentUser()
    {
        Account2 account = Account2.getInstance(App.getApplication());
        RtmUser user = new RtmUser();
        user.setId(currentUserId());
        user.setCurrentAid(user.getId());
        user.setNickName(account.getDisplayName());
        user.setAvatar(account.getHeadUrl());
        currentUser = user;
        RtmUserCache.getInstance().putUser(user);
    }

    // ---- peer messages

    public RtmMessage createRtmMessage()
    {
        init();
        return rtmClient.createMessage();
    }

    public static void sendPeerMessage(String peerId, String text, ResultCallback<Void> callback)
    {
        init();
        RtmMessage message = rtmClient.createMessage();
        message.setText(text);
        rtmClient.sendMessageToPeer(peerId, message, callback);
    }

    public void addListener(PeerListener listener)
    {
        if (!peerListeners.contains(listener)) {
            peerListeners.add(listener);
        }
    }

    public void removeListener(PeerListener listener)
    {
        peerListeners.remove(listener);
    }

    private final RtmClientListener clientListener = new RtmClientListener() {
        @Override
        public void onConnectionStateChanged(int state, int reason)
        {
            connected = state == RtmStatusCode.ConnectionState.CONNECTION_STATE_CONNECTED;
            for (PeerListener listener : peerListeners) {
                listener.onConnectionStateChanged(state, reason);
            }
        }

        /**
         * Messages from a user this account blocks are dropped. Block notices (type 3) only
         * update the marks; any other message is stored, cached and announced.
         */
        @Override
        public void onMessageReceived(RtmMessage message, String peerId)
        {
            if (isBlockingPeer(peerId)) {
                return;
            }
            MessageContent content = RtmMsg.contentFromJsonStr(message.getText());
            if (content != null && content.getType() == 3) {
                RtmEvent event = RtmEvent.parseRtmEvent(content.getContent());
                if (event != null && event.getSubType() == 103) {
                    if (event.isBlockPush()) {
                        PushBlockCache.getInstance().setPushBlocked(peerId);
                    } else {
                        PushBlockCache.getInstance().setPushUnblocked(peerId);
                    }
                } else if (event != null) {
                    if (event.isBlock()) {
                        markBlockedByPeer(peerId);
                    } else {
                        markUnblockedByPeer(peerId);
                    }
                }
                return;
            }
            RtmMsg rtmMsg = ChatLocalData.getInstance().saveReceivedMessage(message, peerId, currentUserId());
            RtmMsgCache.getInstance().putByFromId(rtmMsg);
            EventBus.getDefault().post(new RtmReceiveMessageEvent(peerId));
            for (PeerListener listener : peerListeners) {
                listener.onPeerMessage(rtmMsg, peerId);
            }
        }
    };

    // ---- channel sessions

    public List<Channel> getChannels()
    {
        return channels;
    }

    public void setChannels(List<Channel> channels)
    {
        this.channels = channels;
    }

    public RtmChannelHelper getPeerSession(String id)
    {
        return peerSessions.get(id);
    }

    public void removePeerSession(String id)
    {
        peerSessions.remove(id);
    }

    /**
     * Creates the channel session with the listeners added for its id so far; it still has to be
     * joined. A successful join marks the channel connected.
     */
    public static synchronized RtmChannelHelper getOrCreatePeerSession(String id)
    {
        RtmChannelHelper session = peerSessions.get(id);
        if (session != null) {
            return session;
        }
        init();
        session = new RtmChannelHelper(rtmClient);
        session.addListener(new ConnectedMarker(id));
        List<ChannelListener> listeners = channelListeners.get(id);
        if (listeners != null) {
            for (ChannelListener listener : listeners) {
                session.addListener(listener);
            }
        }
        session.joinChannel(id);
        peerSessions.put(id, session);
        return session;
    }

    public static void addPeerListener(String id, ChannelListener listener)
    {
        List<ChannelListener> listeners = channelListeners.computeIfAbsent(id, key -> new CopyOnWriteArrayList<>());
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        RtmChannelHelper session = peerSessions.get(id);
        if (session != null) {
            session.addListener(listener);
        }
    }

    public static void removePeerListener(String id, ChannelListener listener)
    {
        List<ChannelListener> listeners = channelListeners.get(id);
        if (listeners != null) {
            listeners.remove(listener);
        }
        RtmChannelHelper session = peerSessions.get(id);
        if (session != null) {
            session.removeListener(listener);
        }
    }

    private static SharedPreferences prefs()
    {
        return App.getApplication().getSharedPreferences(SP_RTM, Context.MODE_PRIVATE);
    }

    /** The sub channel last used under a parent channel key. */
    public static void saveLanChannelId(String key, String channelId)
    {
        prefs().edit().putString("lan_" + key, channelId).apply();
    }

    public static String getLanChannelId(String key)
    {
        return prefs().getString("lan_" + key, null);
    }

    public static void clearLanChannelId(String key)
    {
        prefs().edit().remove("lan_" + key).apply();
    }

    public static void saveChannelConnected(String channelId, boolean connected)
    {
        prefs().edit().putBoolean("connected_" + channelId, connected).apply();
    }

    public static boolean isChannelConnected(String channelId)
    {
        return prefs().getBoolean("connected_" + channelId, false);
    }

    private static class ConnectedMarker implements ChannelListener
    {
        private final String channelId;

        ConnectedMarker(String channelId) {
            this.channelId = channelId;
        }

        @Override
        public void onJoinSuccess(Void var) {
            saveChannelConnected(channelId, true);
        }

        @Override
        public void onFailure(Exception exception) {}

        @Override
        public void onMessageSendFailure(ErrorInfo errorInfo) {}

        @Override
        public void onJoinFailure(ErrorInfo errorInfo) {}

        @Override
        public void onMembersLoaded(List<RtmChannelMember> members) {}

        @Override
        public void onMessageSendSuccess(Void aVoid) {}

        @Override
        public void onMembersLoadFailure(ErrorInfo errorInfo) {}

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {}

        @Override
        public void onMemberCountUpdated(int memberCount) {}

        @Override
        public void onMemberJoined(RtmChannelMember member) {}

        @Override
        public void onMemberLeft(RtmChannelMember member) {}

        @Override
        public void onChannelMessage(RtmMsg rtmMessage, RtmChannelMember fromMember) {}
    }

    // ---- channel mute and reports

    public static boolean hasNoMuteRecord(String channelId)
    {
        return !muteRecords.containsKey(channelId);
    }

    public static void cacheMuteData(String channelId, ChatChannelMuteGetData data)
    {
        muteRecords.put(channelId, data);
    }

    public static void clearMute(String channelId)
    {
        muteRecords.put(channelId, null);
    }

    public static boolean isMuted(String channelId)
    {
        ChatChannelMuteGetData data = muteRecords.get(channelId);
        return data != null && data.isMute();
    }

    public static ChatChannelMuteGetData getMuteData(String channelId)
    {
        return muteRecords.get(channelId);
    }

    public static boolean isSilenced(int userId)
    {
        return silencedIds.contains(userId);
    }

    public static void addSilencedId(int userId)
    {
        silencedIds.add(userId);
    }

    // ---- block marks

    public static boolean isBlockingPeer(String peerId)
    {
        return Boolean.TRUE.equals(blockingPeers.get(peerId));
    }

    public static boolean isBlockedByPeer(String peerId)
    {
        return Boolean.TRUE.equals(blockedByPeers.get(peerId));
    }

    public static void markBlockingPeer(String peerId)
    {
        blockingPeers.put(peerId, true);
    }

    public static void markUnblockingPeer(String peerId)
    {
        blockingPeers.put(peerId, false);
    }

    public static void markBlockedByPeer(String peerId)
    {
        blockedByPeers.put(peerId, true);
    }

    public static void markUnblockedByPeer(String peerId)
    {
        blockedByPeers.put(peerId, false);
    }

    public static boolean hasNoPeerBlockRecord(String peerId)
    {
        return !blockedByPeers.containsKey(peerId);
    }

    public static boolean hasNoBlockingRecord(String peerId)
    {
        return !blockingPeers.containsKey(peerId);
    }
}
