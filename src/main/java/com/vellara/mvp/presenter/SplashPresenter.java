/*
 * Runs the startup screen's steps. collectDeviceInfo copies values read from b_2 into keyed
 * entries through d_2.a, and navigateNext then picks the next activity. The stored app version is
 * checked before the Account2 token, so a version change leads to the guide whatever the token.
 * attemptCount and maxAttempts gate retry, and resetAttempts sets the count back to zero.
 */
package com.vellara.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import app.channel.NewsView;
import app.channel.SplashContract;

import com.jess.arms.d.f_2;
import com.jess.arms.e.d_2;
import com.jess.arms.e.j;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.commom.b_2;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.AppUtils;
import com.vellara.mvp.ui.activity.GuideActivity;
import com.vellara.mvp.ui.activity.MainActivity;
import com.vellara.mvp.ui.activity.player.AddCharacterActivity;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SplashPresenter extends BasePresenter<SplashContract, NewsView> {
    RxErrorHandler errorHandler;
    Application application;
    f_2 appManager;
    public int attemptCount = 0;
    public int maxAttempts = 9;

    public SplashPresenter(SplashContract model, NewsView rootView) {
        super(model, rootView);
    }


    public void finishSetup(String name) {
        collectDeviceInfo();
        f.showNewsLoading();
    }


    public void collectDeviceInfo() {
        Timber.d("MBCOMICS:  SettingDeviceInfo() start");
        // Nothing is read unless b_2.a() returns true. TextUtils.isEmpty treats both null and ""
        // as empty; in that case only the final log line runs.
        if (b_2.a()) {
            Timber.d("MBCOMICS:  DeviceInformation IsFinished");
            String deviceInfo = b_2.b();
            if (!TextUtils.isEmpty(deviceInfo)) {
                String gps_id = b_2.a("gps_adid");
                String android_id = b_2.a("android_id");
                String mac_md5 = b_2.a("mac_md5");
                d_2.a(f.getActivity(), "sp_device_info", deviceInfo);
                d_2.a(f.getActivity(), "sp_gps_id", gps_id);
                d_2.a(f.getActivity(), "sp_android_id", android_id);
                d_2.a(f.getActivity(), "sp_mac_md5", mac_md5);
                Timber.d("MBCOMICS DEVCIE: DEVICE_GPS_ADID = " + gps_id + " DEVICE_ANDROID_ID = " + android_id + " DEVICE_MAC_MD5 = " + mac_md5);
            }
            Timber.d("MBCOMICS DeviceInfo:%s", deviceInfo);
        }
    }

    public void goToMain() {
        MainActivity.start(f.getActivity());
        f.J();
    }

    public void goToAddCharacter() {
        AddCharacterActivity.startWithGuestAutoLogin(f.getActivity(), true, true);
        f.J();
    }

    /**
     * Example: an unchanged version with a token goes to MainActivity, and without a token goes to
     * AddCharacterActivity. A changed version goes to GuideActivity either way. Any exception is
     * printed and swallowed, so the method never throws.
     */
    public void navigateNext() {
        try {
            collectDeviceInfo();
            if (isVersionChanged()) {
                GuideActivity.start(f.getActivity());
                f.J();
            } else {
                if (Account2.getInstance(f.getActivity()).hasToken()) {
                    goToMain();
                } else {
                    goToAddCharacter();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stores the current version and reports whether it differs from the stored one
    public boolean isVersionChanged() {
        // The old value is read before the new one is written, so the comparison uses what was
        // stored before this call.
        String lastVersion = j.a(f.getActivity()).b("sp_last_version");
        String currentVersion = AppUtils.getVersionName(f.getActivity());
        j.a(f.getActivity()).a("sp_last_version", currentVersion);
        // currentVersion is the receiver, so a null lastVersion yields true rather than an
        // exception.
        return !currentVersion.equals(lastVersion);
    }

    public void retry() {
        // showNewsEnd runs only while attemptCount does not exceed maxAttempts; for example, a
        // count of 10 against 9 skips it. Exceptions from showNewsEnd are printed and swallowed.
        if (maxAttempts >= attemptCount) {
            try {
                f.showNewsEnd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void resetAttempts() {
        attemptCount = 0;
        f.showNewsError();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
