// Adapter for the served android-youtube-player's YouTubePlayer under its obfuscated name
// (core.player.a): hands every call on to the real player; b = loadVideo.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public class a implements YouTubePlayer {
    private final YouTubePlayer player;

    public a(YouTubePlayer player) {
        this.player = player;
    }

    /** Loads the video and plays it from startSeconds. */
    public void b(String videoId, float startSeconds) {
        player.loadVideo(videoId, startSeconds);
    }

    @Override public void loadVideo(String videoId, float startSeconds) { player.loadVideo(videoId, startSeconds); }
    @Override public void cueVideo(String videoId, float startSeconds) { player.cueVideo(videoId, startSeconds); }
    @Override public void play() { player.play(); }
    @Override public void pause() { player.pause(); }
    @Override public void mute() { player.mute(); }
    @Override public void unMute() { player.unMute(); }
    @Override public void setVolume(int volume) { player.setVolume(volume); }
    @Override public void seekTo(float time) { player.seekTo(time); }
    @Override public void setPlaybackRate(PlayerConstants.PlaybackRate rate) { player.setPlaybackRate(rate); }
    @Override public boolean addListener(YouTubePlayerListener listener) { return player.addListener(listener); }
    @Override public boolean removeListener(YouTubePlayerListener listener) { return player.removeListener(listener); }
}
