// Stand-in for uCrop's UCrop (com.yalantis.ucrop; the served 2.2.0 needs the old support library, which no
// registry serves): builds the intent for UCropActivity from the input and output Uris, the aspect ratio and
// the largest result size, and starts it for a result under REQUEST_CROP. The Uris travel as extras: a file Uri as
// an intent's data is refused on its way out of the process.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    static final String EXTRA_INPUT = "com.yalantis.ucrop.Input";
    static final String EXTRA_ASPECT = "com.yalantis.ucrop.Aspect";
    static final String EXTRA_MAX_SIZE = "com.yalantis.ucrop.MaxSize";

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT, source).putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * uCrop copies the options into the intent. This stub ignores them.
     */
    public UCrop withOptions(Options options) {
        return this;
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra(EXTRA_ASPECT, new float[] {x, y});
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        intent.putExtra(EXTRA_MAX_SIZE, new int[] {width, height});
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, UCropActivity.class), REQUEST_CROP);
    }

    /** The crop screen's look: the stand-in crops without a screen, so it has no bottom controls or grid to set. */
    public static class Options {
        public void setHideBottomControls(boolean hide) {
        }

        public void setShowCropGrid(boolean show) {
        }
    }
}
