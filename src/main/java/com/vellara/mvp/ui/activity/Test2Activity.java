/*
 * Test screen that inflates activity_test2 with two buttons and a frame container; both button
 * clicks reach onClicked, which only reads the view id, and the setup and injection hooks are
 * empty.
 */
package com.vellara.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.application.f_2;
import com.vellara.mobile.R;

public class Test2Activity extends f_2 {


	@BindView(R.id.btnGetAD)
	Button btnGetAD;
	@BindView(R.id.btnShowAD)
	Button btnShowAD;
	@BindView(R.id.frameContainer)
	FrameLayout frameContainer;

	@Override
	public int b(Bundle savedInstanceState) {
		return R.layout.activity_test2;
	}

	@Override
	public void a(Bundle savedInstanceState) {

	}

	@Override
	public void a(com.jess.arms.b.a.a appComponent) {

	}

	@OnClick({R.id.btnGetAD, R.id.btnShowAD})
	public void onClicked(View view) {
		view.getId();
	}
}
