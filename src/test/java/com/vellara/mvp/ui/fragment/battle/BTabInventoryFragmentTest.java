package com.vellara.mvp.ui.fragment.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.vellara.mobile.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * The battle tab's inventory page: the signed-in player sees the counts of their heroes and skins, and the
 * visibility switch they turn off reads back off when the page is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class BTabInventoryFragmentTest {

    private static StandInServer server;

    // Started before the first test's app: the app takes the server's address when it starts.
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("vellara.server", server.url());
    }

    @Before
    public void storeSession() throws Exception {
        // Signed in the way the app keeps it: the session keys of player 1001 of the battle seed,
        Context context = RuntimeEnvironment.getApplication();
        com.jess.arms.e.j.a(context).a("sp_session_key", "battle-session-1001");
        com.jess.arms.e.j.a(context).a("sp_ml_session_key", "ml-1001");
        // and the account the app saves at sign-in (Account2.saveToPrefs).
        com.jess.arms.e.j.a(context).a("sp_account", "{\"accountId\":1001,\"accountName\":\"Ravenlock\",\"sessionKey\":\"battle-session-1001\"}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private BTabInventoryFragment showInventory() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        BTabInventoryFragment fragment = BTabInventoryFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView heroCount = fragment.getView().findViewById(R.id.tvHeroCount);
        waitFor(() -> "5".contentEquals(heroCount.getText()));
        return fragment;
    }

    @Test
    public void theInventorySwitchReadsBackChanged() throws Exception {
        BTabInventoryFragment fragment = showInventory();
        assertEquals("5", ((TextView) fragment.getView().findViewById(R.id.tvSkinCount)).getText().toString());
        SwitchCompat visible = fragment.getView().findViewById(R.id.switchInventory);
        assertTrue(visible.isChecked());

        visible.performClick();
        waitFor(() -> server.seed("battle").getAsJsonObject("players").getAsJsonObject("1001").get("show_inventory").getAsInt() == 0);

        SwitchCompat again = showInventory().getView().findViewById(R.id.switchInventory);
        assertFalse(again.isChecked());
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
