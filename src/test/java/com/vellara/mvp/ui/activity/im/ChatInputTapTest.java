package com.vellara.mvp.ui.activity.im;

import static com.vellara.Screens.server;
import static com.vellara.app.rtm.ChatPeers.done;
import static com.vellara.app.rtm.ChatPeers.peer;
import static com.vellara.app.rtm.ChatPeers.signInAsSeven;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.vellara.Screens;
import com.vellara.app.rtm.RtmManager;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.MainActivity;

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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat input's box and its send, picture and GIF buttons, tapped as a finger does, in a private chat and in a channel. */
@RunWith(RobolectricTestRunner.class)
public class ChatInputTapTest {
    private RtmClient peer;
    private final LinkedBlockingQueue<String> inbox = new LinkedBlockingQueue<>();

    @After
    public void tearDown() {
        RtmManager.logout();
        if (peer != null) {
            peer.release();
        }
    }

    /** Account 7 signed in, and the main screen's chat client logged in; user_9 is the other side. */
    private MainActivity mainScreenWithChat() throws Exception {
        com.jess.arms.e.j.a(RuntimeEnvironment.getApplication()).a("sp_last_version",
                com.vellara.app.utils.AppUtils.getVersionName(RuntimeEnvironment.getApplication()));
        signInAsSeven(server());
        peer = peer(server(), "user_9", inbox);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitFor(RtmManager::isConnected);
        return main;
    }

    private static ChatActivity openChat(MainActivity main) {
        Intent intent = new Intent(main, ChatActivity.class).putExtra("isInitToolbar", true)
                .putExtra("extra_user_id", "user_9").putExtra("extra_user_name", "Nine");
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** Taps the empty box, which is at least a finger (48 dp) wide, and types the line. */
    private static void type(EditText box, String line) {
        Screens.tap(box);
        assertTrue(box.getWidth() + " px", box.getWidth() >= 48 * box.getResources().getDisplayMetrics().density);
        box.setText(line);
    }

    @Test
    public void aPrivateLineIsSentByTappingSend() throws Exception {
        ChatActivity chat = openChat(mainScreenWithChat());
        type(chat.findViewById(R.id.editMsg), "hello nine");
        Screens.tap(chat.findViewById(R.id.imgSend));
        String got = inbox.poll(5, TimeUnit.SECONDS);
        assertTrue(got, got != null && got.startsWith("user_7:") && got.contains("hello nine"));
    }

    @Test
    public void thePictureAndGifButtonsOpenTheirPickers() throws Exception {
        ChatActivity chat = openChat(mainScreenWithChat());
        Screens.tap(chat.findViewById(R.id.imgPhoto));
        assertEquals(Intent.ACTION_PICK, shadowOf(chat).getNextStartedActivityForResult().intent.getAction());
        Screens.tap(chat.findViewById(R.id.imgGif));
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag("gifs_dialog"));
    }

    @Test
    public void aChannelLineIsSentByTappingSend() throws Exception {
        MainActivity main = mainScreenWithChat();
        RtmChannel lobby = peer.createChannel("lobbyen", new RtmChannelListener() {
            public void onMemberCountUpdated(int n) {
            }

            public void onAttributesUpdated(List<RtmChannelAttribute> a) {
            }

            public void onMessageReceived(RtmMessage m, RtmChannelMember from) {
                inbox.add(from.getUserId() + ":" + m.getText());
            }

            public void onMemberJoined(RtmChannelMember m) {
            }

            public void onMemberLeft(RtmChannelMember m) {
            }
        });
        CountDownLatch joined = new CountDownLatch(1);
        lobby.join(done(joined));
        assertTrue(joined.await(5, TimeUnit.SECONDS));
        Intent open = new Intent(main, ChannelChatActivity.class).putExtra("isInitToolbar", true)
                .putExtra("extra_channel_id", "lobbyen").putExtra("extra_channel_name", "Lobby");
        ChannelChatActivity chat = Robolectric.buildActivity(ChannelChatActivity.class, open).setup().get();
        Screens.waitFor(() -> chat.findViewById(R.id.editMsg) != null);
        // a channel takes one line each 3 s (counted from the device's start)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        type(chat.findViewById(R.id.editMsg), "hello lobby");
        Screens.tap(chat.findViewById(R.id.imgSend));
        String got = inbox.poll(5, TimeUnit.SECONDS);
        assertTrue(got, got != null && got.startsWith("user_7:") && got.contains("hello lobby"));
    }
}
