/*
 * Drives the app's messaging service with hand-built FCM messages and checks what it posts to the
 * notification manager. post builds the Bundle the RemoteMessage constructor reads and hands it to
 * a service Robolectric sets up. It then finds the posted notification by its title, which joins
 * the route and the channel so that each call's notification can be told apart. The tests fire
 * each notification's content intent and read the started activity from the application's shadow,
 * or, for the battle route, read the visible tab of a main screen that is already running.
 */
package com.vellara.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.vellara.Screens;
import com.vellara.app.service.MTFirebaseMessageService;
import com.vellara.mvp.ui.activity.MainActivity;
import com.vellara.mvp.ui.activity.community.CommunityDetailActivity;
import com.vellara.mvp.ui.activity.community.MyMessageActivity;
import com.vellara.mvp.ui.activity.user.FollowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push as FCM hands it to the app's service: the route's notification is posted, and its tap opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /** A message with a notification part (a channel id where given) and the route in its data; the posted one. */
    private static Notification post(String route, String channel) {
        // The title is the key the loop below matches on: for route "/follow" and no channel it is
        // "/follow on null", and with a channel it is "/follow on news".
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", route + " on " + channel);
        message.putString("gcm.n.body", "news");
        if (channel != null) {
            message.putString("gcm.n.android_channel_id", channel);
        }
        message.putString("route", route);
        // onMessageReceived is called directly rather than through FCM delivery, so it runs on the
        // test thread and its notification is already posted when the manager is read on the next
        // line.
        Robolectric.setupService(MTFirebaseMessageService.class).onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            if ((route + " on " + channel).contentEquals(shown.extras.getCharSequence(Notification.EXTRA_TITLE))) {
                // This holds for calls with and without a channel id, so a message that names no
                // channel must still be posted on a channel the app has created.
                assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
                return shown;
            }
        }
        // Reached when no posted notification carries this title, for example when the service
        // posts nothing for the route.
        throw new AssertionError("not posted: " + route);
    }

    @Test
    public void eachRoutesNotificationPostsWithOrWithoutAChannelAndItsTapOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[][] routes = {{"/community/CommunityDetail?id=7", CommunityDetailActivity.class.getName()},
                {"/follow", FollowActivity.class.getName()}, {"/message/comments", MyMessageActivity.class.getName()},
                {"/message/like", MyMessageActivity.class.getName()}};
        // Each route runs once without a channel id and once with "news", eight posts in all.
        // getNextStartedActivity removes the intent it returns, so each step reads only the
        // activity its own tap started.
        for (String channel : new String[]{null, "news"}) {
            for (String[] route : routes) {
                post(route[0], channel).contentIntent.send();
                Intent opened = shadowOf(app).getNextStartedActivity();
                assertEquals(route[1], opened.getComponent().getClassName());
                // resolveActivity shows that the target is declared in the manifest, not only
                // named in the intent.
                assertNotNull(app.getPackageManager().resolveActivity(opened, 0));
            }
        }
    }

    @Test
    public void tappingABattleNotificationShowsTheBattleTab() throws Exception {
        Screens.signIn("session-1001");
        // The signed-in main screen is built and running before the post. The looper is idled
        // after the tap, so the tab switch the tap causes has run before the fragment is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        post("/battle", "battle").contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The test takes the fragment tagged tab2 as the battle tab, and it must both exist and be
        // visible.
        Fragment battle = main.getSupportFragmentManager().findFragmentByTag("tab2");
        assertTrue(battle != null && battle.isVisible());
    }

    @Test
    public void twoPushesForTwoPostsOpenTheirOwnPosts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Two notifications go to the same screen with different ids. Firing the second and then
        // the first must give 5 and then 3, so each pending intent keeps its own extras.
        Notification first = post("/community/CommunityDetail?id=3", "news");
        Notification second = post("/community/CommunityDetail?id=5", "news");
        second.contentIntent.send();
        assertEquals(5, shadowOf(app).getNextStartedActivity().getIntExtra("intent_param_topic_id", 0));
        first.contentIntent.send();
        assertEquals(3, shadowOf(app).getNextStartedActivity().getIntExtra("intent_param_topic_id", 0));
    }
}
