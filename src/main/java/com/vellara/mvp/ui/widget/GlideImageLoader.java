/*
 * Loads images through Glide in two ways: one method shows a source in an ImageView at its
 * original size behind a loading placeholder and ignores any exception, and the other downloads
 * the source to a file.
 */
package com.vellara.mvp.ui.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.e.f_2;
import com.vellara.mobile.R;

import java.io.File;

public class GlideImageLoader implements f_2 {
    @Override
    public void a(int position, Object uri, ImageView imageView) {
        try {
            Glide.with(imageView)
                    .load(uri)
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_loading_info).override(Target.SIZE_ORIGINAL))
                    .into(imageView);
        } catch (Exception ignored) {
        }
    }

    @Override
    public File a(Context context, Object uri) {
        try {
            // get() blocks until the download finishes, so this needs a background thread; any
            // failure prints a trace and returns null.
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
