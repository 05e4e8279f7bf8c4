/*
 * Shows a short toast from either a string resource id or a String, and swallows any Exception
 * thrown while creating or showing it.
 */
package com.vellara.app.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, int str) {
        try {
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        } catch (Exception e){

        }
    }

    public static void showToast(Context context, String str) {
        try {
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        } catch (Exception e){

        }
    }
}
