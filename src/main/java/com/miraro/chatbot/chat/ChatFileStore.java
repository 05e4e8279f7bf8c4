package com.miraro.chatbot.chat;

import android.content.Context;
import android.content.res.AssetManager;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.view.ChatViewManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The SDK's local file store under the download path. The bot's pattern files shipped with the app
 * (assets/aiml/) are put in place for the current language when none were downloaded yet, so the
 * local bot answers before the first download.
 */
public final class ChatFileStore {
    private static final String ASSET_DIR = "aiml";

    private ChatFileStore() {
    }

    public static void init() {
        String root = ElvaSdk.getInstance().getSdkConfig().getSdkDirectory();
        Context context = ChatViewManager.getContext();
        // Without a download path or a context, nothing is copied.
        if (MessageUtils.isBlank(root) || context == null) {
            return;
        }
        File dir = new File(root, "aiml/" + ElvaSettings.getInstance().getLanguage());
        // list() gives null for a missing directory. Any file already present means the files are
        // in place, and nothing is overwritten.
        String[] existing = dir.list();
        if (existing != null && existing.length > 0) {
            return;
        }
        // If the directory cannot be made, the bundled files are not copied.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        AssetManager assets = context.getAssets();
        try {
            // Only the names directly under assets/aiml/ are copied.
            String[] names = assets.list(ASSET_DIR);
            if (names == null) {
                return;
            }
            for (String name : names) {
                try (InputStream in = assets.open(ASSET_DIR + "/" + name);
                     OutputStream out = new FileOutputStream(new File(dir, name))) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end; until then the file is copied in chunks of up to
                    // 8192 bytes.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
