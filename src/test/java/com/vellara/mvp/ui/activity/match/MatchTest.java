package com.vellara.mvp.ui.activity.match;

import static com.vellara.Screens.listed;
import static com.vellara.Screens.screen;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vellara.Screens;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.MatchDetailActivity;
import com.vellara.mvp.ui.fragment.match.MatchAdvanceRankFragment;
import com.vellara.mvp.ui.fragment.match.MatchDataFragment;
import com.vellara.mvp.ui.fragment.match.MatchDiscussionFragment;
import com.vellara.mvp.ui.widget.match.MatchMvpProgressView;
import com.vellara.mvp.ui.widget.match.MatchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older match screens: nothing in the app opens MatchAdvanceActivity or MatchDetailActivity, so they are built
 * as their code reads them (no extras); their pages hold fixed sample content.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {
    private static <T extends Fragment> T page(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        return type.cast(activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get());
    }

    /** Taps the tab that shows the title, as a user turns to its page. */
    private static void tab(android.app.Activity activity, String title) {
        Screens.tab(activity.findViewById(R.id.tabLayout), title);
    }

    @Test
    public void matchAdvanceShowsAgendaAndRankPagesWithTheirRegionSelector() throws Exception {
        MatchAdvanceActivity advance = Robolectric.buildActivity(MatchAdvanceActivity.class).setup().get();
        waitFor(() -> screen(advance).contains("Advance agenda") && screen(advance).contains("Advance rank"));
        tab(advance, "Advance rank");
        // The rank page numbers its rows from 1.
        waitFor(() -> listed(advance, "1") && listed(advance, "50"));

        Screens.tap(page(advance, MatchAdvanceRankFragment.class).getView().findViewById(R.id.llRegionSelector));
        PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(regions);
        assertTrue(regions.isShowing());
    }

    @Test
    public void theMatchViewsInflateAsALayoutDeclaresThem() throws Exception {
        // A layout's inflater builds each declared view with the context and the tag's attributes.
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        assertTrue(inflater.createView(MatchView.class.getName(), null, attrs) instanceof MatchView);
        assertTrue(inflater.createView(MatchMvpProgressView.class.getName(), null, attrs) instanceof MatchMvpProgressView);
    }

    @Test
    public void matchDetailShowsInfoDataAndDiscussionAndATeamOpensItsPage() throws Exception {
        MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class).setup().get();
        waitFor(() -> screen(detail).contains("Esport video info") && screen(detail).contains("Esport video discussion"));
        // Info: the line-ups, player against player.
        waitFor(() -> screen(detail).contains("Mike") && screen(detail).contains("Opia"));
        // Discussion: its comment list.
        RecyclerView comments = page(detail, MatchDiscussionFragment.class).getView().findViewById(R.id.swipe_target);
        assertEquals(20, comments.getAdapter().getItemCount());

        // Data: a team of the panel opens the team's page with its members.
        tab(detail, "Esport video data");
        com.vellara.Screens.tap(page(detail, MatchDataFragment.class).getView().findViewById(R.id.rlLeftContainer));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), next.getComponent().getClassName());
        TeamDetailActivity team = Robolectric.buildActivity(TeamDetailActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, ((ViewGroup) team.findViewById(R.id.llMembers)).getChildCount());
    }
}
