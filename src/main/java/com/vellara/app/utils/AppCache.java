package com.vellara.app.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** A small file cache in the app's cache folder: one file a key, holding a string or a serialized object. */
public class AppCache {
    private static AppCache instance;

    private final File dir;

    private AppCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized AppCache get(Context context) {
        File dir = new File(context.getCacheDir(), "AppCache");
        if (instance == null || !instance.dir.equals(dir)) {
            instance = new AppCache(dir);
        }
        return instance;
    }

    public void put(String key, Serializable value) {
        File file = new File(dir, String.valueOf(key.hashCode()));
        if (value == null) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            file.delete();
        }
    }

    public Object getAsObject(String key) {
        File file = new File(dir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        return value instanceof String ? (String) value : null;
    }
}
