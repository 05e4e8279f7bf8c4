package com.vellara.mvp.ui.activity;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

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
public class LanguageActivityTest {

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

    private static View row(LanguageActivity screen, String name) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        waitFor(() -> findText(root, name) != null);
        return (View) findText(root, name).getParent();
    }

    @Test
    public void aChosenAppLanguageIsKeptAndShownSelected() throws Exception {
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class, opened(LanguageActivity.class)).setup().get();
        assertEquals(View.VISIBLE, row(screen, "English").findViewById(R.id.imgSelector).getVisibility());
        row(screen, "Bahasa Indonesia").findViewById(R.id.rlLanguageItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = null;
        for (androidx.fragment.app.Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            confirm = shown instanceof DialogFragment ? (DialogFragment) shown : confirm;
        }
        confirm.getDialog().findViewById(R.id.tvComfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, com.jess.arms.a.n.b_2.c().a());

        LanguageActivity reopened = Robolectric.buildActivity(LanguageActivity.class, opened(LanguageActivity.class)).setup().get();
        assertEquals(View.VISIBLE, row(reopened, "Bahasa Indonesia").findViewById(R.id.imgSelector).getVisibility());
        assertEquals(View.GONE, row(reopened, "English").findViewById(R.id.imgSelector).getVisibility());
    }
}
