package com.jess.arms.sdk.reporter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects reported events in memory until they are sent (MainActPresenter.reportData posts them
 * to the backup server) and cleared.
 */
public class d_2 {
    /**
     * Eager single instance; f() always returns it.
     */
    private static final d_2 INSTANCE = new d_2();

    private final List<c_2> reports = new ArrayList<>();
    private final List<String> videoIds = new ArrayList<>();

    public static d_2 f() {
        return INSTANCE;
    }

    /** Adds an event to the pending reports. */
    public synchronized void a(c_2 event) {
        reports.add(event);
    }

    /** Whether any report is pending. */
    public synchronized boolean e() {
        return !reports.isEmpty();
    }

    /** The pending reports, in the order they were made. */
    public synchronized List<c_2> c() {
        // Returns a copy, so callers can iterate while other threads add reports.
        return new ArrayList<>(reports);
    }

    /** Clears the pending reports; returns how many there were. */
    public synchronized int a() {
        // The size is read and the list cleared under the same lock that add uses.
        int count = reports.size();
        reports.clear();
        return count;
    }

    /** The ids of the videos watched since the last clear, joined by commas ("" when none). */
    public synchronized String d() {
        return TextUtils.join(",", videoIds);
    }

    /** Clears the watched video ids. */
    public synchronized void b() {
        videoIds.clear();
    }
}
