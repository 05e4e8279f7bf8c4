package com.vellara.mvp.ui.activity.library;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.library.VoiceFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * A hero's voice lines: the screen asks the server for the hero's voices and lists them, one tab a language.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceDetailActivityTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The setting is read when the app starts, so it is given before the app of each test is created.
        server = StandInServer.start(0);
        System.setProperty("vellara.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static RecyclerView voiceList(VoiceDetailActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VoiceFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    @Test
    public void heroVoicesAreListedUnderTheirLanguage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceDetailActivity.class);
        intent.putExtra("intent_param_hero_id", 1);
        VoiceDetailActivity activity = Robolectric.buildActivity(VoiceDetailActivity.class, intent).setup().visible().get();
        waitFor(() -> voiceList(activity) != null && voiceList(activity).getChildCount() >= 3);

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(activity.getString(R.string.STRID_voice_english), tabs.getTabAt(0).getText().toString());
        RecyclerView list = voiceList(activity);
        // The seed holds three English lines for hero 1.
        assertEquals("Hero 1 line 1", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("Hero 1 line 3", ((TextView) list.getChildAt(2).findViewById(R.id.tvName)).getText().toString());
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
