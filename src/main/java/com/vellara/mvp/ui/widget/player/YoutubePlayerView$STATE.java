/*
 * Seven playback states as plain constants, with no fields or methods.
 */
package com.vellara.mvp.ui.widget.player;

public enum  YoutubePlayerView$STATE  {
    UNSTARTED,  ENDED,  PLAYING,  PAUSED, BUFFERING,  CUED,  NONE;
}
