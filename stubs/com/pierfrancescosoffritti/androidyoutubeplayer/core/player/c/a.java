// Adapter for the served android-youtube-player's AbstractYouTubePlayerListener under its obfuscated
// name (core.player.c.a): b = onReady and a = onError, with the player as core.player.a.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.c;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public abstract class a extends AbstractYouTubePlayerListener {
    @Override
    public void onReady(YouTubePlayer player) {
        b(new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.a(player));
    }

    @Override
    public void onError(YouTubePlayer player, PlayerConstants.PlayerError error) {
        a(new com.pierfrancescosoffritti.androidyoutubeplayer.core.player.a(player), error);
    }

    public void b(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.a player) {
    }

    public void a(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.a player, PlayerConstants.PlayerError error) {
    }
}
