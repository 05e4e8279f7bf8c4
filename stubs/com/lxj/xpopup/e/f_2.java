// Stand-in for XPopup's XPopupImageLoader (obfuscated name): loads image `uri` into an ImageView,
// and fetches it as a file.
package com.lxj.xpopup.e;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface f_2 {
    void a(int position, Object uri, ImageView imageView);

    File a(Context context, Object uri);
}
