/*
 * Pins down how VideoData.getVidFromUrl reads a video id from vdUrl. A watch link gives its v
 * value. A short link gives the result the second case fixes. Any other host, or a null URL, gives
 * an empty string.
 */
package com.vellara.mvp.model.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoDataTest {

    private static String vid(String url) {
        VideoData data = new VideoData();
        data.vdUrl = url;
        return data.getVidFromUrl();
    }

    @Test
    public void videoIdComesFromBothLinkFormsAndNothingElse() {
        assertEquals("abc123", vid("https://www.youtube.com/watch?v=abc123"));
        assertEquals("abc123=30", vid("https://youtu.be/abc123&t=30"));
        assertEquals("", vid("https://example.com/watch?v=abc123"));
        assertEquals("", vid(null));
    }
}
