package com.vellara.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vellara.mobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TabMineFragmentTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("vellara.server", server.url());
        // The app reads vellara.server once per process, before this test's server exists: send its requests here.
        me.jessyan.retrofiturlmanager.RetrofitUrlManager.getInstance().setGlobalDomain(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void signIn(android.content.Context context) {
        com.jess.arms.e.j.a(context).a("sp_session_key", "mine-session-1001");
        com.jess.arms.e.j.a(context).b("sp_last_login_method", 1);
    }

    private TabMineFragment showMeTab() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().setTheme(R.style.AppTheme);
        TabMineFragment fragment = new TabMineFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void signedInMeTabShowsTheProfileFromTheServer() throws Exception {
        signIn(org.robolectric.RuntimeEnvironment.getApplication());
        TabMineFragment fragment = showMeTab();
        TextView name = fragment.getView().findViewById(R.id.tvAccountName);
        TextView following = fragment.getView().findViewById(R.id.tvFollowing);
        waitFor(() -> "Aria".contentEquals(name.getText()));
        assertEquals("Aria", name.getText().toString());
        // Aria follows Borin in the shared follow data.
        assertEquals("1", following.getText().toString());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.llNotLogin).getVisibility());
    }

    @Test
    public void guestSeesNotLoggedInAndFollowListsStayShut() throws Exception {
        TabMineFragment fragment = showMeTab();
        waitFor(() -> false);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.llNotLogin).getVisibility());
        fragment.getView().findViewById(R.id.llFollowers).performClick();
        assertTrue(shadowOf(fragment.getActivity()).getNextStartedActivity() == null);
    }
}
