/*
 * Builds the JSON of app and device facts sent to the support servers. getDefaultGameInfo fills
 * the SDK config's app version, the model, the OS release and the SDK version. buildGameInfo adds
 * the package name over that when a context is given, and replaces the version with the installed
 * package's versionName. The Context overload turns a failed build into an empty string, while the
 * Activity overload passes null through.
 */
package com.miraro.chatbot.network;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.miraro.chatbot.core.ElvaSdk;

import org.json.JSONException;
import org.json.JSONObject;

/** The game (host app) and device facts the support servers get with init and the agent login. */
public class ChatInfoProvider {

    public static String getGameInfo(Context context) {
        JSONObject info = buildGameInfo(context);
        // Gives an empty string instead of null when the JSON could not be built, so callers can
        // send the result as it is.
        return info == null ? "" : info.toString();
    }

    public static JSONObject getGameInfo(Activity activity) {
        return buildGameInfo(activity);
    }

    /** The same facts without an app context: the SDK's and the device's. */
    public static JSONObject getDefaultGameInfo() {
        try {
            JSONObject info = new JSONObject();
            // Sets the configured app version, or "" when it is blank. buildGameInfo replaces it
            // with the package's versionName when a context is available.
            info.put("ApplicationVersion", MessageUtils.isBlank(ElvaSdk.getInstance().getSdkConfig().getAppVersion())
                    ? "" : ElvaSdk.getInstance().getSdkConfig().getAppVersion());
            info.put("Device", Build.MODEL);
            info.put("OS", "Android " + Build.VERSION.RELEASE);
            info.put("SdkVersion", Constants.versionName);
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static JSONObject buildGameInfo(Context context) {
        JSONObject info = getDefaultGameInfo();
        // A null info, which means a JSON failure, is returned as null. Without a context the
        // SDK-only facts are returned unchanged.
        if (info == null || context == null) {
            return info;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("ApplicationIdentifier", context.getPackageName());
            info.put("ApplicationVersion", packageInfo.versionName == null ? "" : packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
