package com.vellara.mvp.ui.activity.mine;

import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.TabMineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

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

    @Test
    public void anEditedNameIsSavedAndReadBack() throws Exception {
        com.vellara.Screens.signIn("mine-session-1001");
        // Reached from the Me tab, whose profile has loaded: a tap on the name opens the profile editor.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        TabMineFragment me = new TabMineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        TextView meName = me.getView().findViewById(R.id.tvAccountName);
        waitFor(() -> "Aria".contentEquals(meName.getText()));
        meName.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, opened).setup().get();
        EditText name = screen.findViewById(R.id.editName);
        waitFor(() -> "Aria".contentEquals(name.getText()));
        name.setText("Aria the Bold");
        screen.findViewById(R.id.tvDone).performClick();
        // Saved, the profile is read again and the editor closes.
        waitFor(screen::isFinishing);
        assertEquals("Aria the Bold", server.seed("mine").getAsJsonArray("users").get(0)
                .getAsJsonObject().get("nick_name").getAsString());

        AccountActivity reopened = Robolectric.buildActivity(AccountActivity.class, opened).setup().get();
        EditText shown = reopened.findViewById(R.id.editName);
        waitFor(() -> "Aria the Bold".contentEquals(shown.getText()));
        assertEquals("Aria the Bold", shown.getText().toString());
    }
}
