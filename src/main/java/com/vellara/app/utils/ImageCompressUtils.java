/*
 * Prepares photos for upload and for sizing on screen. compressImage decodes bounds first, takes a
 * whole-number sample size from calculateInSampleSize, decodes, applies the EXIF angle from
 * getExifRotation through rotateBitmap, may rescale so one side becomes 1280, and writes a JPEG
 * temp file at quality 100 or 60. calculateScaledSize separately fits an image's width and height
 * into a box derived from a 0.4 factor. getImageSize reads dimensions without decoding pixels.
 */
package com.vellara.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import com.jess.arms.e.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressUtils {
    /**
     * 计算压缩比例值
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Rounds each side's ratio to the target and takes the smaller, so neither decoded side
        // drops far below the target; e.g. 4000x3000 against 1280 gives round(3.125)=3 and
        // round(2.34)=2, so 2. The decoder rounds values that are not powers of two down to one.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }
        return inSampleSize;
    }

    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        //图片旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Log.i("==image==", "angle=" + angle);
        Bitmap newBitmap = null;
        // filter true smooths the rotated copy. The source is recycled only when a different
        // bitmap comes back, so callers must use the returned bitmap only. On OutOfMemoryError the
        // result stays null and the source is left as it was.
        try {
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (null == newBitmap) {
                newBitmap = bitmap;
            }
            if (bitmap != newBitmap) {
                bitmap.recycle();
            }
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        }
        return newBitmap;
    }

    @SuppressLint("NewApi")
    public static File compressImage(String imageStr) {
        // Passes a null pic_id, so the two-argument overload uses its default temp-file prefix.
        return compressImage(imageStr, null);
    }

    /**
     * 经验结论：
     * 1.图片宽或者高均小于或等于1280时图片尺寸保持不变，但仍然经过图片压缩处理，得到小文件的同尺寸图片
     * 2.图片宽或者高大于1280，且图片宽高比小于或等于2，
     * 则将图片宽或者高取大的等比压缩至1280
     * 3.图片宽或者高均大于1280，但是图片宽高比大于2，则强制将图片宽或者高取值小的那个等比压缩至1280
     *
     * @param imageStr 要压缩的图片路径
     * @return 返回图片文件
     */
    @SuppressLint("NewApi")
    public static File compressImage(String imageStr, String pic_id) {
        //异常处理
        if (TextUtils.isEmpty(imageStr)) {
            return null;
        }
        int angle = getExifRotation(imageStr);
        BitmapFactory.Options options = new BitmapFactory.Options();
        //设置Bitmap内存回收
        options.inPurgeable = true;
        options.inInputShareable = true;
        //允许解码器查询图片而不必强制分配内存存储Pixel
        options.inJustDecodeBounds = true;

        //当options.inJustDecodeBounds设为true的时候，这里返回值为null,但是执行完这行代码，
        //options.outWidth,options.outHeight,options.outMimeType就会被赋值
        BitmapFactory.decodeFile(imageStr, options);

        //根据options属性，计算缩放比
        options.inSampleSize = calculateInSampleSize(options, 1280, 1280);

        /**
         * options.inJustDecodeBounds设为false，此时decodeFile方法会将图片转换为Bitmap
         */
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imageStr, options);
        Log.i("==image==", "压缩前的尺寸：  宽： " + options.outWidth + " ----  高：" + options.outHeight);

        int imageMaxLength = 1280;
        //默认100，表示100%--不压缩
        int quality = 100;

        // Rotation happens before measuring, so a 90 or 270 angle swaps width and height before
        // the 1280 checks.
        if (Math.abs(angle) > 0) {
            try {
                bitmap = rotateBitmap(angle, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A null bitmap here means decoding failed or rotation ran out of memory; no file is
        // written and null is returned.
        if (bitmap == null)
            return null;
        int imageW = bitmap.getWidth();
        int imageH = bitmap.getHeight();

        // Quality drops to 60 when the pixel buffer is larger than 100 KB; e.g. a 200x200
        // ARGB_8888 bitmap uses 160,000 bytes, above 102,400, so it is written at 60.
        if ((imageW <= imageMaxLength && imageH <= imageMaxLength)) {
            //获取bitmap占用的大小，单位字节B
            if (bitmap != null && bitmap.getByteCount() > 100 * 1024)
                quality = 60;
            Log.i("==image==", "图片宽或者高均小于或等于1280时图片尺寸保持不变，但仍然经过图片压缩处理，得到小文件的同尺寸图片");

        } else {
            quality = 60;
            // Within this branch at least one side is over 1280, so the test reduces to integer
            // imageW / imageH being at most 2, which holds for every portrait image and for
            // landscape ratios below 3, e.g. 2900/1300 is 2.
            if (!((imageW <= imageMaxLength && imageH <= imageMaxLength) || (imageW / imageH) > 2)) {
                //如果宽或者高大于1280，但是图片宽度高度比小于或等于2，则将宽或者高取大的等比压缩至1280
                Log.i("==image==", "宽或者高大于1280，但是图片宽度高度比小于或等于2，则将图片宽或者高取大的等比压缩至1280");
                int newW = imageMaxLength;
                int newH;
                // Scales the longer side to 1280 and keeps the ratio with truncating integer math;
                // e.g. 2000x1500 gives newH = 1500*1280/2000 = 960, so 1280x960.
                if (imageW <= imageH) {
                    newW = imageW * imageMaxLength / imageH;
                    newH = imageMaxLength;
                } else {
                    newH = imageH * imageMaxLength / imageW;
                }
                // filter false selects nearest-neighbour scaling; the source is recycled once the
                // scaled copy exists.
                Bitmap bitmap_new = Bitmap.createScaledBitmap(bitmap, newW, newH, false);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle(); // 释放Bitmap的native像素数组
                }
                //复制bitmap对象
                bitmap = bitmap_new;
            } else if (imageW > imageMaxLength && imageH > imageMaxLength && (imageW / imageH) > 2) {
                //如果宽和高均大于1280，且图片宽度高度比大于2，则将宽或者高取小的等比压缩至1280
                Log.i("==image==", "宽或者高大于1280，但是图片宽高比大于2时，并且宽以及高均大于1280，则宽或者高取小的等比压缩至1280");
                // Reached only by landscape images with integer ratio above 2 and both sides over
                // 1280; the shorter side becomes 1280, e.g. 4000x1300 gives newW = 4000*1280/1300
                // = 3938, so 3938x1280.
                int newW = imageMaxLength;
                int newH;
                if (imageW >= imageH) {
                    newW = imageW * imageMaxLength / imageH;
                    newH = imageMaxLength;
                } else {
                    newH = imageH * imageMaxLength / imageW;
                }
                Bitmap bitmap_new = Bitmap.createScaledBitmap(bitmap, newW, newH, false);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle(); // 释放Bitmap的native像素数组
                }
                bitmap = bitmap_new;
            } else if ((imageW > imageMaxLength && imageH < imageMaxLength)
                    || ((imageW < imageMaxLength && imageH > imageMaxLength) && (imageW / imageH) > 2)) {
                //如果宽或者高大于1280，图片宽度高度比大于2，并且宽或者高中的一个小于1280，则尺寸不变，只压缩质量
                Log.i("==image==", "宽或者高大于1280，但是图片宽高比大于2时，并且宽或者高其中一个小于1280，则压缩至同尺寸的小文件图片");
            }
        }

        // The last branch only logs, so e.g. 4000x1000 keeps its size and is just re-encoded at
        // quality 60.
        Log.i("==image==", "压缩后的尺寸：  宽：" + bitmap.getWidth() + " ---  高： " + bitmap.getHeight());
        FileOutputStream out = null;
        File imageFile = null;
        if (pic_id == null)
            pic_id = "upImage";
        try {
            // createTempFile adds a unique part to the prefix and puts the file in the system temp
            // directory, so repeated calls with one pic_id get distinct files; nothing here
            // deletes them.
            imageFile = File.createTempFile(pic_id, ".jpg");

            //保存图片并且保持图片质量不变
            out = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, so the stream is flushed and closed whenever it
            // was opened.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return imageFile;
    }

    /**
     * 根据照相上传的图片计算要压缩的尺寸
     *
     * @param image_w
     * @param image_h
     * @return 返回int型数组，长度为3，第一项为宽，第二项为高，第三项为1时表示宽高比超出范围
     */
    public static int[] calculateScaledSize(Context context, int image_w, int image_h) {
        int[] reSize = new int[3];
        reSize[2] = 0;
        // max_w is 0.4 times the value of a.c(context); max_h is max_w times 0.75 when the
        // height/width ratio w_h is below 0.75, and max_w divided by 0.75 otherwise.
        int max_w = (int) (a.c(context)*0.4);
        int max_h = 0;

        float sW_H = 0.75f;
        float iW_H = image_w;
        float iH_H = image_h;
        float w_h = iH_H * 1.0f / iW_H;
        if (w_h < sW_H) {
            max_h = (int) (max_w * sW_H);
        } else {
            max_h = (int) (max_w / sW_H);
        }

        // Height/width ratios below 0.5 or above 2 are not fitted: the box itself is returned with
        // reSize[2] set to 1; e.g. 3000x1000 has w_h 0.33.
        if (w_h < 0.5 || w_h > 2) {
            reSize[0] = max_w;
            reSize[1] = max_h;
            reSize[2] = 1;
            return reSize;
        }

        // When the box is relatively wider than the image, height is the limit, otherwise width
        // is; an image already below that limit keeps its size. E.g. with max_w 400, 1600x900 has
        // w_h 0.5625 and max_h 300, box ratio 1.33 is below image ratio 1.78, so width limits:
        // 400x225.
        if (max_w * 1.0f / max_h > iW_H * 1.0f / iH_H) {
            if (max_h > image_h) {
                reSize[0] = image_w;
                reSize[1] = image_h;
            } else {
                reSize[0] = (int) (image_w * max_h * 1.0f / iH_H);
                reSize[1] = max_h;
            }
        } else {
            if (max_w > image_w) {
                reSize[0] = image_w;
                reSize[1] = image_h;
            } else {
                reSize[0] = max_w;
                reSize[1] = (int) (max_w * image_h * 1.0f / iW_H);
            }
        }

        return reSize;
    }

    /**
     * 获取图片的尺寸
     *
     * @param imageStr
     * @return [0]：宽度， [1]： 高度
     */
    public static int[] getImageSize(String imageStr) {
        // Returns null for a null path or a missing file; for a file the decoder cannot read,
        // outWidth and outHeight are -1.
        if (null == imageStr)
            return null;
        File file = new File(imageStr);
        if (!file.exists())
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        //设置Bitmap内存回收
        options.inPurgeable = true;
        options.inInputShareable = true;
        //允许解码器查询图片而不必强制分配内存存储Pixel
        options.inJustDecodeBounds = true;

        //当options.inJustDecodeBounds设为true的时候，这里返回值为null,但是执行完这行代码，
        //options.outWidth,options.outHeight,options.outMimeType就会被赋值
        BitmapFactory.decodeFile(imageStr, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * 获取图片的exif方向信息
     *
     * @param imageStr
     * @return
     */
    public static int getExifRotation(String imageStr) {
        // Only the three plain rotation values map to an angle; a missing tag, mirrored or
        // transposed orientations, and an unreadable file all give 0.
        int angle = 0;
        try {
            ExifInterface exif = new ExifInterface(imageStr);
            switch (exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException ioEx) {
            ioEx.printStackTrace();
        }
        return angle;
    }
}
