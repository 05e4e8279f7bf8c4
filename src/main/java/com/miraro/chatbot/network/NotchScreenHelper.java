/*
 * Detects display cutouts through the platform API on Android 9 (API 28) and later, or through
 * device-specific reflection and system features. In landscape it pads a content view's left and
 * right margins by the cutout depth and records the total in notchMargin. applyCutoutMargins is
 * the entry point: the current rotation chooses between applying and clearing margins, and the
 * caller's notchScreenType chooses the size source. applyFullscreenCutout attaches the keyboard
 * height observer only when the activity's theme is fullscreen.
 */
package com.miraro.chatbot.network;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import java.util.List;

public class NotchScreenHelper {
    /**
     * Total horizontal inset last applied, which is twice the side margin; clearing margins does
     * not reset it.
     */
    public static int notchMargin = 0;

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Reads the system status bar dimension by name; 0 means the resource was not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @TargetApi(Build.VERSION_CODES.P)
    public static boolean hasDisplayCutout(Activity activity){
        View decorView = activity.getWindow().getDecorView();
        WindowInsets windowInsets = decorView.getRootWindowInsets();
        if (windowInsets == null) {
            return false;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout == null || displayCutout.getBoundingRects() == null) {
            return false;
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.P)
    public static int[] getCutoutSize(Activity activity) {
        int[]ret = new int[]{0, 0};
        if (Build.VERSION.SDK_INT < 28) {
            return ret;
        }
        View decorView = activity.getWindow().getDecorView();
        WindowInsets windowInsets = decorView.getRootWindowInsets();
        if (windowInsets == null) {
            return ret;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout == null || displayCutout.getBoundingRects() == null) {
            return ret;
        }
        List<Rect> rects = displayCutout.getBoundingRects();
        if (rects.size() == 0){
            return ret;
        }
        Rect rect = rects.get(0);
        ret[0] = rect.width();
        ret[1] = rect.height();
        return ret;
    }

    /**
     * 判断手机是否有刘海屏
     */
    public static boolean hasMiuiNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            int notch = (Integer) SystemProperties.getMethod("getInt", String.class, int.class).invoke(SystemProperties, "ro.miui.notch", 0);
            if (notch == 1) {
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }
    /**
     * Asks a device-specific utility class loaded by reflection; false when the class or method is
     * missing.
     */
    public static boolean hasHuaweiNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            ret = (boolean)HwNotchSizeUtil.getMethod("hasNotchInScreen").invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * Asks a device-specific feature class through reflection with a fixed feature flag; false on
     * any failure.
     */
    public static boolean hasFtNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class FtFeature = cl.loadClass("android.util.FtFeature");
            int FEATURE_VIVO_NOTCH = 0x00000020;
            ret = (boolean)FtFeature.getMethod("isFeatureSupport", int.class).invoke(FtFeature, FEATURE_VIVO_NOTCH);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Checks a device-specific system feature through PackageManager.
     */
    public static boolean hasOppoNotch(Context context) {
        boolean ret = false;
        try {
            ret = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns the array from the device-specific utility, whose second element applyNotchMargins
     * uses as the margin. Returns {0, 0} on failure.
     */
    public static int[] getHuaweiNotchSize(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            ret = (int[])HwNotchSizeUtil.getMethod("getNotchSize").invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Rotation 0 clears the margins and 90 or 270 applies them. At 180 degrees nothing changes.
     */
    public static void applyCutoutMargins(Activity activity,Boolean hasNotchScreen, int notchScreenType, ViewGroup content) {
        if (getRotationDegrees(activity) == 0) {
            clearNotchMargins(activity,hasNotchScreen, notchScreenType,content);
        } else if (getRotationDegrees(activity) == 90 ||
                    getRotationDegrees(activity) == 270) {
            applyNotchMargins(activity, hasNotchScreen, notchScreenType,content);
        }
    }

    /**
     * Content must use FrameLayout.LayoutParams, or the cast fails. Each type sets equal left and
     * right margins and sets notchMargin to twice that value; for example, a cutout 80 px high
     * gives margins of 80 and notchMargin 160. Types outside 0–4, or no notch, leave everything
     * unchanged.
     */
    private static void applyNotchMargins(
            Activity activity, Boolean hasNotchScreen, int notchScreenType, ViewGroup content) {

        if (hasNotchScreen) {
            int[] sizeArr;
            FrameLayout.LayoutParams vLp;
            switch (notchScreenType) {
                case 0:
                    // On devices below API 28 this size is {0, 0}, so the margins become 0.
                    sizeArr = getCutoutSize(activity);
                    notchMargin = sizeArr[1] * 2;
                    vLp = (FrameLayout.LayoutParams) content.getLayoutParams();
                    vLp.leftMargin = sizeArr[1];
                    vLp.rightMargin = sizeArr[1];
                    vLp.topMargin = 0;
                    vLp.bottomMargin = 0;
                    content.setLayoutParams(vLp);
                    break;
                case 2:
                    sizeArr = getHuaweiNotchSize(activity);

                    vLp = (FrameLayout.LayoutParams) content.getLayoutParams();
                    notchMargin = sizeArr[1] * 2;
                    vLp.leftMargin = sizeArr[1];
                    vLp.rightMargin = sizeArr[1];
                    vLp.topMargin = 0;
                    vLp.bottomMargin = 0;
                    content.setLayoutParams(vLp);
                    break;
                case 3:
                    vLp = (FrameLayout.LayoutParams) content.getLayoutParams();
                    notchMargin = 160;
                    vLp.leftMargin = 80;
                    vLp.rightMargin = 80;
                    vLp.topMargin = 0;
                    vLp.bottomMargin = 0;
                    content.setLayoutParams(vLp);
                    break;
                case 1:
                    // Uses a fixed 32 dp side margin, converted to pixels for the current density.
                    int h =  DisplayUtils.dpToPx(activity, 32.0F);
                    notchMargin = h * 2;
                    vLp = (FrameLayout.LayoutParams) content.getLayoutParams();
                    vLp.leftMargin = h;
                    vLp.rightMargin = h;
                    vLp.topMargin = 0;
                    vLp.bottomMargin = 0;
                    content.setLayoutParams(vLp);
                    break;
                case 4:
                    int statusBarHeight = getStatusBarHeight(activity);
                    notchMargin = statusBarHeight * 2;
                    vLp = (FrameLayout.LayoutParams) content.getLayoutParams();
                    vLp.leftMargin = statusBarHeight;
                    vLp.rightMargin = statusBarHeight;
                    vLp.topMargin = 0;
                    vLp.bottomMargin = 0;
                    content.setLayoutParams(vLp);
                    break;
                default:
                    return;
            }
        }
    }

    /**
     * 清除全屏状态下余出部分
     */
    private static void clearNotchMargins(
            Activity activity, Boolean hasNotchScreen,
            int notchScreenType, ViewGroup content) {

        // Zeroes the top, left and right margins for types 0–4 only; the bottom margin and
        // notchMargin keep their values.
        if (hasNotchScreen) {
            switch (notchScreenType) {

                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    FrameLayout.LayoutParams vLp = (FrameLayout.LayoutParams) content.getLayoutParams();
                    vLp.topMargin = 0;
                    vLp.leftMargin = 0;
                    vLp.rightMargin = 0;
                    content.setLayoutParams(vLp);
                    break;
            }
        }
    }
    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * Maps a Surface rotation constant to degrees. A null activity or an unknown value counts as
     * 0, which makes applyCutoutMargins clear the margins.
     */
    private static int getRotationDegrees(Activity activity ){
        if(activity == null) {
            return 0;
        }
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    public static void applyFullscreenCutout(Activity activity){
        if (activity != null) {
            TypedValue typedValue = new TypedValue();
            // Reads the theme's windowFullscreen attribute. Only a boolean-typed, non-zero value
            // counts as fullscreen.
            activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowFullscreen}).getValue(0, typedValue);
            boolean isFullscreen = (typedValue.type == TypedValue.TYPE_INT_BOOLEAN && typedValue.data != 0);
            if (isFullscreen) {
                KeyboardHeightObserver.getInstance().attach(activity);
            }
        }
    }
}
