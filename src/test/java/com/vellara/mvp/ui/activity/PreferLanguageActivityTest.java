package com.vellara.mvp.ui.activity;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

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
public class PreferLanguageActivityTest {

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

    /** The intent the settings popup starts (start(context) with isInitToolbar). */
    private static Intent opened(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("isInitToolbar", true);
    }

    private PreferLanguageActivity openPreferred() {
        return Robolectric.buildActivity(PreferLanguageActivity.class, opened(PreferLanguageActivity.class)).setup().get();
    }

    @Test
    public void preferredPostLanguagesAreSavedAndReadBack() throws Exception {
        PreferLanguageActivity screen = openPreferred();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> findText(root, "Tagalog") != null);
        ((View) findText(root, "Tagalog").getParent()).findViewById(R.id.rlLanguageItem).performClick();
        screen.findViewById(R.id.tvDone).performClick();
        waitFor(screen::isFinishing);
        assertTrue(server.seed("mine").getAsJsonObject("prefer_lan").get("1001").toString().contains("\"en\""));

        PreferLanguageActivity reopened = openPreferred();
        View again = reopened.getWindow().getDecorView();
        waitFor(() -> findText(again, "English") != null);
        assertNotNull(findText(again, "Bahasa Indonesia"));
        assertNull(findText(again, "Tagalog"));
    }
}
