/*
 * Watches one system setting through a single ContentObserver and tells each registered c_2
 * listener whether the setting's value differs from 1. a(Context) picks the setting from the b_2
 * checks and registers the observer once. a(c_2) adds listeners. b(c_2) unregisters the observer
 * and removes one listener.
 */
package com.lxj.xpopup.util.f;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;

/**
 * 监听导航栏状态变化
 */
public final class a extends ContentObserver {
	private ArrayList<c_2> a_4;
    private Context b;
    /**
     * True while the observer is registered; it stops a(Context) from registering the observer
     * twice.
     */
    private Boolean  c = false;
    private a() {
        // The Handler runs on the main looper, so onChange and every listener call run on the main
        // thread.
        super(new Handler(Looper.getMainLooper()));
    }
    private static class b_2{
        private static final a a = new a();
    }
    public static a a(){
        return b_2.a;
    }
	public void a(Context context) {
		b = context.getApplicationContext();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
						|| context == null || context.getContentResolver() == null || c){
			return;
		}
		Uri uri= null;
		// Only these two b_2 branches pick a setting. If neither holds, uri stays null, nothing is
		// registered and c stays false.
		if (com.lxj.xpopup.util.f.b_2.f()) {
			uri = Settings.Global.getUriFor("force_fsg_nav_bar");
		} else if (com.lxj.xpopup.util.f.b_2.b()) {
			if (com.lxj.xpopup.util.f.b_2.e() || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				uri = Settings.System.getUriFor("navigationbar_is_min");
			} else {
				uri = Settings.Global.getUriFor("navigationbar_is_min");
			}
		}
		if (uri != null){
			context.getContentResolver().registerContentObserver(uri, true, this);
			c = true;
		}
	}
	public void a(c_2 listener){
		if (listener == null){
			return;
		}
		if (this.a_4 == null){
			this.a_4 = new ArrayList<>();
		}
		if (!this.a_4.contains(listener)){
			this.a_4.add(listener);
		}
	}
	public void b(c_2 listener){
		if (c) {
			// The observer is unregistered for all listeners, not only this one. Because b becomes
			// null, onChange returns early until a(Context) runs again.
			b.getContentResolver().unregisterContentObserver(this);
			c = false;
		}
		b = null;

		if (listener != null && this.a_4 != null){
			this.a_4.remove(listener);
		}
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
				|| b == null || b.getContentResolver() == null
				|| this.a_4 == null || this.a_4.isEmpty()){
			return;
		}
		int value = 0;
		if (com.lxj.xpopup.util.f.b_2.f()) {
			value = Settings.Global.getInt(b.getContentResolver(), "force_fsg_nav_bar", 0);
		} else if (com.lxj.xpopup.util.f.b_2.b()) {
			if (com.lxj.xpopup.util.f.b_2.e() || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				value = Settings.System.getInt(b.getContentResolver(), "navigationbar_is_min", 0);
			} else {
				value = Settings.Global.getInt(b.getContentResolver(), "navigationbar_is_min", 0);
			}
		}
		for (c_2 listener: this.a_4){
			// A missing setting reads as the default 0, so listeners get true; only a stored 1
			// gives false.
			listener.a(value != 1);
		}
	}
}
