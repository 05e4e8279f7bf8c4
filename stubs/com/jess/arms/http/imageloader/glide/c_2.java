// Stand-in for GlideArms under its obfuscated name (with(...) is a(...)); the behaviour is in GlideArms.
package com.jess.arms.http.imageloader.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class c_2 extends GlideArms {
    public static GlideRequests a(Context context) {
        return with(context);
    }

    public static GlideRequests a(Activity activity) {
        return with(activity);
    }

    public static GlideRequests a(FragmentActivity activity) {
        return with(activity);
    }

    public static GlideRequests a(Fragment fragment) {
        return with(fragment);
    }

    public static GlideRequests a(View view) {
        return with(view);
    }
}
