/*
 * Picks the chat channel and language sub-channel for a channel id, joins it through RtmManager
 * and lets the user switch language. The expected order is findChannel(cid), then
 * resolveSubChannel(cid), then joinChannel(); each step fills the public fields channel,
 * subChannels, subChannel, languageKey and subChannelId that the next step reads.
 * showLanguageDialog tears down the current session, moves the stored conversation to the new id
 * and runs joinChannel() again.
 */
package com.vellara.mvp.presenter.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import app.chat.ChatModel2;
import app.chat.ChatView;

import com.jess.arms.mvp.BasePresenter;
import com.lxj.xpopup.e.e_2;
import com.vellara.app.event.RtmNewSessionEvent;
import com.vellara.app.event.RtmUserRemoveEvent;
import com.vellara.app.localData.ChatLocalData;
import com.vellara.app.rtm.ChannelListener;
import com.vellara.app.rtm.RtmChannelHelper;
import com.vellara.app.rtm.RtmManager;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.model.entity.im.RtmUser;
import com.vellara.mvp.model.entity.im.response.Channel;
import com.vellara.mvp.model.entity.im.response.SubChannel;
import com.vellara.mvp.ui.fragment.im.ChannelChatFragment;
import com.vellara.mvp.ui.widget.xPopup.LanguagePickerPopup;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelMember;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class ChannelChatActPresenter extends BasePresenter<ChatModel2, ChatView> {

    /**
     * Top-level channel matched by findChannel; while it is null, resolveSubChannel and
     * joinChannel return early.
     */
    public Channel channel;
    /**
     * Sub-channels of the matched channel, appended by findChannel; showLanguageDialog relies on
     * their order to map a picked index back to an entry.
     */
    public List<SubChannel> subChannels = new ArrayList<>();
    public String languageKey = com.jess.arms.a.n.a.c;
    public String channelId;
    public SubChannel subChannel = null;
    /**
     * Joined id, formed as top-level key plus sub-channel key, e.g. "g1" + "fr" = "g1fr"; it keys
     * peer sessions, listeners and the saved last choice.
     */
    public String subChannelId = null;
    /**
     * One listener instance reused for every join; it is removed on join success, on join failure,
     * or when enterChannel finds an existing session.
     */
    public ChannelJoinListener joinListener = new ChannelJoinListener();

    public ChannelChatFragment chatFragment;

    public ChannelChatActPresenter(ChatModel2 model, ChatView rootView) {
        super(model, rootView);
    }

    /**
     * Moves the local conversation from oldCId to newCId: the removal event for oldCId is posted
     * at once, while the delete, hide and channel-user lookup run inside the Observable, whose
     * emitted user supplies the nickname and avatar for the new-session event.
     */
    private void replaceChannel(final String oldCId, final String newCId) {
        EventBus.getDefault().post(new RtmUserRemoveEvent(oldCId));

        Observable<RtmUser> deleteAndCreateNew = Observable.create(emitter -> {
            ChatLocalData chatLocalData = ChatLocalData.getInstance();
            chatLocalData.deleteConversation(oldCId);
            chatLocalData.hideConversation(oldCId);

            RtmUser user = chatLocalData.findOrCreateChannelUser(newCId, true);
            emitter.onNext(user);
        });

        a("deleteOldChannelAndCreateNew", deleteAndCreateNew, (user) -> {
            EventBus.getDefault().post(new RtmNewSessionEvent(newCId, user.getNickName(), user.getAvatar()));
        }, null);
    }

    /**
     * Two passes over RtmManager's channel list: first an exact key match, which copies its
     * sub-channels but leaves subChannel unset; then a prefix match that reads cid as a channel
     * key followed by a sub-channel key.
     */
    public void findChannel(String cid) {
        List<Channel> channels = RtmManager.getInstance().getChannels();

        for (Channel channel : channels) {
            if (!cid.equals(channel.getKey())) continue;

            this.channel = channel;
            Timber.d("found channel  id:%s", cid);

            List<SubChannel> items = channel.getItems();
            if (null != items) subChannels.addAll(items);
            break;
        }

        // This is the field again, since the loop variable is out of scope; a value left by an
        // earlier call also skips the second pass.
        if (null != channel) return;

        for (Channel channel : channels) {
            List<SubChannel> items = channel.getItems();
            if (null == items) continue;

            // Prefix test only, so the first channel in list order whose key starts cid is taken;
            // both branches below break out, leaving later channels unchecked.
            boolean inSameGroup = cid.startsWith(channel.getKey());
            if (inSameGroup) {
                List<String> channelIds = new ArrayList<>(items.size());
                for (SubChannel subChannel : items) channelIds.add(subChannel.getChannelKey());

                // Suffix after the group key, e.g. key "g1" and cid "g1fr" give "fr", which is
                // looked up among the sub-channel keys.
                boolean inSubChannel = channelIds.contains(cid.substring(channel.getKey().length()));
                if (inSubChannel) {
                    for (SubChannel subChannel : items) {
                        String lanId = channel.getKey() + subChannel.getChannelKey();
                        if (null != lanId && lanId.equals(cid)) {
                            subChannels.addAll(items);

                            this.channel = channel;
                            this.languageKey = subChannel.getLanKey();
                            this.subChannel = subChannel;
                            this.subChannelId = lanId;

                            Timber.d("found subChannel  id:%s", cid);
                            break;
                        }
                    }
                    break;
                } else {
                    // replace old channel   -- 不在子频道里，需换成当前语种的群
                    replaceChannel(cid, channel.getKey());

                    // The suffix is not a listed sub-channel, so the conversation is moved to the
                    // top-level key and the saved language choice is cleared; subChannel stays
                    // null for resolveSubChannel to fill.
                    RtmManager.clearLanChannelId(channel.getKey());
                    subChannels.addAll(items);
                    this.channel = channel;
                    break;
                }
            }
        }
    }

    /**
     * Fills subChannel when findChannel did not, in order of preference: the last sub-channel
     * saved for cid, then the first whose lanKey equals languageKey, then a new English one built
     * from the top-level channel.
     */
    public void resolveSubChannel(String cid) {
        if (null != subChannel) return;

        if (null == channel) {
            Timber.d("Top level channel no exist. cId:%s", cid);
            return;
        }

        // joinChannel stores this under channel.getKey() and the candidate ids below are built
        // from cid, so this path matches when cid is the top-level key.
        String lastChat = RtmManager.getLanChannelId(cid);
        if (!TextUtils.isEmpty(lastChat)) {
            for (SubChannel subChannel : subChannels) {
                String lanId = cid + subChannel.getChannelKey();
                if (lastChat.equals(lanId)) {
                    this.languageKey = subChannel.getLanKey();
                    this.subChannel = subChannel;
                    this.subChannelId = lastChat;
                    // 使用上次聊的
                    Timber.d("使用上次聊的频道 id:%s", lastChat);
                    return;
                }
            }
        }

        for (SubChannel subChannel : subChannels) {
            if (languageKey.equals(subChannel.getLanKey())) {
                this.subChannel = subChannel;
                // 使用App设置的语言的聊
                subChannelId = channel.getKey() + subChannel.getChannelKey();
                Timber.d("使用App设置的语言的聊的频道 id:%s", subChannelId);
                break;
            }
        }

        // The created sub-channel reuses the top-level key as its own key, so subChannelId becomes
        // that key twice, e.g. "g1g1"; it is not added to subChannels, so the language list does
        // not show it.
        if (null == subChannel) {
            // 若没有找到子频道，新建一个，使用英文频道
            languageKey = "en";

            subChannel = new SubChannel();
            subChannel.setLanKey(languageKey);
            subChannel.setChannelKey(channel.getKey());
            subChannel.setName(channel.getName());

            subChannelId = channel.getKey() + subChannel.getChannelKey();
            Timber.d("使用默认的英文频道 id:%s", subChannelId);
        }
    }

    public void joinChannel() {
        if (null == channel) {
            Timber.d("不是一级频道", new Object[]{});
            return;
        }

        if (null == subChannel) {
            Timber.d("不是一级频道的子频道", new Object[]{});
            return;
        }

        f.updateTitle(0);

        // Listener is registered before entering so the join callbacks below can reach this
        // presenter.
        RtmManager.addPeerListener(subChannelId, joinListener);
        // Saved under the top-level key so that the next resolveSubChannel for that key reuses
        // this sub-channel.
        RtmManager.saveLanChannelId(channel.getKey(), subChannelId);

        enterChannel();  // join
    }

    /**
     * With a session already open for subChannelId, no join is made, so the listener that
     * joinChannel registered is removed here and showDialog is called right away; otherwise the
     * session is created and joined.
     */
    public void enterChannel() {
        RtmManager rtmManager = RtmManager.getInstance();
        RtmChannelHelper channelSession = rtmManager.getPeerSession(subChannelId);
        if (null != channelSession) {
            RtmManager.removePeerListener(subChannelId, joinListener);
            f.showDialog(languageKey, subChannelId);
            return;
        }

        channelSession = RtmManager.getOrCreatePeerSession(subChannelId);
        if (null != channelSession) channelSession.join();
    }

    private void showEnterToast(String text) {
        Context context = f.getContext();
        Toast toast = Toast.makeText(context, context.getString(R.string.STRID_im_enter_channel, text), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 200);
        toast.show();
    }

    /**
     * Input is hidden even when subChannels is empty; in that case no popup is built.
     */
    public void showLanguageDialog() {
        if (null != chatFragment) chatFragment.hideInput();

        if (subChannels.isEmpty()) return;

        String currLanKey;
        // lanKeys and lanNames are filled in subChannels order, so index i of either refers to
        // subChannels.get(i); currentLanKeyName stays null when no lanKey equals languageKey.
        List<String> lanKeys = new ArrayList<>();
        ArrayList<String> lanNames = new ArrayList<>();

        String currentLanKeyName = null;
        for (SubChannel subChannel1 : subChannels) {
            currLanKey = subChannel1.getLanKey();
            lanKeys.add(currLanKey);
            lanNames.add(subChannel1.getName());

            if (languageKey.equals(currLanKey)) currentLanKeyName = subChannel1.getName();
        }

        com.lxj.xpopup.c.b_2 popup = new LanguagePickerPopup(f.getContext(), lanName -> {
            // The pick arrives as a display name and the first equal name wins, so two
            // sub-channels sharing a name resolve to the earlier one.
            for (int i = 0; i < lanNames.size(); i++) {
                if (!lanNames.get(i).equals(lanName)) continue;

                languageKey = lanKeys.get(i);
                subChannel = subChannels.get(i);

                String lanId = channel.getKey() + subChannel.getChannelKey();
                if (lanId.equals(subChannelId)) return;

                RtmManager rtmManager = RtmManager.getInstance();
                // subChannelId still holds the old id here, which the teardown of the old session
                // and the replaceChannel move both need.
                RtmChannelHelper channelSession = rtmManager.getPeerSession(subChannelId);
                channelSession.leave();
                channelSession.release();

                rtmManager.removePeerSession(subChannelId);

                RtmManager.saveLanChannelId(channel.getKey(), lanId);

                replaceChannel(subChannelId, lanId);
                showEnterToast(lanName);

                // Reassigned only now; joinChannel then registers the listener, saves the choice
                // and enters under the new id.
                subChannelId = lanId;
                // 刷新消息列表
                if (null != chatFragment) chatFragment.release();
                // 进入新频道
                joinChannel();
                break;
            }
        }, currentLanKeyName, lanNames);

        com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(f.getContext());
        builder.c(false);
        builder.a(new e_2() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                ((ChatView) f).showLoading();
            }

            @Override
            public boolean c() {
                ((ChatView) f).hideLoading();
                return false;
            }

            @Override
            public void d() {

            }

            @Override
            public void onDismiss() {
                ((ChatView) f).hideLoading();
            }
        });
        builder.a(popup);
        popup.s();
    }

    /**
     * Only the join callbacks act; both marshal through the presenter's observable helper and
     * unregister this listener.
     */
    class ChannelJoinListener implements ChannelListener {
        @Override
        public void onChannelMessage(RtmMsg rtmMessage, RtmChannelMember user) {
        }

        @Override
        public void onMembersLoadFailure(ErrorInfo errorInfo) {
        }

        @Override
        public void onFailure(Exception e) {
        }

        @Override
        public void onMessageSendSuccess(Void aVoid) {
        }

        @Override
        public void onMembersLoaded(List<RtmChannelMember> list) {
        }

        @Override
        public void onJoinFailure(ErrorInfo errorInfo) {
            // The listener is removed and a failure toast is shown; subChannelId keeps the failed
            // target and no retry is made.
            a("joinFailre", Observable.just(0), integer -> {
                RtmManager.removePeerListener(subChannelId, joinListener);
                ToastUtils.showToast(f.getContext(), R.string.STRID_failed);
            }, null);
        }

        @Override
        public void onJoinSuccess(Void aVoid) {
            // languageKey and subChannelId are read when this runs, not when the join started, so
            // the listener is removed under the current subChannelId.
            a("showFragment", Observable.just(0), integer -> {
                RtmManager.removePeerListener(subChannelId, joinListener);
                ((ChatView) f).showDialog(languageKey, subChannelId);
            }, null);
        }

        @Override
        public void onMessageSendFailure(ErrorInfo errorInfo) {
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> list) {
        }

        @Override
        public void onMemberCountUpdated(int count) {
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
        }
    }
}
