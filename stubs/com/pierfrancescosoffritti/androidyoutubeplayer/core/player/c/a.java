// Adapter for the served android-youtube-player's AbstractYouTubePlayerListener under its obfuscated
// name (core.player.c.a): b = onReady and a = onError.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.c;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public abstract class a extends AbstractYouTubePlayerListener {
    @Override
    public void onReady(YouTubePlayer player) {
        b(player);
    }

    @Override
    public void onError(YouTubePlayer player, PlayerConstants.PlayerError error) {
        a(player, error);
    }

    public void b(YouTubePlayer player) {
    }

    public void a(YouTubePlayer player, PlayerConstants.PlayerError error) {
    }
}
