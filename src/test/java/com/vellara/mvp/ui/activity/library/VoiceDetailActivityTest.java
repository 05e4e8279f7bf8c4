/*
 * Robolectric tests that open the voice detail screen for hero 1 with the extras its starter
 * passes, then check the voice list and the player popup. voiceList finds the VoiceFragment that
 * has a view and returns its RecyclerView. count reads a voice's counter straight from the
 * server's library seed, so the test sees the server-side effect of the app's requests. The play
 * test registers media info for the voice URL before tapping, waits for the listen count to rise,
 * then saves the line as the ringtone and checks the file, the toast and the system setting.
 */
package com.vellara.mvp.ui.activity.library;

import static com.vellara.Screens.server;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.vellara.Screens;
import com.vellara.app.utils.FileProviderHelper;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.library.VoiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

/**
 * A hero's voice lines: the screen asks the server for the hero's voices and lists them, one tab a language;
 * a tapped line plays in the player popup, from which it is downloaded and set as a system sound.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceDetailActivityTest {

    /**
     * This returns the first VoiceFragment with a view in the manager's order, or null until one
     * exists; openHero1's wait covers that case.
     */
    private static RecyclerView voiceList(VoiceDetailActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VoiceFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    /** The screen as HeroesFragment opens it (VoiceDetailActivity.start) for hero 1, English. */
    private static VoiceDetailActivity openHero1() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceDetailActivity.class)
                .putExtra("isInitToolbar", true).putExtra("intent_param_hero_id", 1).putExtra("extra_lan_index", 0);
        VoiceDetailActivity activity = Robolectric.buildActivity(VoiceDetailActivity.class, intent).setup().visible().get();
        // The wait needs both a list and at least three rows, the English lines seeded for hero 1.
        waitFor(() -> voiceList(activity) != null && voiceList(activity).getChildCount() >= 3);
        return activity;
    }

    /**
     * This returns the field's value for the voice with this id, 0 when that voice lacks the
     * field, and -1 when no voice has the id. For example, voice 1 with no look_count gives 0, so
     * one play should make it 1.
     */
    private static long count(long id, String field) {
        // The seed is read on each call, so the result reflects any updates the server made since
        // the last call.
        for (JsonElement e : server().seed("library").getAsJsonArray("voices")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject().has(field) ? e.getAsJsonObject().get(field).getAsLong() : 0;
            }
        }
        return -1;
    }

    @Test
    public void heroVoicesAreListedUnderTheirLanguage() throws Exception {
        VoiceDetailActivity activity = openHero1();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(activity.getString(R.string.STRID_voice_english), tabs.getTabAt(0).getText().toString());
        RecyclerView list = voiceList(activity);
        // The seed holds three English lines for hero 1.
        assertEquals("Hero 1 line 1", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("Hero 1 line 3", ((TextView) list.getChildAt(2).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void aTappedLinePlaysAndIsDownloadedForTheRingtone() throws Exception {
        VoiceDetailActivity activity = openHero1();
        String url = server().url() + "/raw/voice/1.mp3";
        // ShadowMediaPlayer needs media info registered for a data source before a player can
        // prepare it. This registers a duration of 1000 ms and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The baseline is taken before the tap, so the wait below expects exactly one more listen.
        long listened = count(1, "look_count");

        Screens.tap(voiceList(activity).getChildAt(0));
        Dialog player = ShadowDialog.getLatestDialog();
        assertEquals("Hero 1 line 1", ((TextView) player.findViewById(R.id.tvName)).getText().toString());
        // Playing a line counts one listen on the server.
        waitFor(() -> count(1, "look_count") == listened + 1);

        Screens.tap(player.findViewById(R.id.layoutRingtone));
        // The expected file is 1.mp3 in hero 1's voice directory, which comes from
        // FileProviderHelper.fileCopier.
        File saved = new File(FileProviderHelper.fileCopier.getVoiceDir(1), "1.mp3");
        waitFor(saved::exists);
        // The saved bytes, read as UTF-8, must equal the server's body for this path.
        assertEquals("voice /raw/voice/1.mp3", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        String success = activity.getString(R.string.STRID_success);
        // The success toast can appear after the file is written, so the test waits for it.
        waitFor(() -> success.equals(ShadowToast.getTextOfLatestToast()));
        // A non-null default ringtone URI shows that the saved line was set as the system
        // ringtone.
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }
}
