/*
 * Reports and clears the Glide image disk cache. getInstance stores the first Context it receives
 * in a static field, and both instance methods use it: clearCache asks Glide to clear its disk
 * cache off the main thread, while getCacheSize sums the files under a "Glide" folder recursively
 * and formats the total. getInstance must run before either method, and later calls ignore the
 * Context they pass.
 */
package com.vellara.app.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.jess.arms.b.a.a;

import java.io.File;
import java.math.BigDecimal;

public class GlideCacheUtils {
    private static GlideCacheUtils instance;
    private static Context appContext;

    public static GlideCacheUtils getInstance(Context context) {
        if (instance == null) {
            appContext = context;
            instance = new GlideCacheUtils();
        }
        return instance;
    }

    /**
     * Divides by 1024 step by step and stops at the first unit whose next step would be below 1,
     * rounding half-up to two decimals through BigDecimal; e.g. 1536 bytes gives kiloByte 1.5 and
     * megaByte below 1, so "1.50 KB". Under 1024 bytes the raw double is printed, e.g. "512.0
     * Byte".
     */
    private static String formatSize(double size) {
        String suffix = null;
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + " Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            suffix = result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " KB";
        } else {
            double gigaByte = megaByte / 1024;
            if (gigaByte < 1) {
                BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
                suffix = result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " MB";
            } else {
                double teraBytes = gigaByte / 1024;
                if (teraBytes < 1) {
                    BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
                    suffix = result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " GB";
                } else {
                    BigDecimal result4 = new BigDecimal(teraBytes);
                    suffix = result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " TB";
                }
            }
        }
        return suffix;
    }

    /**
     * 清除图片所有缓存
     */
    public  boolean clearCache() {
        try {
            // clearDiskCache may not run on the main thread, so from the main looper the work
            // moves to a new thread and true is returned before clearing finishes; exceptions on
            // that thread do not reach this catch.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(appContext).clearDiskCache();
                    }
                }).start();
            } else {
                /**
                 * 只能在子线程中调用
                 */
                Glide.get(appContext).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取缓存大小 格式 xx Byte  xx.xx KB  xx.xx MB  xx.xx GB  xx.xx TB
     */
    public String getCacheSize() {
        try {
            // The folder measured is "Glide" under the File returned by arms.d(); any exception
            // here yields an empty string instead of a size.
            a arms = com.jess.arms.e.a.d(appContext);
            return formatSize(getFolderSize(new File(arms.d(), "Glide")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取指定文件夹内所有文件大小的和
     */
    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a missing or unreadable folder; the resulting exception
            // is caught and the size gathered so far is returned, so a missing cache folder
            // reports 0, shown as "0.0 Byte".
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

}
