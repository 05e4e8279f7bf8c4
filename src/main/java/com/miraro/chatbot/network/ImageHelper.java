/*
 * Prepares chat images. As a universal-image-loader BitmapProcessor it redraws each loaded bitmap
 * with rounded corners. uploadImage downsamples and recompresses a local photo before passing the
 * file to MediaUtils for background upload. The remaining static helpers classify paths by prefix
 * or suffix.
 */
package com.miraro.chatbot.network;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.miraro.chatbot.core.ElvaSdk;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.regex.Pattern;

public class ImageHelper implements BitmapProcessor {


    /**
     * Longest side in pixels that calculateInSampleSize aims for before the full decode.
     */
    private static final int MAX_PHOTO_SIZE = 2000;

    @Override
    public Bitmap process(Bitmap bitmap) {
        // Keeps the bitmap's own size, so only the 12-pixel corner rounding changes.
        return createRoundedScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), 12);
    }

    public static String stripFilePrefix(String path) {
        // replace removes every occurrence of the prefix, not only the leading one.
        if (path.startsWith("file://")) {
            return path.replace("file://", "");
        } else {
            return path;
        }
    }

    private static int calculateInSampleSize(BitmapFactory.Options options) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;

        // Each ratio is rounded separately and the larger wins: a 5000x3000 photo gives 2.5 and
        // 1.5, which round to 3 and 2, so inSampleSize is 3. Images within 2000 on both sides keep
        // 1.
        if (width > MAX_PHOTO_SIZE || height > MAX_PHOTO_SIZE) {
            final float widthScale = width * 1.0f / MAX_PHOTO_SIZE;
            final float heightScale = height * 1.0f / MAX_PHOTO_SIZE;
            inSampleSize = Math.max(Math.round(widthScale), Math.round(heightScale));
        }
        return inSampleSize;
    }

    static void uploadImage(Activity activity, boolean needCompress, String imagePath) {
        File target;
        boolean isOut = false;
        if (needCompress && activity != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, so the sample size can be computed without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            options.inSampleSize = calculateInSampleSize(options);
                options.inPreferredConfig = Bitmap.Config.ARGB_4444;  // 默认是Bitmap.Config.ARGB_8888
                options.inJustDecodeBounds = false;
            try {
                bitmap = BitmapFactory.decodeFile(imagePath, options);
                if (bitmap == null){
                        ChatUtils.showNoPngUploadError(activity);
                    return;
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            // A true result here stops the size-based recompression retry below. It means some
            // declared field of the bitmap reads null or "".
            isOut = hasEmptyField(bitmap);

            String newfile = ElvaSdk.getInstance().getUserInfo().getUserId() + "_" + System.currentTimeMillis();
            String eclipDir = activity.getExternalFilesDir(null) + "/ElvaUploadImg/";
            File fileDir = new File(eclipDir);
            if (fileDir.exists()) {
                // The output carries a .png name but holds JPEG data at quality 10. It is named by
                // user id and current time.
                target = new File(eclipDir, newfile + ".png");
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);
                }
                try {
                    FileOutputStream fos = new FileOutputStream(target);
                    fos.write(baos.toByteArray());
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without the upload folder the original file is sent, and isOut is set so no
                // retry follows.
                target = new File(imagePath);
                isOut = true;
            }
        } else {
            target = new File(imagePath);
        }

        // Files above roughly 4 MB are compressed again before uploading
        long size = target.length();
        // size/1000 > 4000 means more than 4,000,000 bytes. The retry decodes again from
        // imagePath, not from the file just written.
        if (size / 1000 > 4000 && !isOut && activity != null) {
            uploadImage(activity, true, imagePath);
        } else {
            if (activity != null) {
                MediaUtils.uploadInBackground(activity, target, "1", System.currentTimeMillis() + "", "Upload-Image");
            }
        }
    }

    public static Bitmap createRoundedScaledBitmap(Bitmap bitmap, int width, int height, int targetCornerRadius) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap can't be null");
        }

        // Scales the shader so the source fills the target exactly: a 100x50 bitmap drawn at
        // 200x200 gets scaleX 2 and scaleY 4. CLAMP repeats edge pixels beyond the source.
        float scaleX = width * 1f / bitmap.getWidth();
        float scaleY = height * 1f / bitmap.getHeight();

        Matrix shaderMatrix = new Matrix();
        shaderMatrix.setScale(scaleX, scaleY);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        Bitmap targetBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, targetCornerRadius, targetCornerRadius, paint);
        return targetBitmap;
    }

    private static boolean hasEmptyField(Object obj) {
        boolean isOut = false;
        try {
            // Only fields declared on the object's own class are read; any reflection error is
            // printed and leaves the result false.
            Field[] fields = obj.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.get(obj) == null || field.get(obj).equals("")) {
                    isOut = true;
                    break;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return isOut;
    }

    public static boolean hasImageSuffix(String path) {
        String[] suffixes = Constants.imageSuffixes;
        for (String suffix : suffixes) {
            // Matching is case-sensitive and requires the dot before the suffix.
            if (path.endsWith("." + suffix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isDigitsOnly(String text) {
        // Needs at least one digit, so an empty string returns false.
        return Pattern.compile("^[\\d]+$").matcher(text).matches();
    }

    public static boolean isHttpUrl(String path) {
        // Any path starting with "http", which already includes "https", counts as a URL.
        return path.startsWith("http") || path.startsWith("https");
    }

    public static boolean hasVideoSuffix(String path) {
        String[] suffixes = Constants.videoSuffixes;
        for (String suffix : suffixes) {
            if (path.endsWith("." + suffix)) {
                return true;
            }
        }
        return false;
    }
}
