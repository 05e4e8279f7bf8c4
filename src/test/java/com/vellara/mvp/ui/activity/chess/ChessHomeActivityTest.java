package com.vellara.mvp.ui.activity.chess;

import static org.junit.Assert.assertEquals;
import static com.vellara.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.vellara.Screens;
import com.vellara.mobile.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/**
 * The chess hub shows the official banner from the server and opens its sections from its tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class ChessHomeActivityTest {

    @Before
    public void storeSession() throws Exception {
        // Every request carries the stored session keys; a player who has not signed in sends them empty.
        com.jess.arms.e.j.a(RuntimeEnvironment.getApplication()).a("sp_session_key", "");
        com.jess.arms.e.j.a(RuntimeEnvironment.getApplication()).a("sp_ml_session_key", "");
    }

    @Test
    public void theHubShowsTheBannerAndOpensHotLineUps() throws Exception {
        ChessHomeActivity activity = Robolectric.buildActivity(ChessHomeActivity.class).setup().get();
        Banner banner = activity.findViewById(R.id.banner);
        // The banner's adapter only appears once the server's banner reply has been handled, so
        // the test waits for it rather than idling once.
        waitFor(() -> banner.getAdapter() != null);
        // The server's two banner topics of the chess home (not the home's), shown twice over for the gallery scroll.
        assertEquals(4, ((BannerAdapter) banner.getAdapter()).getRealCount());

        Screens.tap(activity.findViewById(R.id.llChessHotLineup));
        // The hub activity starts the line-up screen itself, so its shadow records the intent.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChessHotLineUpActivity.class.getName(), opened.getComponent().getClassName());
    }
}
