package com.vellara.mvp.ui.activity.tool;

import static com.vellara.Screens.server;
import static com.vellara.Screens.signIn;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.TabMainFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

/**
 * The network tools and the home tab's delay, measured against this machine: the setting vellara.server points the
 * ping, the traceroute and the download at the stand-in server, vellara.upload the upload.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {
    @BeforeClass
    public static void uploadToTheServer() {
        // Upload reads a host:port setting, so it is pointed at the test server's address before
        // any test opens the tools.
        URI url = URI.create(server().url());
        System.setProperty("vellara.upload", url.getHost() + ":" + url.getPort());
    }

    private static ToolsActivity openTools() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolsActivity.class)
                .putExtra("isInitToolbar", true);
        return Robolectric.buildActivity(ToolsActivity.class, intent).setup().get();
    }

    private static String shown(ToolsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pingAndTracerouteShowTheDelayToTheServer() throws Exception {
        ToolsActivity tools = openTools();
        // The ping is shown with a decimal point and digits on both sides, such as "1.42".
        waitFor(() -> shown(tools, R.id.tvPing).matches("[0-9]+[.][0-9]+"));

        Screens.tap(tools.findViewById(R.id.layoutRouterDelay));
        // The route delay allows either decimal mark and exactly one digit after it, such as "3.5"
        // or "3,5".
        waitFor(() -> shown(tools, R.id.tvRouterDelay).matches("[0-9]+[.,][0-9]"));
    }

    @Test
    public void downloadAndUploadShowTheirSpeed() throws Exception {
        signIn("session-1001");
        ToolsActivity tools = openTools();
        String unknown = tools.getString(R.string.STRID_tool_speed_test_unknown_data);

        Screens.tap(tools.findViewById(R.id.layoutDownload));
        // Empty text also counts as unfinished, as well as the unknown placeholder.
        waitFor(() -> !shown(tools, R.id.tvDownload).equals(unknown) && !shown(tools, R.id.tvDownload).isEmpty());

        // Qiniu reports progress on the main thread with the bytes sent by the time the report runs. A device's main
        // thread runs it at once; here it runs when the test lets it, so the test lets it run without pause.
        Screens.tap(tools.findViewById(R.id.layoutUpload));
        // The 10-second bound ends the loop, and the assert below reports the failure if the
        // upload never shows.
        for (long end = System.currentTimeMillis() + 10000; shown(tools, R.id.tvUpload).equals(unknown)
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotEquals(unknown, shown(tools, R.id.tvUpload));
    }

    @Test
    public void theHomeTabShowsTheDelayToTheServer() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = new TabMainFragment();
        // commitNow builds the tab's view at once, so the delay field exists before the tab is
        // marked visible.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Marked visible by hand, as when the tab is shown on screen.
        tab.setUserVisibleHint(true);
        // Digits and points followed by "ms", such as "12.5ms".
        waitFor(() -> ((TextView) host.findViewById(R.id.tvGameDelay)).getText().toString().matches("[0-9.]+ms"));
    }
}
