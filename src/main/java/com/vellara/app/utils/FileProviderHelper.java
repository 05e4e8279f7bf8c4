package com.vellara.app.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.vellara.app.App;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files the app shares through its FileProvider (authority below, declared in the manifest) and
 * the stream copy used when a picked or downloaded file is saved.
 */
public class FileProviderHelper {

    public static final String authority = "com.vellara.mobile.fileprovider";

    /** Told how far a copy has got, in percent of the expected total. */
    public interface ProgressListener {
        void onProgress(int percent);
    }

    /**
     * Copies everything from in to out; with a listener and a known total, reports the percent
     * copied after each block. Returns false when reading or writing fails. Neither stream is
     * closed.
     */
    public static boolean copy(InputStream in, OutputStream out, ProgressListener listener, int total) {
        byte[] buffer = new byte[8192];
        long copied = 0;
        int read;
        try {
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                copied += read;
                if (listener != null && total > 0) {
                    listener.onProgress((int) (copied * 100 / total));
                }
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyStream(InputStream in, OutputStream out, ProgressListener listener, int total) {
        return copy(in, out, listener, total);
    }

    /** The name a downloaded wallpaper is kept under: the url after its first slash. */
    public static String fileNameOf(String url) {
        return url.substring(url.indexOf("/") + 1);
    }

    /** The app's own download cache of one hero's wallpapers. */
    public static File downloadDir(int heroId) {
        return new File(App.getApplication().getCacheDir(), "wallpaper/" + heroId);
    }

    public static boolean exists(int heroId, String fileName) {
        return new File(downloadDir(heroId), fileName).exists();
    }

    public static boolean isCached(int heroId, String fileName) {
        return exists(heroId, fileName);
    }

    /** The cached download of url, or null when it was never downloaded. */
    public static File cachedFile(int heroId, String url) {
        File file = new File(downloadDir(heroId), fileNameOf(url));
        return file.exists() ? file : null;
    }

    public static File cacheFileFor(int heroId, String url) {
        return cachedFile(heroId, url);
    }

    /** Where a saved wallpaper goes in shared storage, relative to its root (MediaStore's RELATIVE_PATH). */
    public static String heroDir(int heroId) {
        return Environment.DIRECTORY_PICTURES + "/Wallpapers/" + heroId;
    }

    /** The shared-storage path of a saved wallpaper (before Android Q). */
    public static String targetPath(int heroId, String fileName) {
        return new File(Environment.getExternalStorageDirectory(), heroDir(heroId) + "/" + fileName).getPath();
    }

    private static String displayName(String fileName) {
        return fileName.substring(fileName.lastIndexOf('/') + 1);
    }

    private static ContentResolver resolver() {
        return App.getApplication().getContentResolver();
    }

    /** The path of the saved wallpaper named fileName in the media store, or null. */
    public static String cachedPathOf(String fileName) {
        try (Cursor cursor = resolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, MediaStore.MediaColumns.DISPLAY_NAME + "=?",
                new String[]{displayName(fileName)}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Whether a wallpaper named fileName is already saved in the media store. */
    public static boolean exists(String fileName) {
        try (Cursor cursor = resolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DISPLAY_NAME + "=?",
                new String[]{displayName(fileName)}, null)) {
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void deleteFile(String fileName) {
        resolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{displayName(fileName)});
    }

    /** Publishes the stream as a new image under relativeDir in the media store (Android Q and newer). */
    public static boolean saveToMediaStore(String relativeDir, String fileName, InputStream in,
                                           ProgressListener listener, int total) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName(fileName));
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeDir);
        }
        Uri uri = resolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver().openOutputStream(uri)) {
            if (out != null && copy(in, out, listener, total)) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        resolver().delete(uri, null, null);
        return false;
    }

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** The voice clips the app downloads, kept per hero, and their ringtone entries in the media store. */
    public static final VoiceFiles fileCopier = new VoiceFiles();

    public static class VoiceFiles {
        public String getFileName(String url) {
            return url.substring(url.lastIndexOf('/') + 1);
        }

        public File getVoiceDir(int heroId) {
            return new File(App.getApplication().getFilesDir(), "voice/" + heroId);
        }

        public String getVoiceFilePath(int heroId, String name) {
            return new File(getVoiceDir(heroId), name).getAbsolutePath();
        }

        public boolean voiceFileExists(int heroId, String name) {
            return new File(getVoiceDir(heroId), name).exists();
        }

        /** The media-store entry of the clip saved under the title name, or null. */
        public Uri getAudioUri(String name) {
            try (Cursor cursor = resolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.TITLE + "=?",
                    new String[]{name}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public boolean audioExists(String name) {
            return getAudioUri(name) != null;
        }

        public boolean copyStream(InputStream in, OutputStream out, ProgressListener listener, int total) {
            return copy(in, out, listener, total);
        }
    }
}
