/*
 * Settings sheet for the current user. p() fills three live values: the night-mode switch from
 * ThemeUtils, the cache size from GlideCacheUtils and the current language name. It then wires
 * each row. Profile, feedback, about, switch account, post language and the skin switch are
 * forwarded to the listener. Account binding and app language open their activities directly, and
 * the cache row is handled in place by clearCache(), which is also the only code that updates the
 * cache label after p().
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.jess.arms.a.n.b_2;
import com.jess.arms.sdk.reporter.Action;
import com.lxj.xpopup.c.c_2;
import com.vellara.app.App;
import com.vellara.app.utils.GlideCacheUtils;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.AccountBindingActivity;
import com.vellara.mvp.ui.activity.LanguageActivity;

public class SystemSettingPop extends c_2 {

    TextView tvCurrentLanguage;
    TextView tvCache;
    public OnSettingClickListener listener;

    public SystemSettingPop(@NonNull Context context, OnSettingClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Reads the Glide cache size as a display string, which is shown in the cache label.
     */
    public String getCacheSize() {
        return GlideCacheUtils.getInstance(getContext()).getCacheSize();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_dialog_system_setting;
    }

    @Override
    protected void p() {
        super.p();

        RelativeLayout rlSettingProfile = (RelativeLayout) findViewById(R.id.rlSettingProfile);
        RelativeLayout rlPostLanguage = (RelativeLayout) findViewById(R.id.rlSettingPostLanguage);
        RelativeLayout rlAccountBinding = (RelativeLayout) findViewById(R.id.rlSocialAccountLinking);
        RelativeLayout rlCache = (RelativeLayout) findViewById(R.id.rlSettingClearCache);
        RelativeLayout rlFeedback = (RelativeLayout) findViewById(R.id.rlSettingFeedback);
        RelativeLayout rlAboutUs = findViewById(R.id.rlSettingAboutUs);
        RelativeLayout rlSettingLanguage = findViewById(R.id.rlSettingLanguage);
        RelativeLayout rlSettingSwitchAccount = findViewById(R.id.rlSettingSwitchAccount);
        RelativeLayout rlSkinMode = findViewById(R.id.rlSettingSkinMode);
        SwitchCompat switchSkinMode = findViewById(R.id.switchSkinMode);

        tvCurrentLanguage = findViewById(R.id.tvCurrentLanguage);
        // The skin-mode row appears only on API level 23 and above; the switch inside it is still
        // set and wired on older versions.
        rlSkinMode.setVisibility(Build.VERSION.SDK_INT >= 23 ? View.VISIBLE : View.GONE);
        tvCache = findViewById(R.id.tvCache);
        // The switch is checked before its listener is attached, so setting its starting state
        // does not trigger onSkinModeChanged.
        switchSkinMode.setChecked(ThemeUtils.isNightMode(getContext()));
        tvCache.setText(getCacheSize());
        rlSettingProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onProfileClick();
            }
        });
        rlFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFeedbackClick();
            }
        });
        rlAccountBinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountBindingActivity.start(getContext());
            }
        });
        rlAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAboutUsClick();
            }
        });
        rlSettingSwitchAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSwitchAccountClick();
            }
        });
        rlCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearCache();
            }
        });
        rlSettingLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LanguageActivity.start(getContext());
                // The app-language tap is logged as a ClientLog event after the activity starts.
                App.logEvent("ClientLog", Action.Mine_AppLan);
            }
        });

        rlPostLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPostLanguageClick();
            }
        });

        switchSkinMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked is passed through as the night-mode flag; the popup itself does not
                // change the theme.
                listener.onSkinModeChanged(isChecked);
            }
        });

        // The language_type array is indexed by b_2.c().a() minus one, so a value of 1 picks the
        // first entry; the array order must line up with those values.
        tvCurrentLanguage.setText(getContext().getResources().getStringArray(R.array.language_type)[b_2.c().a() - 1]);

    }

    public void clearCache() {
        // 清除缓存
        App.logEvent("ClientLog", Action.Mine_CleanCache);
        // The size is read before clearing so the toast can report how much was removed.
        String size = GlideCacheUtils.getInstance(getContext()).getCacheSize();
        // A size string starting with "0.0" returns early, with no toast and no clearing; the
        // event above is still logged.
        if (size.startsWith("0.0")) {
            return;
        }
        ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.STRID_cleared) + " " + size);
        GlideCacheUtils.getInstance(getContext()).clearCache();
        // After clearing, the label shows the zero-byte string instead of reading the size again.
        tvCache.setText(getContext().getResources().getString(R.string.STRID_zero_byte));
    }

    public interface OnSettingClickListener {
        void onSwitchAccountClick();

        void onProfileClick();

        void onFeedbackClick();

        void onAboutUsClick();

        void onPostLanguageClick();

        void onSkinModeChanged(boolean isNightMode);
    }
}
