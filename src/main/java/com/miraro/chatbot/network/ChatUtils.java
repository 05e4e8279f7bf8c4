package com.miraro.chatbot.network;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.util.List;
import java.util.Locale;

/** Small helpers of the support screens: keyboard, orientation, locale codes, store page, picked media. */
public class ChatUtils {

    /**
     * Nothing happens when no view has focus, since the keyboard is hidden through the focused
     * view's window token.
     */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static boolean isPortrait(Activity activity) {
        // Any orientation but landscape, undefined included, counts as portrait.
        return activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /** True when the activity is the one the user sees: the top task's top activity has the given class name. */
    public static boolean isTopActivity(String className, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Only the top task is asked for. When the answer is empty or has no top activity, the
            // activity's own class decides.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
                return className.equals(tasks.get(0).topActivity.getClassName());
            }
        }
        return className.equals(activity.getClass().getName());
    }

    /** True when a touch falls outside the focused text field (the keyboard is then hidden). */
    public static boolean isTouchOutsideEditText(View focused, MotionEvent event) {
        if (!(focused instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        // The field's bounds in window coordinates; the event's x and y are compared with them as
        // they are.
        focused.getLocationInWindow(location);
        Rect rect = new Rect(location[0], location[1], location[0] + focused.getWidth(), location[1] + focused.getHeight());
        return !rect.contains((int) event.getX(), (int) event.getY());
    }

    /** The server's language code ("zh_CN", "en") as the app's locale code ("zh_CN", "en"): "-" becomes "_". */
    public static String normalizeLocaleForApp(String language) {
        if (MessageUtils.isBlank(language)) {
            // A blank code falls back to the device language, e.g. "en".
            return Locale.getDefault().getLanguage();
        }
        return language.replace("-", "_");
    }

    /**
     * A device locale as the server's language code: Chinese keeps its script ("zh_CN", "zh_TW"),
     * every other language is its two-letter code ("en_US" becomes "en").
     */
    public static String normalizeLocaleForServer(String locale) {
        if (MessageUtils.isBlank(locale)) {
            return "en";
        }
        String value = locale.replace("-", "_");
        // "zh-Hant-TW" becomes "zh_Hant_TW", which is traditional, so "zh_TW"; "zh-HK" gives
        // "zh_TW"; "zh" gives "zh_CN"; "EN-us" gives "en".
        String[] parts = value.split("_");
        String language = parts[0].toLowerCase(Locale.ROOT);
        if ("zh".equals(language)) {
            boolean traditional = value.contains("TW") || value.contains("HK") || value.contains("Hant");
            return traditional ? "zh_TW" : "zh_CN";
        }
        return language;
    }

    /** The two-letter language of a server language code. */
    public static String toLanguageCode(String language) {
        if (MessageUtils.isBlank(language)) {
            return "en";
        }
        // Both separators split: "en-US" and "en_US" give "en", "zh_CN" gives "zh".
        return language.split("[_-]")[0];
    }

    /** Opens the host app's page in the store, or in the browser when no store app is there. */
    public static void openStoreReview(Activity activity) {
        if (activity == null) {
            return;
        }
        String packageName = activity.getPackageName();
        try {
            // The market: scheme opens a store app; the https page is the fallback when no store
            // app handles it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void showNoPngUploadError(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, activity.getString(ResourceUtil.getResourceId(activity, "string", "upload_image_error")),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A picked image ("1") or video ("2") is copied into the app's cache, shown in the chat as the
     * player's message and uploaded.
     */
    public static void checkStoragePermissionAndHandle(Activity activity, Intent data, int source, int requestCode, int resultCode) {
        if (activity == null || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String type = activity.getContentResolver().getType(uri);
        // The time stamp names the cache file and is also the id of both the shown message and its
        // upload.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // Any type that is not video, unknown types included, is saved as .png and sent as an
        // image.
        boolean video = type != null && type.startsWith("video");
        java.io.File file = new java.io.File(activity.getCacheDir(), timeStamp + (video ? ".mp4" : ".png"));
        try (java.io.InputStream in = activity.getContentResolver().openInputStream(uri);
             java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until the stream ends.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (java.io.IOException e) {
            // A failed copy shows the upload error and sends nothing.
            showNoPngUploadError(activity);
            return;
        }
        // The message is shown first; the upload follows on its own thread. A video over the size
        // limit is shown but not uploaded (see uploadInBackground).
        MediaUtils.sendMediaMessage(activity, file, video ? "2" : "1", timeStamp);
        if (video) {
            MediaUtils.uploadInBackground(activity, file, "2", timeStamp, "Upload-Vedio");
        } else {
            MediaUtils.uploadInBackground(activity, file, "1", timeStamp, "Upload-Image");
        }
    }
}
