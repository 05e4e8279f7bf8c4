package com.jess.arms.sdk.commom;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.jess.arms.application.AppHolder;

import org.json.JSONObject;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Start of the reporting SDK: keeps the application, which reports read device state from, and
 * collects the device's ids once.
 */
public final class b_2 {
    /**
     * LinkedHashMap keeps insertion order, so the JSON from b() lists the keys in the order
     * a(Context) puts them.
     */
    private static final Map<String, String> info = new LinkedHashMap<>();
    /**
     * Read and written only under the class lock, like info.
     */
    private static boolean finished;

    private b_2() {
    }

    /** Keeps the application and collects the device info. */
    public static synchronized void a(Context context) {
        // Any context may be passed; only its application is used from here on.
        Application app = (Application) context.getApplicationContext();
        AppHolder.INSTANCE.init(app);
        // A second call overwrites every key, so collecting again refreshes the values.
        info.put("android_id", valueOf(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID)));
        // No advertising-id client is in the build, so the advertising id stays unknown.
        info.put("gps_adid", "");
        info.put("mac_md5", macMd5());
        info.put("model", valueOf(android.os.Build.MODEL));
        info.put("manufacturer", valueOf(android.os.Build.MANUFACTURER));
        info.put("os_version", valueOf(android.os.Build.VERSION.RELEASE));
        finished = true;
    }

    /** Whether the device info has been collected. */
    public static synchronized boolean a() {
        return finished;
    }

    /** The device info as a JSON object text ("" before it is collected). */
    public static synchronized String b() {
        return finished ? new JSONObject(info).toString() : "";
    }

    /** One item of the device info: android_id, gps_adid, mac_md5, model, manufacturer, os_version. */
    public static synchronized String a(String key) {
        // An unknown key gives "" rather than null.
        return valueOf(info.get(key));
    }

    private static String valueOf(String s) {
        return s == null ? "" : s;
    }

    /** MD5 (hex) of the Wi-Fi interface's hardware address, or "" when the system does not give it. */
    private static String macMd5() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            // getByName gives null when there is no wlan0 interface, and getHardwareAddress may
            // also give null.
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(mac)) {
                // %02x keeps leading zeros, so the 16-byte digest always becomes 32 hex
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
