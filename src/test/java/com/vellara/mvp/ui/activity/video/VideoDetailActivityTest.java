/*
 * Opens VideoDetailActivity for video 502 and checks its title, that the player view has a
 * non-zero laid-out size, and the list of other videos beneath it. The second test taps the row
 * for video 501. It then reads the intent the activity recorded, checking the target class, the id
 * extra and the vid string "v501".
 */
package com.vellara.mvp.ui.activity.video;

import static com.vellara.Screens.findText;
import static com.vellara.Screens.listed;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    @Test
    public void openingAVideoShowsItsTitle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class);
        intent.putExtra("intent_param_id", 502);
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tvVideoTitle);
        // The title is set only after the video's details arrive, so the test waits for any text
        // before comparing it.
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Lane control in the mid game", title.getText().toString());
        View player = activity.findViewById(R.id.youtube_player_view);
        // A zero width or height would mean the player view was never measured during setup().
        assertTrue(player.getWidth() > 0 && player.getHeight() > 0);
    }

    /** Below the video the other videos are listed; tapping one opens its own detail. */
    @Test
    public void theOtherVideosAreListedAndOneOpensOnTap() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class);
        intent.putExtra("intent_param_id", 502);
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        // One title showing means the list has loaded, so the second title is asserted without
        // another wait.
        waitFor(() -> listed(activity, "Team fight positioning"));
        assertTrue(listed(activity, "Jungle rotation basics"));

        // The title's parent is taken as the row, the view whose click opens the video.
        View row = (View) findText(activity.getWindow().getDecorView(), "Jungle rotation basics").getParent();
        Screens.tap(row);
        // Robolectric does not start the next activity; getNextStartedActivity returns the intent
        // the tap sent, for its extras to be read.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(501, next.getIntExtra("intent_param_id", -1));
        assertEquals("v501", next.getStringExtra("intent_parma_vid"));
    }
}
