package com.vellara.mvp.ui.activity.recommend;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.im.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LikeYouActivityTest {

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

    @Test
    public void whoLikedMeIsListedAndChatOpensWithThem() throws Exception {
        LikeYouActivity screen = Robolectric.buildActivity(LikeYouActivity.class, opened(LikeYouActivity.class)).setup().get();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> findText(root, "Borin") != null);
        ((View) findText(root, "Borin").getParent()).findViewById(R.id.tvChat).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }
}
