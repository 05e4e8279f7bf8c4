/*
 * Robolectric tests of the one-to-one chat screen, driven the way a player would use it. setUp
 * signs in with role 7711 and waits for the RTM connection. It then logs in a second RTM client as
 * user_9, and every message that client receives lands in peerInbox. openChat has that peer write
 * "hi" so the messages tab lists Nine, taps the row, and builds the chat from the intent the tap
 * started. Each test then checks both what the screen lists and what reached the peer. tearDown
 * destroys any open chat, logs the player out and releases the peer, so the next test starts with
 * no chat reading the old peer.
 */
package com.vellara.mvp.ui.activity.im;

import static com.vellara.Screens.server;
import static com.vellara.app.rtm.ChatPeers.peer;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.vellara.Screens;
import com.vellara.app.localData.Account2;
import com.vellara.app.rtm.RtmManager;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.MainActivity;
import com.vellara.mvp.ui.widget.IMPhoto;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The private chat of a player signed in on the sign-in screen, opened from the messages tab's row of user_9 (Nine). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatActivityTest {
    /**
     * Main screen from the sign-in; the sticky-on-top test reopens the chat from its messages tab.
     */
    private MainActivity main;
    /**
     * Player's RTM id. The peer sends to it, and the prefix checks expect every message that
     * reaches the peer to start with it and a colon.
     */
    private String me;
    /**
     * Chat client logged in as user_9, created anew in each setUp and released in tearDown.
     */
    private RtmClient peer;
    /**
     * Stays null until openChat builds the chat, which is why tearDown checks it before
     * destroying.
     */
    private ActivityController<ChatActivity> chat;
    /**
     * Filled by the peer's client; tests poll it with a timeout or wait on peek, so a message that
     * never arrives fails the test rather than blocking it.
     */
    private final LinkedBlockingQueue<String> peerInbox = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        main = Screens.signInByReturnLink(7711);
        // The id is read only after RtmManager reports a connection, so me comes from a logged-in
        // client.
        Screens.waitFor(RtmManager::isConnected);
        me = RtmManager.currentUserId();
        peer = peer(server(), "user_9", peerInbox);
    }

    @After
    public void tearDown() {
        // Set only by aPickedPictureIsShownOnBothScreens; clearing it keeps later tests from
        // uploading to that address.
        System.clearProperty("vellara.upload");
        // the player leaves the chat, so its screen no longer reads what the next test's peer writes
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        RtmManager.logout();
        peer.release();
    }

    /**
     * Sends raw text with a null result callback, so it returns without waiting for delivery;
     * callers wait on the screen instead.
     */
    private void peerSends(String text) {
        RtmMessage message = peer.createMessage();
        message.setText(text);
        peer.sendMessageToPeer(me, message, null);
    }

    /** Nine writes to the player; the messages tab lists Nine, whose row opens the chat. */
    private ChatActivity openChat() throws Exception {
        // rowOfAMessage returns Nine's row once the list is still; its parent is the list, which
        // gives the root view to tap in.
        View list = (View) ConversationListTest.rowOfAMessage(main, peer, "Nine", "hi").getParent();
        Screens.tap(list.getRootView(), () -> Screens.row(list, "Nine"));
        // Building from the intent the tap started gives the chat the extras the row put in; setup
        // runs it through create, start and resume.
        chat = Robolectric.buildActivity(ChatActivity.class, Screens.nextStarted(ChatActivity.class)).setup();
        // Waits until the last row is the peer's "hi", so every test starts from a known last row.
        Screens.waitFor(() -> Screens.text(chat.get().findViewById(R.id.recyclerView)).endsWith("hi\n"));
        return chat.get();
    }

    private static int rows(ChatActivity screen) {
        // Counts adapter items, not laid-out children, so rows scrolled off screen are counted
        // too.
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** The chat gets a row after the first ones, whose picture is shown and loaded from its address. */
    private static void aRowShowsItsPicture(ChatActivity screen, int first) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Waits for exactly one new row: with first = 2 the adapter must reach 3 items.
        Screens.waitFor(() -> rows(screen) == first + 1);
        list.scrollToPosition(first);
        // A row off screen has no view holder, so the list is scrolled to it and the test waits
        // until one is bound.
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(first) != null);
        IMPhoto photo = list.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.imgPhoto);
        assertTrue(photo.isShown() && photo.getWidth() > 0 && photo.getHeight() > 0);
        // A new Glide target over the same image view reads the request Glide attached to that
        // view.
        Request load = new DrawableImageViewTarget(photo.getImageView()).getRequest();
        Screens.waitFor(() -> !load.isRunning());
        // Waiting until the request stops running and then requiring completion makes a failed
        // load fail the test.
        assertTrue(load.isComplete());
    }

    @Test
    public void sentMessageIsShownAndReachesThePeer() throws Exception {
        ChatActivity screen = openChat();
        View list = screen.findViewById(R.id.recyclerView);
        View panel = screen.findViewById(R.id.chatInputPanel);

        EditText box = screen.findViewById(R.id.editMsg);
        Screens.tap(box);
        // the empty box is at least a finger (48 dp) wide
        assertTrue(box.getWidth() + " px", box.getWidth() >= 48 * box.getResources().getDisplayMetrics().density);
        box.setText("hello nine");
        // the sticker panel open leaves the send button and the list the height of the sent row and the one before
        Screens.tap(panel.findViewById(R.id.cbSticker));
        Screens.tap(panel.findViewById(R.id.imgSend));
        Screens.waitFor(() -> Screens.text(list).contains("hello nine\n"));
        // Heights of the peer's row and the sent row; with rows of 60 and 70 px the list must be
        // at least 130 px tall while the sticker panel shows.
        int rows = Screens.row(list, "hi").getHeight() + Screens.row(list, "hello nine").getHeight();
        assertTrue(list.getHeight() + " < " + rows, panel.findViewById(R.id.layoutSticker).isShown() && list.getHeight() >= rows);
        String got = peerInbox.poll(5, TimeUnit.SECONDS);
        // A null poll means nothing reached the peer within 5 s; the "me:" prefix shows the player
        // sent it.
        assertTrue(got, got != null && got.startsWith(me + ":") && got.contains("hello nine"));
    }

    @Test
    public void aGifFoundByItsNameIsPickedAndShown() throws Exception {
        ChatActivity screen = openChat();
        // Row count before the pick, so aRowShowsItsPicture waits for exactly one more.
        int first = rows(screen);
        View panel = screen.findViewById(R.id.chatInputPanel);
        Screens.tap(panel.findViewById(R.id.cbSticker));
        Screens.tap(panel.findViewById(R.id.imgGif));
        View gifs = ((Fragment) screen.getSupportFragmentManager().findFragmentByTag("gifs_dialog")).requireView();
        // The dialog's first child is taken as its search box.
        EditText search = (EditText) ((ViewGroup) gifs).getChildAt(0);
        search.setText("voice");
        // Fires the keyboard's search action, which is what starts the search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitFor(() -> Screens.findText(gifs, "voice wave") != null);
        // The label's parent is the tapped result row.
        Screens.tap((View) Screens.findText(gifs, "voice wave").getParent());
        Screens.waitFor(() -> peerInbox.peek() != null);
        // The peeked message is the failure text; the message must carry the GIF's address on the
        // test server.
        assertTrue(peerInbox.peek(), peerInbox.poll().contains(server().url() + "/gifs/voice_wave.gif"));
        aRowShowsItsPicture(screen, first);
    }

    @Test
    public void theToolbarsMoreButtonOpensTheSettingsSheetWhichNamesItsSwitches() throws Exception {
        ChatActivity screen = openChat();
        Screens.tap(screen.findViewById(R.id.action_menu_more));
        String sheet = Screens.text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(sheet, sheet.contains("Mute\nBlock\nSticky on top\nReport\nClear chat history"));
    }

    @Test
    public void stickyOnTopTurnedOnInTheSheetIsStillOnWhenTheChatIsOpenedAgain() throws Exception {
        ChatActivity screen = openChat();
        Screens.tap(screen.findViewById(R.id.action_menu_more));
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.switchStickyTop));
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.imgClose));
        // Leaving and destroying the chat means the reopened screen must get the switch from what
        // was saved, not from a screen still in memory.
        screen.onBackPressed();
        chat.pause().stop().destroy();

        // opened again from Nine's row, the sheet shows sticky on top on
        View messages = main.getSupportFragmentManager().findFragmentByTag("tab3").requireView();
        Screens.tap(messages.getRootView(), () -> Screens.row(messages, "Nine"));
        chat = Robolectric.buildActivity(ChatActivity.class, Screens.nextStarted(ChatActivity.class)).setup();
        Screens.waitFor(() -> Screens.text(chat.get().findViewById(R.id.recyclerView)).endsWith("hi\n"));
        Screens.tap(chat.get().findViewById(R.id.action_menu_more));
        android.widget.Checkable sticky = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.switchStickyTop);
        // Waits instead of asserting, since the switch may be set after the sheet first shows.
        Screens.waitFor(sticky::isChecked);
    }

    @Test
    public void aPickedPictureIsShownOnBothScreens() throws Exception {
        // the upload goes to the stand-in
        URL url = new URL(server().url());
        // host:port of the test server; tearDown clears it.
        System.setProperty("vellara.upload", url.getHost() + ":" + url.getPort());
        ChatActivity screen = openChat();
        int first = rows(screen);
        View panel = screen.findViewById(R.id.chatInputPanel);
        Screens.tap(panel.findViewById(R.id.cbSticker));
        Screens.tap(panel.findViewById(R.id.imgPhoto));
        // The picker the photo button started; its intent is the one the result is returned to.
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        File picture = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 PNG written to the cache is the picked picture.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns RESULT_OK with the file's Uri, as a gallery picking it would.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Screens.waitFor(() -> peerInbox.peek() != null);
        String got = peerInbox.poll();
        // The uploaded picture's address is on the server under /files/, the account id and /im/.
        assertTrue(got, got.startsWith(me + ":") && got.contains(server().url() + "/files/" + Account2.getInstance(screen).getAccountId() + "/im/"));
        aRowShowsItsPicture(screen, first);
        // what reached the peer is drawn as the peer's screen draws it: sent back, it is Nine's row here
        peerSends(got.substring(me.length() + 1));
        aRowShowsItsPicture(screen, first + 1);
    }
}
