package com.vellara.mvp.ui.activity;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
public class AccountBindingActivityTest {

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

    private AccountBindingActivity openLinking() {
        return Robolectric.buildActivity(AccountBindingActivity.class, opened(AccountBindingActivity.class)).setup().get();
    }

    @Test
    public void aLinkedAccountIsListedAndUnlinkedWithATap() throws Exception {
        AccountBindingActivity screen = openLinking();
        View root = screen.getWindow().getDecorView();
        waitFor(() -> findText(root, "aria@example.org") != null);
        assertEquals("Aria", ((TextView) screen.findViewById(R.id.tvAccountName)).getText().toString());
        assertFalse(screen.findViewById(R.id.tvLinkedAccounts).isShown());

        findText(root, "aria@example.org").performClick();
        waitFor(() -> server.seed("mine").getAsJsonObject("linked_accounts").get("1001").getAsJsonArray().size() == 0);
        waitFor(() -> findText(root, "aria@example.org") == null);

        AccountBindingActivity reopened = openLinking();
        TextView none = reopened.findViewById(R.id.tvLinkedAccounts);
        waitFor(() -> "Aria".contentEquals(((TextView) reopened.findViewById(R.id.tvAccountName)).getText()));
        assertTrue(none.isShown());
        assertEquals(reopened.getString(R.string.STRID_account_not_linked), none.getText().toString());
    }
}
