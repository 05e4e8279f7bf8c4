package com.vellara.mvp.ui.activity.recommend;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.Screens;
import com.vellara.mobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RecomAccountActivityTest {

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

    private RecomAccountActivity openRecommended() {
        return Robolectric.buildActivity(RecomAccountActivity.class, opened(RecomAccountActivity.class)).setup().get();
    }

    // Aria follows Borin already: Cass is the one recommended.
    @Test
    public void followingARecommendedAccountTakesItOffTheList() throws Exception {
        RecomAccountActivity screen = openRecommended();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> findText(root, "Cass") != null);
        assertNull(findText(root, "Borin"));
        ((View) findText(root, "Cass").getParent()).findViewById(R.id.tvFollow).performClick();
        waitFor(() -> server.seed("community").getAsJsonArray("follows").toString().contains("[1001,1003]"));

        RecomAccountActivity reopened = openRecommended();
        RecyclerView list = reopened.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertNull(findText(reopened.getWindow().getDecorView(), "Cass"));
    }
}
