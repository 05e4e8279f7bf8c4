/*
 * Robolectric tests of the messages tab, the official channel chat and its members, and the system
 * notices. Most tests sign in as user_7 through signIn, which also logs in a peer client as
 * user_1001; mainScreenWithChat then builds the main screen and waits for the RTM connection.
 * Channel tests join the same channel as the peer with joinAsPeer, whose listener puts every line
 * the peer receives into channelInbox as "sender:text". openChannel builds ChannelChatActivity
 * straight from an intent rather than from a tab. Checks cover screen text, toasts, the started
 * intents and the server's seed data, and tearDown logs out and releases the peer.
 */
package com.vellara.mvp.ui.activity.im;

import static com.vellara.Screens.server;
import static org.junit.Assert.assertEquals;
import static com.vellara.app.rtm.ChatPeers.done;
import static com.vellara.app.rtm.ChatPeers.peer;
import static com.vellara.app.rtm.ChatPeers.signInAsSeven;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.Screens;
import com.vellara.app.event.RtmLeaveChannelEvent;
import com.vellara.app.localData.Account2;
import com.vellara.app.rtm.RtmManager;
import com.vellara.app.rtm.cache.RtmMsgCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.im.MessageContent;
import com.vellara.mvp.ui.activity.MainActivity;
import com.vellara.mvp.ui.activity.NoticeActActivity;
import com.vellara.mvp.ui.fragment.conversation.GuestConversationFragment;
import com.vellara.mvp.ui.fragment.conversation.MessageFragment;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The messages tab, the official channel chat and its members, and the system notices. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /** The other side: account 1001 (Aria in the shared user data), RTM id user_1001. */
    private RtmClient peer;
    /**
     * Filled only by joinAsPeer's listener, one "userId:text" entry per line the peer receives.
     */
    private final LinkedBlockingQueue<String> channelInbox = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        com.jess.arms.e.j.a(RuntimeEnvironment.getApplication()).a("sp_last_version",
                com.vellara.app.utils.AppUtils.getVersionName(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        RtmManager.logout();
        // Only the guest test never calls signIn, so only there is peer null.
        if (peer != null) {
            peer.release();
        }
    }

    /** Signed in as account 7 (RTM id user_7) under a session of its own; the other side's chat client logged in. */
    private void signIn() throws Exception {
        signInAsSeven(server());
        // The peer logs in after the player, so both clients exist before any test sends.
        peer = peer(server(), "user_1001", null);
    }

    private static MessageFragment messagesTab(MainActivity main) {
        Screens.tap(main.findViewById(R.id.tvMainTab3));
        // The fragment is looked up only after the tab is tapped.
        return (MessageFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
    }

    /** The main screen logs the chat client in (MainActivity asks for the chat token and the channels). */
    private static MainActivity mainScreenWithChat() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitFor(RtmManager::isConnected);
        return main;
    }

    @Test
    public void conversationsFromOtherUsersMessagesAreOnTheMessagesTab() throws Exception {
        signIn();
        MainActivity main = mainScreenWithChat();
        MessageContent content = MessageContent.parseMessageContent("hello seven", 0);
        content.setNickName("Aria");
        RtmMessage message = peer.createMessage();
        message.setText(content.toString());
        peer.sendMessageToPeer("user_7", message, null);
        // The test waits for the cache to hold user_1001's conversation before opening the tab, so
        // the list's first load already has Aria.
        Screens.waitFor(() -> RtmMsgCache.getInstance().getByPeerId("user_1001") != null);

        MessageFragment messages = messagesTab(main);
        Screens.waitFor(() -> Screens.listed(main, "Aria"));

        // while the list is open, a message from a third user (account 1002) puts them on it
        RtmClient other = peer(server(), "user_1002", null);
        MessageContent hello = MessageContent.parseMessageContent("hi seven", 0);
        hello.setNickName("Borin");
        RtmMessage second = other.createMessage();
        second.setText(hello.toString());
        other.sendMessageToPeer("user_7", second, null);
        Screens.waitFor(() -> Screens.listed(main, "Borin"));
        // Released only after Borin is listed, so the message was already delivered.
        other.release();

        tapRow(messages, "Aria");
        // The row carries the peer's RTM id, not the nickname shown.
        assertEquals("user_1001", Screens.nextStarted(ChatActivity.class).getStringExtra("extra_user_id"));
    }

    /** Taps the row of the messages tab's list that shows the text, once the list (loaded again on its events) is still. */
    private static void tapRow(MessageFragment messages, String text) throws InterruptedException {
        // The tap is made in the root view once the list has settled, so a reload does not swap
        // the row under it.
        Screens.tap(messages.requireView().getRootView(), () -> Screens.row(messages.requireView(), text));
    }

    @Test
    public void theLobbyOpensFromHomeAndFromItsRowWithTheLinesWrittenWhileAway() throws Exception {
        signIn();
        MainActivity main = mainScreenWithChat();
        android.view.View lobby = main.findViewById(R.id.chatEntry0);
        Screens.waitFor(() -> Screens.text(lobby).startsWith("Lobby\n"));
        // A positive height shows the entry is laid out, not only filled in.
        assertTrue(lobby.getHeight() > 0);
        Screens.tap(lobby);
        Intent open = Screens.nextStarted(ChannelChatActivity.class);
        // The home entry opens the generic "lobby" id; the later row opens its English channel,
        // "lobbyen".
        assertEquals("lobby", open.getStringExtra("extra_channel_id"));
        // the lobby opens its English channel, which then has its row; left, it is gone (as a device destroys it)
        ActivityController<ChannelChatActivity> first = Robolectric.buildActivity(ChannelChatActivity.class, open).setup();
        first.get().onBackPressed();
        first.pause().stop().destroy();

        // away from it, Aria writes more lines in the lobby than a page holds, a second apart: its row and the tab count them
        MessageFragment messages = messagesTab(main);
        // The player's client must be in lobbyen before the peer's lines are sent.
        Screens.waitFor(() -> RtmManager.isChannelConnected("lobbyen"));
        RtmChannel lobbyen = joinAsPeer("lobbyen");
        View tabCount = main.findViewById(R.id.llMainTabs).findViewById(R.id.tvUnReads);
        for (int i = 1; i <= 25; i++) {
            MessageContent content = MessageContent.parseMessageContent(i < 25 ? "line " + i : "while you were away", 0);
            content.setNickName("Aria");
            RtmMessage line = peer.createMessage();
            line.setText(content.toString());
            lobbyen.sendMessage(line, null);
            String count = i + "\n";
            Screens.waitFor(() -> Screens.text(tabCount).equals(count));
            // Moves the main looper's clock one second on, so the lines are a second apart.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Screens.waitFor(() -> Screens.findText(messages.requireView(), "English") != null);
        // The row shows the channel name followed by its unread count of 25.
        assertEquals("English\n25\n", Screens.text(Screens.row(messages.requireView(), "English")));
        tapRow(messages, "English");
        Intent again = Screens.nextStarted(ChannelChatActivity.class);
        assertEquals("lobbyen", again.getStringExtra("extra_channel_id"));
        // the lobby shows the latest line; dragged to its top, the lines of the page before, each once
        ChannelChatActivity chat = Robolectric.buildActivity(ChannelChatActivity.class, again).setup().get();
        Screens.waitFor(() -> Screens.listed(chat, "while you were away"));
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        Screens.waitFor(() -> {
            Screens.drag(list, list.getHeight() / 2f);
            return !list.canScrollVertically(-1) && Screens.screen(chat).contains("line 1\n");
        });
        // read down from the top, row by row, the list holds each line once, oldest first
        StringBuilder rows = new StringBuilder();
        StringBuilder written = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            rows.append(Screens.text(list.getLayoutManager().findViewByPosition(i)).split("\n")[0]).append('\n');
            written.append(i < 24 ? "line " + (i + 1) : "while you were away").append('\n');
        }
        assertEquals(written.toString(), rows.toString());
        chat.onBackPressed();
        // Once the chat is read and left, the tab count hides and the row shows only the name.
        Screens.waitFor(() -> !tabCount.isShown() && Screens.text(Screens.row(messages.requireView(), "English")).equals("English\n"));
    }

    @Test
    public void theNewFriendsRowIsNamedAndOpensNewFriends() throws Exception {
        signIn();
        MainActivity main = mainScreenWithChat();
        MessageFragment messages = messagesTab(main);
        Screens.waitFor(() -> Screens.findText(messages.requireView(), "New friends") != null);
        tapRow(messages, "New friends");
        // A null intent fails here, so the row must start FriendsActivity.
        assertTrue(Screens.nextStarted(FriendsActivity.class) != null);
    }

    @Test
    public void theUnreadNoticeCountIsKeptAsNoticesAndNotAsLikes() throws Exception {
        // the server's notice, not yet read by anyone
        server().seed("community").getAsJsonArray("notices").get(0).getAsJsonObject()
                .add("read_by", new com.google.gson.JsonArray());
        signIn();
        MainActivity main = mainScreenWithChat();
        MessageFragment messages = messagesTab(main);
        // the server has one notice the player has not read and no likes on the player's posts: its row counts it
        Screens.waitFor(() -> Screens.findText(messages.requireView(), "System notices") != null
                && Screens.text(Screens.row(messages.requireView(), "System notices")).equals("System notices\n1\n"));
        // the account keeps the profile's counts each under its own name
        Account2 account = Account2.getInstance(RuntimeEnvironment.getApplication());
        Screens.waitFor(account::hasUnreadNotices);
        // Only the notice count is set; the likes flag stays off.
        assertTrue(!account.hasUnreadLikes());
    }

    @Test
    public void aGuestSeesTheGuestListThatSendsThemToSignIn() throws Exception {
        com.jess.arms.e.j.a(RuntimeEnvironment.getApplication()).a("sp_session_key", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageFragment messages = messagesTab(main);
        // A guest's messages tab holds GuestConversationFragment rather than the conversation
        // list.
        Screens.waitFor(() -> messages.getChildFragmentManager().findFragmentById(R.id.fragmentConversation)
                instanceof GuestConversationFragment);
        Screens.tap(Screens.findText(messages.requireView(), "Login"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Activities started earlier are skipped until the sign-in flow's AddCharacterActivity is
        // found; the loop ends on null if it never started.
        while (next != null && !next.getComponent().getClassName().endsWith("AddCharacterActivity")) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(next != null);
    }

    @Test
    public void aChannelLineIsShownSentAndAnotherMembersLineArrives() throws Exception {
        signIn();
        // the home tab loads the official channels (Lobby, with its English sub-channel lobbyen)
        MainActivity main = mainScreenWithChat();
        // The peer joins before the chat opens, so it is in the channel to receive the player's
        // line.
        RtmChannel peerChannel = joinAsPeer("lobbyen");
        ChannelChatActivity chat = openChannel(main, "lobbyen");
        Screens.waitFor(() -> chat.findViewById(R.id.editMsg) != null);
        // a channel takes one line each 3 s (counted from the device's start): the user has been on for longer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        EditText input = chat.findViewById(R.id.editMsg);
        Screens.tap(input);
        // the empty box is at least a finger (48 dp) wide
        assertTrue(input.getWidth() + " px", input.getWidth() >= 48 * input.getResources().getDisplayMetrics().density);
        input.setText("hello lobby");
        Screens.tap(chat.findViewById(R.id.imgSend));
        // Sending clears the box at once.
        assertEquals("", input.getText().toString());
        Screens.waitFor(() -> Screens.listed(chat, "hello lobby"));
        String got = channelInbox.poll(5, TimeUnit.SECONDS);
        // The "user_7:" prefix shows the line came from the player.
        assertTrue(got, got != null && got.startsWith("user_7:") && got.contains("hello lobby"));

        MessageContent content = MessageContent.parseMessageContent("hi from aria", 0);
        content.setNickName("Aria");
        RtmMessage line = peer.createMessage();
        line.setText(content.toString());
        peerChannel.sendMessage(line, null);
        Screens.waitFor(() -> Screens.listed(chat, "hi from aria"));
        // a long press on her line offers to report it; confirmed, the report reaches the server
        View herLine = Screens.findText(chat.getWindow().getDecorView(), "hi from aria");
        // A down event, one second on the clock, then a cancel makes a long press with no click.
        herLine.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        herLine.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.tap(Screens.findText(menu, "Report"));
        // Confirming the dialog sends the report; the server's messages seed must then hold the
        // reported text.
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvComfirm));
        Screens.waitFor(() -> server().seed("messages").toString().contains("hi from aria"));

        // its members, from the settings action of the chat
        shadowOf(chat).clickMenuItem(R.id.action_menu_more);
        Intent settings = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChannelSettingActivity.class.getName(), settings.getComponent().getClassName());
        ChannelSettingActivity members = Robolectric.buildActivity(ChannelSettingActivity.class, settings).setup().get();
        Screens.waitFor(() -> Screens.screen(members).contains("Aria"));
        // The settings screen shows the name passed as extra_channel_name.
        assertTrue(Screens.screen(members).contains("Lobby"));
    }

    @Test
    public void leavingTheChannelClosesItsChatWithTheStickersOpen() throws Exception {
        signIn();
        MainActivity main = mainScreenWithChat();
        ChannelChatActivity chat = openChannel(main, "lobbyen");
        Screens.waitFor(() -> chat.findViewById(R.id.editMsg) != null);
        // The sticker panel is opened first, so the chat must close with the panel open.
        Screens.tap(chat.findViewById(R.id.cbSticker));
        // what the channel's settings screen posts when the user leaves the channel
        org.simple.eventbus.EventBus.getDefault().post(new RtmLeaveChannelEvent("lobbyen"));
        Screens.waitFor(() -> {
            // Each check moves the clock 50 ms on so the posted event is handled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return chat.isFinishing();
        });
    }

    @Test
    public void aMutedChannelSendsNothingAndSaysUntilWhen() throws Exception {
        com.google.gson.JsonObject mute = new com.google.gson.JsonObject();
        // A mute that began 10 s ago and lasts 3600 s, so it stays active for the whole test.
        mute.addProperty("start_at", System.currentTimeMillis() / 1000 - 10);
        mute.addProperty("duration", 3600);
        server().seed("rtm").getAsJsonObject("mutes").add("lobbyes", mute);
        signIn();
        MainActivity main = mainScreenWithChat();
        RtmChannel peerChannel = joinAsPeer("lobbyes");
        ChannelChatActivity chat = openChannel(main, "lobbyes");
        // Waits until RtmManager knows the mute, so the send below meets it.
        Screens.waitFor(() -> chat.findViewById(R.id.editMsg) != null && RtmManager.isMuted("lobbyes"));
        // Passes the 3 s wait between lines, so the only thing that can block the send is the
        // mute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((EditText) chat.findViewById(R.id.editMsg)).setText("quiet please");
        Screens.tap(chat.findViewById(R.id.imgSend));
        Screens.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Channel muted: "));
        // Nothing reached the peer within 1 s.
        assertEquals(null, channelInbox.poll(1, TimeUnit.SECONDS));
        assertTrue(!Screens.listed(chat, "quiet please"));
    }

    @Test
    public void theSystemNoticesShowTheServersNotices() throws Exception {
        signIn();
        NoticeActActivity notices = Robolectric.buildActivity(NoticeActActivity.class).setup().get();
        // The notice text comes from the server's seed data.
        Screens.waitFor(() -> Screens.listed(notices, "Welcome to the community."));
    }

    /** The other member joins the channel; what it receives goes to channelInbox. */
    private RtmChannel joinAsPeer(String channel) throws InterruptedException {
        // Only incoming lines are recorded; the member and attribute callbacks do nothing.
        RtmChannel peerChannel = peer.createChannel(channel, new RtmChannelListener() {
            public void onMemberCountUpdated(int n) {
            }

            public void onAttributesUpdated(List<RtmChannelAttribute> a) {
            }

            public void onMessageReceived(RtmMessage m, RtmChannelMember from) {
                channelInbox.add(from.getUserId() + ":" + m.getText());
            }

            public void onMemberJoined(RtmChannelMember m) {
            }

            public void onMemberLeft(RtmChannelMember m) {
            }
        });
        CountDownLatch joined = new CountDownLatch(1);
        // The latch goes into the join callback; the wait fails the test after 5 s.
        peerChannel.join(done(joined));
        assertTrue(joined.await(5, TimeUnit.SECONDS));
        return peerChannel;
    }

    private static ChannelChatActivity openChannel(MainActivity main, String channel) {
        // Opens the chat directly with the toolbar flag and the display name "Lobby", without
        // going through a tab.
        Intent open = new Intent(main, ChannelChatActivity.class).putExtra("isInitToolbar", true)
                .putExtra("extra_channel_id", channel).putExtra("extra_channel_name", "Lobby");
        return Robolectric.buildActivity(ChannelChatActivity.class, open).setup().get();
    }
}
