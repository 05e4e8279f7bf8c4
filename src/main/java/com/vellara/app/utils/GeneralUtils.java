/*
 * Loads JSON documents from app assets, does small checks on integer lists, and keeps a search
 * history. readJsonObject and readJsonArray parse the text that readAssetText returns and give
 * null when parsing fails. The history methods read and write the whole list through ConfigCache's
 * singleton, newest entry first.
 */
package com.vellara.app.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.vellara.app.localData.ConfigCache;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeneralUtils {

    static {
        new HashMap<>();
    }

    public static String defaultImageUrl = "https://img.example/group1/M00/00/05/rB_-LVo8fhyAJXbFAABfGdaao3c670.png";

    private static String readAssetText(String filepath, Context context) {
        String result = "";

        StringBuilder ss = new StringBuilder();

        String line = "";
        BufferedReader reader = null;
        try {
            AssetManager assetManager = context.getAssets();
            reader = new BufferedReader(new InputStreamReader(assetManager.open(filepath)));
            // Lines are joined without their line breaks, and an IOException leaves whatever was
            // read so far, possibly an empty string.
            while ((line = reader.readLine()) != null) {
                ss.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        result = ss.toString();
        return result;
    }

    public static JSONObject readJsonObject(String filepath, Context context) {
        JSONObject jsonObject = null;
        try {
            String jsonStr = readAssetText(filepath, context);
            // Empty or malformed text throws JSONException, which leads to a null result.
            jsonObject = new JSONObject(jsonStr);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  jsonObject;
    }

    public static JSONArray readJsonArray(String filepath, Context context) {
        JSONArray mJsonArray = null;
        try {
            String jsonStr = readAssetText(filepath, context);
            mJsonArray = new JSONArray(jsonStr);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  mJsonArray;
    }

    /**
     * Maps each distinct value to how often it appears, e.g. [3, 3, 5] gives {3=2, 5=1}.
     */
    public static Map<Integer , Integer> countOccurrences(ArrayList<Integer> arr){

        Map<Integer, Integer> occurrences =  new HashMap<>();

        for (int i = 0; i < arr.size(); i++) {
            if(occurrences.containsKey(arr.get(i))) {
                int val = occurrences.get(arr.get(i));
                val++;
                occurrences.put(arr.get(i) , val);
            } else {
                occurrences.put(arr.get(i) , 1);

            }
        }

        return occurrences;
    }

    /**
     * Returns true at the first element of a that b contains; a null list or an empty a gives
     * false.
     */
    public static boolean containsAny(ArrayList<Integer> a , ArrayList<Integer> b){

        if (a != null && b!= null) {
            for (int i = 0; i < a.size(); i++) {
                if (b.contains(a.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }


    public static ArrayList<String> getSearchHistory() {
        ArrayList<String> history =  ConfigCache.getInstance().getSearchHistory();
        return  history;
    }
    public static void clearSearchHistory(){
        // Clearing saves an empty list rather than removing the stored value.
        ArrayList<String> history = new ArrayList<>();
        ConfigCache.getInstance().saveSearchHistory(history);

    }

    public static void addSearchHistory(String str){
        if (TextUtils.isEmpty(str)) {
            return;
        }
        ArrayList<String> history =  ConfigCache.getInstance().getSearchHistory();
        if (history == null) {
            history = new ArrayList<>();

        } else {
            // A repeated query is removed from its old place, so it appears only once, at the
            // front.
            for (int i = 0; i < history.size(); i++) {
                if (str.equals(history.get(i))) {
                    history.remove(i);
                    break;
                }
            }
        }
        history.add(0, str);
        // When one insert pushes the list to 21 entries, the last and oldest entry is dropped.
        if (history.size() > 20) {
            history.remove(history.size() - 1);
        }
        ConfigCache.getInstance().saveSearchHistory(history);

    }
}
