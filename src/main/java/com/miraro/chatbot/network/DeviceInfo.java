/*
 * Fills a JSON object once inside from and serializes it with toJson; the private constructor
 * means instances only come from from. The screen key is present only when an activity is given,
 * so readers of the JSON must allow for it to be missing.
 */
package com.miraro.chatbot.network;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/** The device facts sent with the SDK's init: model, OS version, screen and locale. */
public class DeviceInfo {
    private final JSONObject json = new JSONObject();

    private DeviceInfo() {
    }

    public static DeviceInfo from(Activity activity) throws JSONException {
        DeviceInfo info = new DeviceInfo();
        info.json.put("model", Build.MODEL);
        info.json.put("brand", Build.BRAND);
        info.json.put("osVersion", Build.VERSION.RELEASE);
        info.json.put("sdkInt", Build.VERSION.SDK_INT);
        info.json.put("locale", java.util.Locale.getDefault().toString());
        if (activity != null) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // Gives width by height in pixels for the current orientation, e.g. "1080x2340", so
            // the same device can report either order.
            info.json.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
        }
        return info;
    }

    public String toJson() {
        return json.toString();
    }
}
