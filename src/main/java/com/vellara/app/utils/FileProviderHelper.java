package com.vellara.app.utils;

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
}
