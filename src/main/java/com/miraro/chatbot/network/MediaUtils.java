/*
 * Keeps the video upload settings in static fields that configureVideoUpload sets and
 * uploadInBackground checks. It starts each upload on a named thread that hands off to
 * MediaUploader, and posts a local media message to the open chat fragment on the UI thread. Video
 * thumbnails are kept as PNGs named by the MD5 of their URL; saveThumbnail writes them and
 * resolveMediaUrl looks them up. The type "2" marks a video throughout.
 */
package com.miraro.chatbot.network;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.model.SessionInfo;
import com.miraro.chatbot.view.ChatViewManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;

/** Media of the support chat: the video upload setting, uploads on a worker thread, video thumbnails. */
public class MediaUtils {
    private static boolean videoEnabled;
    private static int videoSizeLimit;

    /** From the init answer: whether videos may be sent and their size limit in MB (0: none). */
    public static void configureVideoUpload(boolean enabled, int sizeLimit) {
        videoEnabled = enabled;
        videoSizeLimit = sizeLimit;
    }

    public static boolean isVideoEnabled() {
        return videoEnabled;
    }

    public static void uploadInBackground(final Activity activity, final File file, final String type,
                                          final String messageId, String threadName) {
        // Only videos are limited, and only when the limit is positive. The MB value is widened to
        // long before multiplying so a large limit cannot overflow int: a limit of 20 means
        // 20971520 bytes. An oversized video returns here without any thread being started.
        if ("2".equals(type) && videoSizeLimit > 0 && file.length() > videoSizeLimit * 1024L * 1024L) {
            return;
        }
        // Each call starts a thread of its own, and nothing here limits how many uploads run at
        // once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaUploader.upload(activity, file, type, messageId);
            }
        }, threadName).start();
    }

    /** Shows an already uploaded media file as the player's own message in the open chat. */
    public static void sendMediaMessage(final Activity activity, final File file, final String imageFlag, final String timeStamp) {
        // The fragment is read on the caller's thread. It is weakly held, so it is null once the
        // chat is gone, and the message is then skipped.
        final ChatFragment chatFragment = ChatViewManager.getChatFragment();
        if (chatFragment == null || activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SessionInfo userInfo = ElvaSdk.getInstance().getUserInfo();
                Map<String, String> params = new HashMap<String, String>();
                // Both msg and localFilePath point at the local copy, so the chat can show the
                // file before any server URL exists. ChatUtils passes the same timeStamp as the
                // upload's message id.
                params.put("msg", "file://" + file.getAbsolutePath());
                params.put("imgFlag", imageFlag);
                params.put("timeStamp", timeStamp);
                params.put("localFilePath", "file://" + file.getAbsolutePath());
                chatFragment.appendMessage(userInfo.getName(), userInfo.getUserId(), params, 0);
            }
        });
    }

    /** A video ("2") shows its saved thumbnail when there is one; anything else is shown from where it is. */
    public static String resolveMediaUrl(Activity activity, String url, String type) {
        if (url == null || activity == null || !"2".equals(type)) {
            return url;
        }
        // Uses the same MD5-of-URL naming as saveThumbnail, so a thumbnail saved into the files
        // directory for this URL is found here.
        File thumbnail = new File(activity.getFilesDir(), MessageUtils.Md5(url) + ".png");
        return thumbnail.exists() ? thumbnail.getAbsolutePath() : url;
    }

    public static Bitmap extractVideoThumbnail(String path) {
        // createVideoThumbnail returns null when it cannot read the video, so callers must handle
        // a null bitmap.
        return ThumbnailUtils.createVideoThumbnail(ImageHelper.stripFilePrefix(path), MediaStore.Images.Thumbnails.MINI_KIND);
    }

    public static void saveThumbnail(Bitmap bitmap, String url, String dir) {
        File file = new File(dir, MessageUtils.Md5(url) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored. A write failure is only
            // printed and can leave a partial file behind.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The object saved in dir/name, or null. */
    public static Object readObjectFromFile(String dir, String name) {
        File file = new File(dir, name);
        if (!file.exists()) {
            return null;
        }
        // Any failure, such as a corrupt stream or an unknown class, returns null just like a
        // missing file, so callers cannot tell these cases apart.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
