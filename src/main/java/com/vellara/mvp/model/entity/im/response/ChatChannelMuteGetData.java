/*
 * Holds a mute window sent in seconds and turns it into local milliseconds. The constructor takes
 * a monotonic clock reading, which muteStopTime uses to shift the server times onto the local
 * clock, and isMute compares that stop time with the current time.
 */
package com.vellara.mvp.model.entity.im.response;

import android.os.SystemClock;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class ChatChannelMuteGetData implements Serializable {
    private final long elapsedAtCreation;
    private long duration;
    private long now;
    @SerializedName("start_at")
    private long startAt;

    public ChatChannelMuteGetData() {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        this.elapsedAtCreation = elapsedRealtime;
    }

    public final long getDuration() {
        // The server sends seconds; each getter returns milliseconds by multiplying by 1000.
        return this.duration * 1000;
    }

    public final long getNow() {
        return this.now * 1000;
    }

    public final long getStartAt() {
        return this.startAt * 1000;
    }

    public final boolean isMute() {
        // currentTimeMillis cancels out, so the test is startAt + duration - now minus the time
        // elapsed since creation, and a changed device clock has no effect. For example, start
        // 1000 s, duration 60 s, now 1030 s, read 10 s later: 30000 - 10000 = 20000 ms, still
        // muted.
        long stopTime = muteStopTime();
        return stopTime - System.currentTimeMillis() > 0;
    }

    public final long muteStopTime() {
        // Offset between the local clock at creation time and the server's "now"
        long clockOffset = System.currentTimeMillis()
                - (SystemClock.elapsedRealtime() - elapsedAtCreation) - getNow();
        return getStartAt() + getDuration() + clockOffset;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setNow(long now) {
        this.now = now;
    }

    public final void setStartAt(long startAt) {
        this.startAt = startAt;
    }
}
