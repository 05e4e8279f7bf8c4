/*
 * Playback controls outside the MVP interfaces: play, pause, stop, next, and an int mode.
 */
package app.hero;

/**
 * 播放控制接口
 */
public interface PlayerControl {
    void play();

    void pause();

    void stop();

    void playNext();

    void setPlayMode(int mode);
}
