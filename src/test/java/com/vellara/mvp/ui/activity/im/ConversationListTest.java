package com.vellara.mvp.ui.activity.im;

import static com.vellara.Screens.server;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Checkable;

import com.vellara.Screens;
import com.vellara.app.rtm.ChatPeers;
import com.vellara.app.rtm.RtmManager;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.im.MessageContent;
import com.vellara.mvp.ui.activity.MainActivity;
import com.vellara.mvp.ui.fragment.conversation.MessageFragment;

import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The messages tab's conversation list of a player signed in on the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {
    private RtmClient peer;

    @After
    public void tearDown() {
        RtmManager.logout();
        if (peer != null) {
            peer.release();
        }
    }

    /** Signed in on the sign-in screen (the game's return link for a new role): the main screen, its chat logged in. */
    private static MainActivity signIn(int roleId) throws Exception {
        MainActivity main = Screens.signInByReturnLink(roleId);
        waitFor(RtmManager::isConnected);
        return main;
    }

    private static View messagesTab(MainActivity main) {
        Screens.tap(main.findViewById(R.id.tvMainTab3));
        return ((MessageFragment) main.getSupportFragmentManager().findFragmentByTag("tab3")).requireView();
    }

    /**
     * The peer writes the text to the player under the name; the messages tab lists the name: its row, once the list,
     * loaded again on each event the message raises, is still.
     */
    static View rowOfAMessage(MainActivity main, RtmClient peer, String name, String text) throws Exception {
        MessageContent content = MessageContent.parseMessageContent(text, 0);
        content.setNickName(name);
        RtmMessage message = peer.createMessage();
        message.setText(content.toString());
        peer.sendMessageToPeer(RtmManager.currentUserId(), message, null);
        View messages = messagesTab(main);
        return Screens.still(messages.getRootView(), () -> Screens.row(messages, name));
    }

    @Test
    public void theBuiltInRowsStayWhenAMessageArrives() throws Exception {
        MainActivity main = signIn(7701);
        View messages = messagesTab(main);
        waitFor(() -> Screens.findText(messages, "System notices") != null && Screens.findText(messages, "New friends") != null);

        // Aria writes to the player: the list loads again and lists her.
        peer = ChatPeers.peer(server(), "user_1001", null);
        View row = rowOfAMessage(main, peer, "Aria", "hello there");
        assertTrue(Screens.findText(messages, "System notices") != null && Screens.findText(messages, "New friends") != null);
        // her one unread message counts on the tab and on her row; read, both clear
        View tabCount = main.findViewById(R.id.llMainTabs).findViewById(R.id.tvUnReads);
        waitFor(() -> Screens.text(tabCount).equals("1\n"));
        assertEquals("Aria\n1\n", Screens.text(row));
        Screens.tap(messages.getRootView(), () -> Screens.row(messages, "Aria"));
        Robolectric.buildActivity(ChatActivity.class, Screens.nextStarted(ChatActivity.class)).setup().get().onBackPressed();
        waitFor(() -> !tabCount.isShown() && Screens.text(Screens.row(messages, "Aria")).equals("Aria\n"));
    }

    @Test
    public void theLobbyThePlayerIsInHasTheOnlyLobbyRow() throws Exception {
        // With the messages tab opened, the home tab's lobby entry opens the lobby (its English channel): its row shows
        MainActivity main = signIn(7702);
        View messages = messagesTab(main);
        waitFor(() -> Screens.findText(messages, "New friends") != null);
        Screens.tap(main.findViewById(R.id.tvMainTab0));
        View lobby = main.findViewById(R.id.chatEntry0);
        waitFor(() -> Screens.text(lobby).startsWith("Lobby\n"));
        Screens.tap(lobby);
        Robolectric.buildActivity(ChannelChatActivity.class, Screens.nextStarted(ChannelChatActivity.class)).setup().get().onBackPressed();
        messagesTab(main);
        waitFor(() -> Screens.findText(messages, "English") != null);

        // opened from its row, its title switches the language: the row follows
        Screens.tap(messages.getRootView(), () -> Screens.row(messages, "English"));
        ChannelChatActivity chat = Robolectric.buildActivity(ChannelChatActivity.class, Screens.nextStarted(ChannelChatActivity.class)).setup().get();
        waitFor(() -> RtmManager.isChannelConnected("lobbyen"));
        Screens.tap(chat.findViewById(R.id.layoutTitle));
        View picker = ShadowDialog.getLatestDialog().findViewById(R.id.languagePicker);
        Screens.drag(picker, -picker.getHeight() / 5f);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.llFinish));
        waitFor(() -> RtmManager.isChannelConnected("lobbyes"));
        chat.onBackPressed();
        waitFor(() -> Screens.findText(messages, "Español") != null && Screens.findText(messages, "English") == null);
        assertEquals(null, Screens.findText(messages, "Lobby"));
    }

    /** The messages tab's more button opens the sheet of push notification switches. */
    private static Dialog pushSheet(MainActivity main) {
        messagesTab(main);
        Screens.tap(main.findViewById(R.id.action_menu_more));
        return ShadowDialog.getLatestDialog();
    }

    private static boolean on(Dialog sheet, int id) {
        return ((Checkable) sheet.findViewById(id)).isChecked();
    }

    /** What the server keeps of the players' client settings. */
    private static String stored() {
        return server().seed("messages").get("client_settings").toString();
    }

    @Test
    public void pushSwitchesTurnedOffStayOffWhenTheAppStartsAgain() throws Exception {
        MainActivity main = signIn(7703);
        Dialog first = pushSheet(main);
        Screens.tap(first.findViewById(R.id.switchRSM));
        waitFor(() -> stored().contains("message"));
        first.dismiss();

        // started again, the sheet shows message notifications off; channel notifications turned off, both stay off
        Dialog again = pushSheet(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> !on(again, R.id.switchRSM) && on(again, R.id.switchRSC) && on(again, R.id.switchRSL));
        Screens.tap(again.findViewById(R.id.switchRSL));
        waitFor(() -> stored().contains("channel"));
        again.dismiss();
        Dialog third = pushSheet(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> !on(third, R.id.switchRSM) && on(third, R.id.switchRSC) && !on(third, R.id.switchRSL));
    }
}
