/*
 * Wraps one private SharedPreferences file behind static typed getters and setters. Until init has
 * run with a non-null activity, every put is silently dropped and every get returns its default.
 * Writes go through apply, so they are written to disk asynchronously.
 */
package com.miraro.chatbot.network;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class PrefsStore {

	private static SharedPreferences prefs;

	public static void init(Activity activity) {
		if (activity == null) return;
		// Only the first successful init opens the file; later calls, with any activity, keep the
		// same instance.
		if (prefs == null) {
			prefs = activity.getSharedPreferences("com_ab_shared_preferences", Context.MODE_PRIVATE);
		}
	}

	public static void putInt(String key, int value) {
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(key, value);
			editor.apply();
		}
	}

	public static void putLong(String key, Long value) {
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong(key, value);
			editor.apply();
		}
	}

	public static void putString(String key, String value) {
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(key, value);
			editor.apply();
		}
	}

	public static void putBoolean(String key, boolean value) {
		if (prefs != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(key, value);
			editor.apply();
		}
	}

	public static boolean getBoolean(String key) {
		if (prefs != null) {
			return prefs.getBoolean(key, false);
		}
		return false;
	}

	public static int getInt(String key) {
		if (prefs != null) {
			return prefs.getInt(key, 0);
		}
		return 0;
	}

	public static void addToStringSet(String value, String key) {
		if (prefs != null) {
			// The stored set is copied before adding because a set returned by getStringSet must
			// not be modified; adding a value already present leaves the set unchanged.
			Set<String> list = new HashSet<>(prefs.getStringSet(key, new HashSet<String>()));
			list.add(value);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putStringSet(key, list);
			editor.apply();
		}
	}

	public static long getLong(String key) {
		if (prefs != null) {
			return prefs.getLong(key, 0L);
		}
		return 0L;
	}

	public static String getString(String key) {
		if (prefs != null) {
			return prefs.getString(key, "");
		}
		return "";
	}

	/**
	 * Returns "0" for a missing key, but "" when init has not run.
	 */
	public static String getStringOrZero(String key) {
		if (prefs != null) {
			return prefs.getString(key, "0");
		}
		return "";
	}

	/**
	 * Always returns a new set, so callers may change it without touching the stored one.
	 */
	public static Set<String> getStringSet(String key) {
		Set<String> list = new HashSet<>();
		if (prefs != null) {
			list = new HashSet<>(prefs.getStringSet(key, new HashSet<String>()));
		}
		return list;
	}

}
