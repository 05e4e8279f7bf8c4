package com.vellara.mvp.ui.activity.esport;

import static com.vellara.Screens.screen;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.agenda.EsportVideoDiscussionFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The match video's discussion box: a finger can hit it while empty, and its line is sent by tapping send. */
@RunWith(RobolectricTestRunner.class)
public class EsportDiscussionBoxTest {

    @Test
    public void theEmptyBoxIsWideEnoughToTapAndItsLineIsSentByTappingSend() throws Exception {
        Screens.signIn("session-1001");
        // As the schedule opens a match that started ten minutes ago.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EsportVideoActivity.class)
                .putExtra("extra_match_tag_id", 2)
                .putExtra("extra_match_start_at", System.currentTimeMillis() - 10 * 60 * 1000L);
        EsportVideoActivity video = Robolectric.buildActivity(EsportVideoActivity.class, intent).setup().get();
        Screens.tap(((TabLayout) video.findViewById(R.id.tabLayout)).getTabAt(1).view);
        waitFor(() -> screen(video).contains("Go Wolves!"));
        View chat = null;
        for (Fragment f : video.getSupportFragmentManager().getFragments()) {
            if (f instanceof EsportVideoDiscussionFragment) chat = f.getView();
        }

        EditText box = chat.findViewById(R.id.editMsg);
        Screens.tap(box);
        // Empty, it is still at least a finger (48 dp) wide.
        assertTrue(box.getWidth() + " px", box.getWidth() >= 48 * box.getResources().getDisplayMetrics().density);
        box.setText("What a play");
        Screens.tap(chat.findViewById(R.id.btnSend));
        // The next poll (every 3 s) reads the chat again.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> screen(video).contains("Aria: What a play"));
    }
}
