package com.vellara.app.rtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vellara.Screens;
import com.vellara.app.localData.Account2;
import com.vellara.app.localData.AppDatabase;
import com.vellara.app.localData.ChatLocalData;
import com.vellara.mvp.model.entity.account.Profile;
import com.vellara.mvp.model.entity.im.MessageContent;
import com.vellara.mvp.model.entity.im.RtmMsg;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RtmMessagingTest {
    /**
     * Every database read is submitted to this one thread and awaited, rather than run on the test
     * thread.
     */
    private final ExecutorService db = Executors.newSingleThreadExecutor();
    private RtmClient peer;
    /**
     * Filled by the peer's listener with "sender:text" entries, and read with poll and a timeout.
     */
    private final LinkedBlockingQueue<String> peerInbox = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        // signed in as account 7 (RTM id user_7)
        Profile profile = new Profile();
        profile.account_id = 7;
        Account2.getInstance(RuntimeEnvironment.getApplication()).updateFromProfile(profile);
        CountDownLatch loggedIn = new CountDownLatch(1);
        // The account id is set before init and login. The login latch is awaited so each test
        // begins with the manager logged in, before the peer joins.
        RtmManager.init();
        RtmManager.login(ChatPeers.chatToken(Screens.server()), ChatPeers.done(loggedIn));
        assertTrue(loggedIn.await(5, TimeUnit.SECONDS));
        peer = ChatPeers.peer(Screens.server(), "user_9", peerInbox);
    }

    @After
    public void tearDown() {
        // Both sides log off after every test, so the next test's setUp starts from a logged-out
        // manager and a new peer.
        RtmManager.logout();
        peer.release();
    }

    private void peerSends(String text) {
        // The text is wrapped in MessageContent with the nickname Nine, which the first test later
        // expects as the stored user's name. No send callback is given.
        MessageContent content = MessageContent.parseMessageContent(text, 0);
        content.setNickName("Nine");
        RtmMessage message = peer.createMessage();
        message.setText(content.toString());
        peer.sendMessageToPeer("user_7", message, null);
    }

    /**
     * Any failure, a five-second timeout included, is rethrown as a RuntimeException carrying its
     * cause, which fails the test.
     */
    private <T> T onDb(Callable<T> work) {
        try {
            return db.submit(work).get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private List<RtmMsg> history() {
        // Page 0 of the stored messages between user_9 and the current user, read on the database
        // thread.
        return onDb(() -> AppDatabase.getInstance().getImDao().getMsgPage("user_9", RtmManager.currentUserId(), 0));
    }

    @Test
    public void messageFromPeerIsStoredAndRaisesUnread() throws Exception {
        // The count is read before sending, so the check is relative: with 2 unread before, 3 are
        // expected after.
        int unread = onDb(() -> ChatLocalData.getInstance().getUnreadCount());
        peerSends("hello");
        // Delivery and storing are asynchronous, so the history is re-read until its first message
        // is the one sent.
        Screens.waitFor(() -> !history().isEmpty() && "hello".equals(history().get(0).getText()));
        List<RtmMsg> msgs = history();
        assertEquals("hello", msgs.get(0).getText());
        assertEquals("user_9", msgs.get(0).getFromId());
        assertEquals(unread + 1, (int) onDb(() -> ChatLocalData.getInstance().getUnreadCount()));
        assertEquals("Nine", onDb(() -> ChatLocalData.getInstance().getUser("user_9").getNickName()));
    }

    @Test
    public void channelMessageReachesMembersAndIsStored() throws Exception {
        // The local side joins through its session. The peer then creates and joins a channel of
        // the same name on its own client.
        RtmChannelHelper session = RtmManager.getOrCreatePeerSession("lobbyen");
        session.join();
        Screens.waitFor(() -> RtmManager.isChannelConnected("lobbyen"));
        assertTrue(RtmManager.isChannelConnected("lobbyen"));
        LinkedBlockingQueue<String> channelInbox = new LinkedBlockingQueue<>();
        io.agora.rtm.RtmChannel peerChannel = peer.createChannel("lobbyen", new io.agora.rtm.RtmChannelListener() {
            public void onMemberCountUpdated(int n) {}
            public void onAttributesUpdated(List<io.agora.rtm.RtmChannelAttribute> a) {}
            public void onMessageReceived(RtmMessage m, io.agora.rtm.RtmChannelMember from) { channelInbox.add(from.getUserId() + ":" + m.getText()); }
            public void onMemberJoined(io.agora.rtm.RtmChannelMember m) {}
            public void onMemberLeft(io.agora.rtm.RtmChannelMember m) {}
        });
        CountDownLatch joined = new CountDownLatch(1);
        peerChannel.join(ChatPeers.done(joined));
        assertTrue(joined.await(5, TimeUnit.SECONDS));
        RtmMessage message = peer.createMessage();
        message.setText(MessageContent.parseMessageContent("hi all", 0).toString());
        peerChannel.sendMessage(message, null);
        // Waits until the channel's unread total reaches 1, the one message the peer sent.
        Screens.waitFor(() -> onDb(() -> ChatLocalData.getInstance().getUnreadTotal("lobbyen")) == 1);
        assertEquals(1, (int) onDb(() -> ChatLocalData.getInstance().getUnreadTotal("lobbyen")));
        List<RtmMsg> stored = onDb(() -> AppDatabase.getInstance().getImDao().getRecentMsgs("lobbyen", RtmManager.currentUserId(), 0));
        assertEquals("hi all", stored.get(0).getText());

        // The reverse direction: a message sent through the session must reach the peer's channel
        // listener, recorded with sender id user_7.
        RtmMsg mine = new RtmMsg();
        mine.setMsgContent(RtmMsg.createTxtMsg("back"));
        session.sendMessage(mine);
        String got = channelInbox.poll(5, TimeUnit.SECONDS);
        assertTrue(got, got.startsWith("user_7:") && got.contains("back"));
    }

    @Test
    public void sentMessageReachesPeer() throws Exception {
        // The peer's inbox gets "user_7:" followed by the message's JSON text, which must carry
        // the content field "hi".
        RtmManager.sendPeerMessage("user_9", RtmMsg.createTxtMsg("hi").toString(), null);
        String got = peerInbox.poll(5, TimeUnit.SECONDS);
        assertTrue(got, got.startsWith("user_7:") && got.contains("\"content\":\"hi\""));
    }

    @Test
    public void blockedPeerMessageDoesNotArrive() throws Exception {
        int unread = onDb(() -> ChatLocalData.getInstance().getUnreadCount());
        // The peer is blocked before it sends. Since nothing should arrive, the test waits a fixed
        // second rather than for a condition, then checks that no "spam" was stored and that the
        // unread count is unchanged.
        RtmManager.markBlockingPeer("user_9");
        peerSends("spam");
        Thread.sleep(1000);
        for (RtmMsg msg : history()) {
            assertTrue(!"spam".equals(msg.getText()));
        }
        assertEquals(unread, (int) onDb(() -> ChatLocalData.getInstance().getUnreadCount()));
    }
}
