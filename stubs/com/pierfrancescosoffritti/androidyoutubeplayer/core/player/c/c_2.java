// Adapter for the served android-youtube-player's YouTubePlayerFullScreenListener under its obfuscated
// name (core.player.c.c_2): I0 = entered full screen, p0 = left it.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.c;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;

public interface c_2 extends YouTubePlayerFullScreenListener {
    void I0();

    void p0();

    @Override
    default void onYouTubePlayerEnterFullScreen() {
        I0();
    }

    @Override
    default void onYouTubePlayerExitFullScreen() {
        p0();
    }
}
