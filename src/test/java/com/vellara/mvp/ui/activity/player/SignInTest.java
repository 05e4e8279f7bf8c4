package com.vellara.mvp.ui.activity.player;

import static com.vellara.Screens.listed;
import static com.vellara.Screens.screen;
import static com.vellara.Screens.server;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.vellara.Screens;
import com.vellara.app.localData.Account2;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.MainActivity;
import com.vellara.mvp.ui.activity.NoticeActActivity;
import com.vellara.mvp.ui.activity.community.CommunityDetailActivity;
import com.vellara.mvp.ui.activity.community.PublishActivity;
import com.vellara.mvp.ui.activity.esport.EsportVideoActivity;
import com.vellara.mvp.ui.activity.recommend.TeammateConfigActivity;
import com.vellara.mvp.ui.activity.recommend.TeammateMatchActivity;
import com.vellara.mvp.ui.fragment.agenda.EsportVideoDiscussionFragment;
import com.vellara.mvp.ui.fragment.battle.BTabStatisticsFragment;
import com.vellara.mvp.ui.fragment.conversation.MessageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A player who signs in on the sign-in screen (by the game's return link) and not with a session of the seed:
 * every part of the server knows the account the sign-in gave, a new one for a new role.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /** A new App's start: Facebook's SDK is up, as the manifest's init provider starts it on a device. */
    @Before
    public void facebookStarted() {
        com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
    }

    /** The sign-in screen opened by the game's return link for the role; it signs in and opens the main screen. */
    private static MainActivity signInByTheGame(int roleId) throws Exception {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), AddCharacterActivity.class)
                .setData(Uri.parse("vellara://link?roleId=" + roleId + "&zoneId=3102&token=t"));
        Robolectric.buildActivity(AddCharacterActivity.class, link).setup();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Whether one of the list's rows opens the system notices when tapped. */
    private static boolean opensNotices(RecyclerView rows) {
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            rows.getChildAt(i).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && NoticeActActivity.class.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aNewPlayerPublishesCommentsLikesInvitesChatsAndHasTheSystemNotice() throws Exception {
        MainActivity main = signInByTheGame(7777);
        int player = Account2.getInstance(main).getAccountId();
        // The usage the app reports (the sign-in screen's with it) is kept.
        waitFor(() -> server().seed("start").getAsJsonArray("usage_reports").size() > 0);

        // The messages tab: the unread system notice has its row, which opens the notices.
        main.findViewById(R.id.tvMainTab3).performClick();
        MessageFragment messages = (MessageFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
        waitFor(() -> opensNotices(messages.getView() == null ? null : messages.getView().findViewById(R.id.recyclerView)));

        // The community tab recommends accounts to follow (a row among the posts); its publish button writes a post,
        // which its author likes and comments on.
        main.findViewById(R.id.tvMainTab1).performClick();
        waitFor(() -> listed(main, "Haze"));
        main.findViewById(R.id.imgPublish).performClick();
        PublishActivity publish = next(main, PublishActivity.class);
        ((EditText) publish.findViewById(R.id.edtTitle)).setText("A new player's first post");
        ((EditText) publish.findViewById(R.id.edtContent)).setText("Hello from a new player.");
        publish.findViewById(R.id.btnPublish).performClick();
        waitFor(publish::isFinishing);
        JsonArray topics = server().seed("community").getAsJsonArray("topics");
        int written = topics.get(topics.size() - 1).getAsJsonObject().get("topic_id").getAsInt();
        CommunityDetailActivity post = Robolectric.buildActivity(CommunityDetailActivity.class,
                new Intent(main, CommunityDetailActivity.class).putExtra("intent_param_topic_id", written)).setup().get();
        waitFor(() -> screen(post).contains("A new player's first post") && post.findViewById(R.id.tvLikesCount) != null);
        post.findViewById(R.id.rlLike).performClick();
        waitFor(() -> "1".contentEquals(((TextView) post.findViewById(R.id.tvLikesCount)).getText()));
        post.findViewById(R.id.rlInputPannel).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edtInputComment)).setText("First comment on it");
        input.findViewById(R.id.btnSendComment).performClick();
        waitFor(() -> listed(post, "First comment on it"));

        TeammateConfigActivity config = Robolectric.buildActivity(TeammateConfigActivity.class,
                new Intent(main, TeammateConfigActivity.class).putExtra("isInitToolbar", true)).setup().get();
        waitFor(() -> TeammateConfigActivity.teammateConfig.gameMode == 2);
        config.findViewById(R.id.tvGo).performClick();
        TeammateMatchActivity match = next(config, TeammateMatchActivity.class);
        waitFor(() -> screen(match).contains("Kestrel"));
        match.findViewById(R.id.btnTeammateLike).performClick();
        JsonArray invite = new JsonArray();
        invite.add(player);
        invite.add(2001);
        waitFor(() -> server().seed("search").getAsJsonArray("invites").contains(invite));

        Intent live = new Intent(main, EsportVideoActivity.class).putExtra("extra_match_tag_id", 2)
                .putExtra("extra_match_start_at", System.currentTimeMillis() - 10 * 60 * 1000L);
        EsportVideoActivity video = Robolectric.buildActivity(EsportVideoActivity.class, live).setup().get();
        ((ViewPager) video.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> screen(video).contains("Go Wolves!"));
        for (Fragment f : video.getSupportFragmentManager().getFragments()) {
            if (f instanceof EsportVideoDiscussionFragment) {
                ((EditText) f.getView().findViewById(R.id.editMsg)).setText("Good luck both");
                f.getView().findViewById(R.id.btnSend).performClick();
            }
        }
        // The discussion reads the chat again every 3 s.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        waitFor(() -> screen(video).contains("ml: Good luck both"));
    }

    @Test
    public void aRoleTheServerHoldsSignsInItsAccountWithItsBattleRecord() throws Exception {
        MainActivity main = signInByTheGame(1002);
        // Kestrel's account, whose matches the battle tab lists.
        assertEquals(1002, Account2.getInstance(main).getAccountId());
        main.findViewById(R.id.tvMainTab2).performClick();
        waitFor(() -> listed(main, "5 / 3 / 9"));
    }
}
