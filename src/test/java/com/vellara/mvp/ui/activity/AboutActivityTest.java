package com.vellara.mvp.ui.activity;

import static com.vellara.Screens.server;
import static com.vellara.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.vellara.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutShowsTheVersionAndWhatTheServerSaysAboutUpdating() throws Exception {
        server().seed("start").addProperty("optional_update", true);
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0", ((TextView) screen.findViewById(R.id.tvVersion)).getText().toString());
        TextView state = screen.findViewById(R.id.tvUpdateState);
        String advice = screen.getString(R.string.STRID_app_update_advice);
        waitFor(() -> advice.contentEquals(state.getText()));
        assertEquals(advice, state.getText().toString());
    }
}
