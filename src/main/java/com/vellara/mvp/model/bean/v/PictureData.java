/*
 * Describes a picture in one of two ways: by Uri and File, with its orientation read from the
 * decoded image, or by a plain path. toString prefers the path, then the Uri path, then the file's
 * absolute path.
 */
package com.vellara.mvp.model.bean.v;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import timber.log.Timber;

import java.io.File;

public class PictureData {

    public File file;
    public Uri uri;

    public boolean landscape = true;

    public String path;

    public PictureData(Uri uri, File file) {
        this.uri = uri;
        this.file = file;
        // Decodes the whole image at construction time. The path constructor skips this step and
        // leaves landscape at its default of true.
        this.landscape = isLandscape(file);

        Timber.d("MBCOMICS:" + (landscape ? "横屏图片":"竖屏图片")) ;
    }

    public PictureData(String filePath) {
        this.path = filePath;

        Timber.d("MBCOMICS: Picture =" + filePath);
    }

    public String getSuffix(){
        // Landscape pictures get "_1.jpg" and portrait ones get "_0.jpg".
        return landscape? "_1.jpg":"_0.jpg";
    }

    public boolean isLandscape(File file) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            // Square images count as landscape. If decodeFile returns null, the exception from
            // getWidth is caught and the method also returns true.
            return bitmap.getWidth() >= bitmap.getHeight();
        } catch (Exception ex) {
            return true;
        }
    }

    @Override
    public String toString() {
        if (!TextUtils.isEmpty(path)) {
            return path;
        } else if (uri != null) {
            return uri.getPath();
        } else if (file != null) {
            return file.getAbsolutePath();
        }
        // Returns an empty string when none of the three sources is set.
        return "";
    }
}
