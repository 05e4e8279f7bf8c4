/*
 * Keeps the ids of muted conversations as one string set in a private preferences file, so the
 * mute list survives restarts. A lazily built singleton over the application context serves all
 * callers, and mute and unmute each rewrite the whole set.
 */
package com.vellara.app.localData;

import android.content.Context;
import android.content.SharedPreferences;

import com.vellara.app.App;

import java.util.HashSet;
import java.util.Set;

/**
 * Conversations (peers and channels) whose new messages raise no tip, kept across starts.
 */
public class MuteStore {
    private static final String SP_MUTE = "sp_mute";
    private static final String KEY_MUTED = "muted_ids";

    private static MuteStore instance;

    private final SharedPreferences prefs;

    private MuteStore(Context context) {
        prefs = context.getSharedPreferences(SP_MUTE, Context.MODE_PRIVATE);
    }

    public static synchronized MuteStore getInstance() {
        if (instance == null) {
            instance = new MuteStore(App.getApplication());
        }
        return instance;
    }

    public boolean isMuted(String id) {
        // A missing key reads as an empty set, so an id that was never muted is reported as
        // unmuted.
        return prefs.getStringSet(KEY_MUTED, new HashSet<>()).contains(id);
    }

    public synchronized void mute(String id) {
        // The set from getStringSet must not be changed in place, so a copy is edited and written
        // back. synchronized keeps two concurrent edits from dropping each other's id.
        Set<String> ids = new HashSet<>(prefs.getStringSet(KEY_MUTED, new HashSet<>()));
        ids.add(id);
        prefs.edit().putStringSet(KEY_MUTED, ids).apply();
    }

    public synchronized void unmute(String id) {
        Set<String> ids = new HashSet<>(prefs.getStringSet(KEY_MUTED, new HashSet<>()));
        ids.remove(id);
        prefs.edit().putStringSet(KEY_MUTED, ids).apply();
    }
}
