/*
 * Reports whether the app's notifications are on and opens the system page where the user turns
 * them on; requestPermission shows no prompt and only opens that page.
 */
package com.vellara.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/** The notification permission: whether it is on, and the system screen where the user turns it on. */
public class PermissionUtils2 {

    public static boolean isGranted(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void requestPermission(Context context) {
        openSettings(context);
    }

    public static void openSettings(Context context) {
        Intent intent;
        // From API 26 this opens the app's own notification page, chosen by the package extra;
        // before that it opens the app details page, addressed by a package uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        // Lets a non-activity context start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
