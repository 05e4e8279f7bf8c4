/*
 * Static helpers that build request identity values (user agent, platform and client type, session
 * keys) and drive app-level flows: login and update prompts built on CommonDialog, opening the
 * store listing, jumping to the login screen and ending the process. The static isLoginActivity
 * flag is shared state that both session-key getters check first. getSessionKey also posts a
 * RefreshEvent on the default EventBus when its key is empty, so reading it can have a side
 * effect. The forced-update path calls openAppMarket and then exitApp, in that order, from one
 * button.
 */
package com.vellara.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.vellara.app.event.RefreshEvent;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.player.AddCharacterActivity;

import timber.log.Timber;

import org.simple.eventbus.EventBus;

public class AppUtils {
    /**
     * Process-wide flag read by getMlSessionKey and getSessionKey: while it is true, both return
     * an empty string before any lookup, and getSessionKey skips its RefreshEvent.
     */
    public static boolean isLoginActivity;

    public static String getChannel() {
        return com.jess.arms.e.e_2.a();
    }



    /**
     * User-Agent
     * 格式: 包名.Android 版本名 品牌_型号
     *
     * @return String
     */
    public static String getUserAgent(Context context) {
        // Joins three helpers into "<package>.Android <versionName> <BRAND>_<MODEL>"; if the
        // package or version lookup throws, that part becomes empty instead of the call failing.
        return getAppIdentifier(context) + " " + getBrand() + "_" + getModel();
    }

    public static void showLoginDialog(final Context context, androidx.fragment.app.FragmentManager ft){
        CommonDialog dialog = null;
        dialog = new CommonDialog(context);
        // Two-button form with cancelable true, so back press also closes it; the cancel listener
        // does nothing and only the confirm listener acts, opening the login screen via
        // jumpToLogin.
        dialog.setContent(R.string.STRID_login, R.string.STRID_need_to_login, R.string.STRID_cancel, R.string.STRID_okey,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //用户点击取消按钮，直接忽略
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //用户点击“确定”跳转登录页面
                        jumpToLogin(context);
                    }
                }, true);
        // A null tag adds the fragment without a lookup tag, so each call shows a separate dialog.
        dialog.show(ft, null);
    }

    /**
     * Picks one of three outcomes: isForceUpdate wins over hasNewVersion and shows a blocking
     * dialog; otherwise hasNewVersion shows an optional two-button dialog; otherwise only a toast
     * appears.
     */
    public static void showUpdateDialog(final Context context, androidx.fragment.app.FragmentManager ft, boolean hasNewVersion, boolean isForceUpdate){
        if (isForceUpdate) {
            CommonDialog dialog = new CommonDialog(context);
            // Single-button overload with cancelable false, so confirm is the only way out of the
            // dialog.
            dialog.setContent(R.string.STRID_app_update_force, R.string.STRID_app_update_advice, R.string.STRID_confirm,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //用户点击“确定”打开应用市场并退出应用
                            openAppMarket(context);
                            // Runs after openAppMarket has already asked the system to start the
                            // store, so the launch request is made before this process is killed.
                            exitApp();
                        }
                    }, false);
            dialog.show(ft, null);
        } else {
            if (hasNewVersion) {
                CommonDialog dialog = new CommonDialog(context);
                dialog.setContent(R.string.STRID_app_update, R.string.STRID_app_update_advice, R.string.STRID_cancel, R.string.STRID_confirm,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //用户点击取消按钮，直接忽略
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //用户点击“确定”打开应用市场
                                openAppMarket(context);
                            }
                        }, true);
                dialog.show(ft, null);
            } else {
                ToastUtils.showToast(context, R.string.STRID_app_update_no_need);
            }
        }
    }

    /**
     * 获取手机品牌
     *
     * @return String
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Builds "<package>.Android <versionName>"; getVersionName returns an empty string on failure,
     * so the suffix can end right after "Android ".
     */
    public static String getAppIdentifier(Context context) {
        String identifier = "";
        try {
            identifier = context.getPackageName();
        } catch (Exception e) {
            //ignored
        }
        return identifier + ".Android " + getVersionName(context);
    }

    /**
     * 获取上次登录方式
     *
     * @param context
     * @return int
     */
    public static int getLastLoginMethod(Context context) {
        return com.jess.arms.e.j.a(context).a("sp_last_login_method", -1);
    }

    /**
     * 获取手机型号
     *
     * @return String
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取平台类型
     *
     * @return int
     */
    public static int getPlatform() {
        // Fixed value 2 for every call; no device or build state affects it.
        return 2;
    }


    /**
     * 从缓存中获取ml session key
     *
     * @param context
     * @return String
     */
    public static String getMlSessionKey(Context context) {
        if (isLoginActivity) return "";
        return com.jess.arms.e.j.a(context).b("sp_ml_session_key");
    }

    /**
     * 获取client_type
     *
     * @return int
     */
    public static int getClientType() {
        //安卓4.4以下client_type=0
        if (isBeforeKitKat()) {
            return 0;
        }
        return com.jess.arms.e.e_2.d();
    }



    /**
     * 从缓存中获取session_key参数
     *
     * @param context
     * @return String
     */
    public static String getSessionKey(Context context) {
        if (isLoginActivity) {
            Timber.d("MBCOMICS:isLoginActivity = true");
            return "";
        }
        String sessionKey = com.jess.arms.e.j.a(context).b("sp_session_key");
        // TextUtils.isEmpty also treats null as empty. The event is posted but the empty value is
        // still returned to this caller, whatever the event's subscribers do afterwards.
        if (TextUtils.isEmpty(sessionKey)) {
            EventBus.getDefault().post(new RefreshEvent());
        }
        return sessionKey;
    }

    /**
     * 获取版本名字
     *
     * @param context 上下文
     * @return 版本名字
     */
    public static String getVersionName(Context context) {
        // Starts empty so that any exception in the package lookup returns an empty version name;
        // versionCode is read only for the debug log.
        String versionName = "";
        try {
            //获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            //getPackageName()是当前应用的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
            int versionCode = packInfo.versionCode;
            Timber.d("版本号" + versionCode);
            Timber.d("版本名" + versionName);
        } catch (Exception e) {
            //ignored
        }
        return versionName;
    }

    /**
     * 判断当前系统版本是否在4.4以下（不包括4.4）
     *
     * @return boolean
     */
    public static boolean isBeforeKitKat() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }

    public static void exitApp() {
        try {
            // Kills this process by its own pid; System.exit follows as a second exit path, and an
            // exception from either is swallowed.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            //ignored
        }
    }

    /**
     * 打开市场
     */
    public static void openAppMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Tries the market: scheme first; resolveActivity returns null when no installed app
        // handles it, and then the same intent is pointed at the Play Store web URL so a browser
        // can open it. Only when neither has a handler is a toast shown.
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            if (intent.resolveActivity(context.getPackageManager()) != null) {//可以接收
                context.startActivity(intent);
            } else {//既没有应用市场也没有浏览器
                String in = "You don't have an app market installed, not even a browser!";
                ToastUtils.showToast(context, in);
            }
        }
    }

    public static void jumpToLogin(Context context){
        Timber.d("MBCOMICS:jumpToLoginActivity");
        // The login dialog's confirm button reaches this method, which opens AddCharacterActivity
        // with false as its argument.
        AddCharacterActivity.start(context, false);
    }
}
