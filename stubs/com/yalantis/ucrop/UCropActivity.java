// Stand-in for uCrop's UCropActivity (com.yalantis.ucrop; the served 2.2.0 needs the old support library, which
// no registry serves): crops at once, without a screen of its own. It reads the picture at the input Uri,
// cuts the largest centred part of the asked aspect ratio, scales it down to the largest result size, writes it
// as a JPEG to the output Uri and finishes with RESULT_OK and that Uri. A picture it cannot read or write
// finishes cancelled.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT);
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            Bitmap picture;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                picture = BitmapFactory.decodeStream(in);
            }
            if (picture != null) {
                int width = picture.getWidth(), height = picture.getHeight();
                float[] aspect = getIntent().getFloatArrayExtra(UCrop.EXTRA_ASPECT);
                if (aspect != null && width * aspect[1] > height * aspect[0]) {
                    width = Math.round(height * aspect[0] / aspect[1]);
                } else if (aspect != null) {
                    height = Math.round(width * aspect[1] / aspect[0]);
                }
                int[] max = getIntent().getIntArrayExtra(UCrop.EXTRA_MAX_SIZE);
                float scale = max == null ? 1 : Math.min(1, Math.min((float) max[0] / width, (float) max[1] / height));
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2,
                        (picture.getHeight() - height) / 2, width, height, matrix, true);
                try (OutputStream out = getContentResolver().openOutputStream(output)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
            }
        } catch (IOException e) {
            // uCrop reports a failure as RESULT_ERROR with the exception attached. This stub only
            // logs it and finishes cancelled.
            e.printStackTrace();
        }
        finish();
    }
}
