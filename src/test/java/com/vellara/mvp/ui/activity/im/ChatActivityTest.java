package com.vellara.mvp.ui.activity.im;

import static com.vellara.Screens.server;
import static com.vellara.app.rtm.ChatPeers.chatToken;
import static com.vellara.app.rtm.ChatPeers.done;
import static com.vellara.app.rtm.ChatPeers.peer;
import static com.vellara.app.rtm.ChatPeers.signInAsSeven;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.vellara.Screens;
import com.vellara.app.rtm.RtmManager;
import com.vellara.mobile.R;

import io.agora.rtm.RtmClient;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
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
import org.robolectric.shadows.ShadowActivity;

/** The private chat, opened as a conversation row opens it (ChatActivity.start with the peer's RTM id and name). */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private RtmClient peer;
    private final LinkedBlockingQueue<String> peerInbox = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        // signed in as account 7 (RTM id user_7); user_9 is the other side
        signInAsSeven(server());
        CountDownLatch loggedIn = new CountDownLatch(1);
        RtmManager.init();
        RtmManager.login(chatToken(server()), done(loggedIn));
        assertTrue(loggedIn.await(5, TimeUnit.SECONDS));
        peer = peer(server(), "user_9", peerInbox);
    }

    @After
    public void tearDown() {
        System.clearProperty("vellara.upload");
        RtmManager.logout();
        peer.release();
    }

    private static ChatActivity openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("extra_user_id", "user_9");
        intent.putExtra("extra_user_name", "Nine");
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void sentMessageIsShownAndReachesThePeer() throws Exception {
        ChatActivity screen = openChat();
        View list = screen.findViewById(R.id.recyclerView);

        EditText box = screen.findViewById(R.id.editMsg);
        Screens.tap(box);
        // the empty box is at least a finger (48 dp) wide
        assertTrue(box.getWidth() + " px", box.getWidth() >= 48 * box.getResources().getDisplayMetrics().density);
        box.setText("hello nine");
        Screens.tap(screen.findViewById(R.id.imgSend));
        Screens.waitFor(() -> Screens.text(list).contains("hello nine\n"));
        String got = peerInbox.poll(5, TimeUnit.SECONDS);
        assertTrue(got, got != null && got.startsWith("user_7:") && got.contains("hello nine"));
    }

    @Test
    public void theGifButtonOpensTheGifs() throws Exception {
        ChatActivity screen = openChat();
        Screens.tap(screen.findViewById(R.id.imgGif));
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("gifs_dialog") != null);
    }

    @Test
    public void theToolbarsMoreButtonOpensTheSettingsSheetWhichNamesItsSwitches() throws Exception {
        ChatActivity screen = openChat();
        Screens.tap(screen.findViewById(R.id.action_menu_more));
        String sheet = Screens.text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(sheet, sheet.contains("Mute\nBlock\nSticky on top\nReport\nClear chat history"));
    }

    @Test
    public void aPickedPictureIsUploadedAndItsAddressReachesThePeer() throws Exception {
        // the upload goes to the stand-in
        URL url = new URL(server().url());
        System.setProperty("vellara.upload", url.getHost() + ":" + url.getPort());
        ChatActivity screen = openChat();
        Screens.tap(screen.findViewById(R.id.imgPhoto));
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        File picture = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Screens.waitFor(() -> peerInbox.peek() != null);
        String got = peerInbox.poll();
        assertTrue(got, got.startsWith("user_7:") && got.contains(server().url() + "/files/7/im/"));
    }
}
