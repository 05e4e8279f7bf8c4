/*
 * Network helpers that read the active connection from ConnectivityManager, check whether it is a
 * connected Wi-Fi link, and measure latency by running a shell ping through execCommand and
 * parsing its output. execCommand runs a command directly or through su -c, collects its standard
 * output line by line, and returns an empty string on any exception.
 */
package com.vellara.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkUtils {

    /**
     * 获取活动网络信息
     *
     * @param context
     * @return NetworkInfo
     */
    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        // Null when no network is active; isWifiConnected checks for that before reading the type.
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        return activeNetwork;
    }

    /**
     * ping测试延时时间
     *
     * @param address
     * @return String
     */
    public static String pingTime(String address) {
        String result = execCommand(("ping -c 1 " + address), false);

        // Keeps the last match with "time=" removed, so the result still ends in " ms", e.g. "12.3
        // ms"; with no match it returns null. The pattern needs at least two digits, so "time=5
        // ms" gives null.
        String regEx = "time=([0-9]+[.]?[0-9]+) ms";
        String time = null;
        Matcher match = Pattern.compile(regEx).matcher(result);
        while (match.find()) {
            time = match.group().replace("time=", "");
        }
        return time;
    }

    /**
     * 执行linux命令
     *
     * @param command
     * @param isroot
     * @return
     */
    public static String execCommand(String command, boolean isroot) {

        try {
            Process p = null;
            if (!isroot) {
                p = Runtime.getRuntime().exec(command);
            } else {
                String[] commandex = {"su", "-c", command};
                p = Runtime.getRuntime().exec(commandex);
            }
            // Only standard output is read, until it ends; the process is destroyed only after
            // that.
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String returnString = "";
            String line = null;
            while ((line = in.readLine()) != null) {
                returnString += line + "\n";
            }
            p.destroy();
            return returnString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isWifiConnected(Context context){
        NetworkInfo mWifi = getActiveNetworkInfo2(context);
        if (mWifi != null && mWifi.isConnected()) {
            return mWifi.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }
}
