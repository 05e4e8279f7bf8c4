package com.miraro.chatbot.l;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.core.ElvaSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The support chat's entry: opens the support chat screen for a player (name, id, server, parse
 * id and the tags and metadata the app sends along). The SDK is initialized first, from the
 * activity the player is on, with the app's support credentials (settings vellara.chatbot.appId,
 * vellara.chatbot.appSecret and vellara.chatbot.domain).
 */
public final class a {
    private a() {
    }

    public static void a(String userName, String userId, String serverId, String parseId, HashMap trackData) {
        Activity activity = ActivityUtils.getTopActivity();
        // With no activity on top, the application context is used.
        Context context = activity != null ? activity : Utils.getApp();
        // Init needs an activity, so without one it is left to OPActivity, which initializes when
        // no current activity is known.
        if (activity != null) {
            init(activity);
        }
        Intent intent = new Intent(context, ChatMainActivity.class);
        intent.putExtra("showType", 0);
        intent.putExtra("userName", userName);
        intent.putExtra("userId", userId);
        intent.putExtra("serverId", serverId);
        intent.putExtra("parseId", parseId);
        // Only the "hs-custom-metadata" entry of the merged metadata is passed on, as text.
        Object metadata = ElvaSdk.getInstance().addCustomMetadata(trackData).get("hs-custom-metadata");
        if (metadata != null) {
            intent.putExtra("customData", metadata.toString());
        }
        if (activity == null) {
            // Starting an activity from a non-activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Starts the SDK's init (settings, device info, bot files, the init request) unless it is done. */
    public static void init(Activity activity) {
        ElvaSdk sdk = ElvaSdk.getInstance();
        // Calls after the SDK is initialized do nothing.
        if (sdk.isInitialized()) {
            return;
        }
        sdk.initSdk(activity, credentials(activity));
        // The init request is sent right after initSdk, on the same instance.
        sdk.sendInitRequest();
    }

    private static Map<String, String> credentials(Context context) {
        Map<String, String> map = new HashMap<>();
        // A system property overrides each credential; the second argument is used when the
        // property is not set.
        map.put("appId", System.getProperty("vellara.chatbot.appId", "YOUR_CHATBOT_APP_ID"));
        map.put("appSecret", System.getProperty("vellara.chatbot.appSecret", "YOUR_CHATBOT_APP_SECRET"));
        map.put("domain", System.getProperty("vellara.chatbot.domain", "service.example"));
        map.put("hostPackageName", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            map.put("hostAppVersion", info.versionName);
        } catch (Exception e) {
            map.put("hostAppVersion", "");
        }
        ApplicationInfo appInfo = context.getApplicationInfo();
        // The label is a CharSequence; String.valueOf turns it into text.
        map.put("hostApplicationName", String.valueOf(context.getPackageManager().getApplicationLabel(appInfo)));
        return map;
    }
}
