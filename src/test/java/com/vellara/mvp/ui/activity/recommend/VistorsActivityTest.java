package com.vellara.mvp.ui.activity.recommend;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.battle.FollowTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VistorsActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("vellara.server", server.url());
        me.jessyan.retrofiturlmanager.RetrofitUrlManager.getInstance().setGlobalDomain(server.url());
        Screens.signIn("mine-session-1001");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The intent the Me tab starts (start(context) with isInitToolbar). */
    private static Intent opened(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("isInitToolbar", true);
    }

    private VistorsActivity openVisitors() {
        return Robolectric.buildActivity(VistorsActivity.class, opened(VistorsActivity.class)).setup().get();
    }

    private static FollowTextView followButton(VistorsActivity screen, String name) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        waitFor(() -> findText(root, name) != null);
        return ((View) findText(root, name).getParent()).findViewById(R.id.tvFollow);
    }

    // Borin visited Aria, and Aria follows Borin in the shared follow data.
    @Test
    public void aVisitorsFollowButtonUnfollowsAndItReadsBack() throws Exception {
        FollowTextView button = followButton(openVisitors(), "Borin");
        assertTrue(button.following);
        button.performClick();
        waitFor(() -> !server.seed("community").getAsJsonArray("follows").toString().contains("[1001,1002]"));
        waitFor(() -> !button.following);

        assertFalse(followButton(openVisitors(), "Borin").following);
    }
}
