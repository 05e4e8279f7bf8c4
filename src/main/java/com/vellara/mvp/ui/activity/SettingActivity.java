/*
 * Settings screen that shows how much the Glide image cache holds, lets the user clear it, and
 * asks for confirmation before logging out. a(Bundle) sets the title and fills the size label at
 * start. Clicks on the clear row and the logout row both arrive in onClicked, which picks the
 * action by view id. a(appComponent) fills the injected fields through the generated Dagger
 * component, with this activity as its module.
 */
package com.vellara.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.component.DaggerSettingComponent;
import app.channel.SettingModule;

import com.jess.arms.application.f_2;
import com.vellara.app.utils.CommonDialog;
import com.vellara.app.utils.GlideCacheUtils;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.SettingPresenter;
import com.vellara.mvp.ui.activity.player.AddCharacterActivity;

public class SettingActivity extends f_2<SettingPresenter> implements SettingModule {


	@BindView(R.id.tvCache)
	TextView tvCache;
	@BindView(R.id.rlClear)
	RelativeLayout rlClear;
	@BindView(R.id.llLogout)
	LinearLayout llLogout;

	@Override
	public boolean a1() {
		return true;
	}

	@Override
	public int b(Bundle savedInstanceState) {
		return R.layout.activity_setting;
	}

	@Override
	public void a(Bundle savedInstanceState) {
		setTitle(R.string.STRID_setting);
		tvCache.setText(getCacheSize());
	}


	@Override
	public void a(com.jess.arms.b.a.a appComponent) {
		DaggerSettingComponent
				.builder()
				.setAppComponent(appComponent)
				.setModule(this)
				.build()
				.inject(this);
	}

	@Override
	public void g(String message) {

	}

	public Activity getActivity() {
		return SettingActivity.this;
	}

	@OnClick({R.id.rlClear, R.id.llLogout})
	public void onClicked(View view) {
		int id = view.getId();
		if (id == R.id.rlClear) {
			clearCache();
		} else if (id == R.id.llLogout) {
			showLogoutDialog();
		}
	}

	public void clearCache() {
		String cache = GlideCacheUtils.getInstance(getActivity()).getCacheSize();
		// A size text that begins with "0.0" counts as an empty cache, so no toast is shown and
		// nothing is cleared.
		if (cache.startsWith("0.0")) {

			return;
		}
		ToastUtils.showToast(getActivity(), getString(R.string.STRID_cleared) + " " + cache);

		// The size is read before clearing, so the toast reports the amount that was removed.
		GlideCacheUtils.getInstance(getActivity()).clearCache();

		// The label is set to the fixed zero text rather than being read again from the cache.
		tvCache.setText(getString(R.string.STRID_zero_byte));

	}

	public String getCacheSize() {
		return GlideCacheUtils.getInstance(getActivity()).getCacheSize();

	}

	public void showLogoutDialog() {
		CommonDialog dialog = new CommonDialog(getActivity());

		// The first listener, for cancel, has an empty body; the second, for confirm, calls
		// AddCharacterActivity.startFromSplash.
		dialog.setContent(R.string.STRID_attention, R.string.STRID_logout_message, R.string.STRID_cancel, R.string.STRID_confirm, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AddCharacterActivity.startFromSplash(getActivity());
			}
		}, true);
		dialog.show(getSupportFragmentManager(), null);
	}
}
