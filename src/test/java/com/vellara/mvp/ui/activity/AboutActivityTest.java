package com.vellara.mvp.ui.activity;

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
    public void aboutShowsTheVersion() throws Exception {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1.0", ((TextView) screen.findViewById(R.id.tvVersion)).getText().toString());
    }
}
