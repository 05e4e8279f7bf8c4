/*
 * Bare screen that inflates activity_test; its setup and injection hooks do nothing.
 */
package com.vellara.mvp.ui.activity;

import android.os.Bundle;

import com.jess.arms.application.f_2;
import com.vellara.mobile.R;

public class TestActivity extends f_2 {
	@Override
	public int b(Bundle savedInstanceState) {
		return R.layout.activity_test;
	}

	@Override
	public void a(Bundle savedInstanceState) {

	}

	@Override
	public void a(com.jess.arms.b.a.a appComponent) {

	}
}
