/*
 * Keeps the SDK's basic persistent settings: a device UUID, the language choice, the app id, three
 * FAQ database keys and the chat timestamp, mostly as PrefsStore string entries. The UUID is also
 * kept in a serialized HashMap file under the external files directory, so getUuid can recover it
 * when the preference is empty. init must run first with an activity available, because it
 * initializes PrefsStore and sets dataDir; while dataDir is null the file cache is neither read
 * nor written. getLanguage can also clear the FAQ database keys when the device-derived language
 * changes.
 */
package com.miraro.chatbot.lang;

import android.app.Activity;
import android.text.TextUtils;

import com.miraro.chatbot.command.ReadCommand;
import com.miraro.chatbot.core.BackgroundTasks;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.network.ChatUtils;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.network.PrefsStore;
import com.miraro.chatbot.view.ChatViewManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

/**
 * 最基础的SDK设置，例如UUID和网络语言等必须要用到的设置
 */
public class ElvaSettings {
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static ElvaSettings instance;
    /**
     * Directory of the fallback cache file; stays null until init finds an activity with an
     * external files directory.
     */
    private String dataDir;
    /**
     * In-memory copy of the cache file; this class only writes the "ELVA_UUID" entry. getUuid
     * loads it lazily and saveUuid creates it when it is missing.
     */
    private HashMap<String, String> cache;

    public static boolean initialized = false;

    private ElvaSettings() {
    }

    /**
     * SDK数据存储于外部沙盒目录，在卸载时会一同清除<p>
     */
    private String getDataDir(Activity activity) {
        // getExternalFilesDir returns null when shared storage is unavailable; the null result
        // then leaves the file cache disabled.
        File sandboxDir = activity.getExternalFilesDir(null);

        String dir = null;
        if (sandboxDir == null) {
            return dir;
        }

        // The trailing slash does not matter to callers, which build the file path with new
        // File(dir, "elva_data").
        dir = sandboxDir.toString() + "/AIHlepSDK/data/";
        return dir;
    }

    /**
     * 工具函数，判断字符串是否非空
     *
     * @param value the string which will be checked
     */
    private boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    /**
     * 生成SDK UUID
     */
    private String generateUuid() {
        UUID uuid = UUID.randomUUID();

        String out = uuid.toString();
        // The 36-character UUID string loses its four hyphens and becomes 32 hex characters.
        out = out.replaceAll("-", "");

        return out;
    }

    /**
     * 保存SDK UUID
     *
     * @param uuid SDK UUID
     */
    private void saveUuid(String uuid) {
        // The preference is the primary copy; the file written below is what getUuid falls back to
        // when "suuid" comes back empty.
        PrefsStore.putString("suuid", uuid);

        //Fallback
        if (this.cache == null) {
            this.cache = new HashMap<>();
        }
        this.cache.put("ELVA_UUID", uuid);
        // saveCache serializes the whole map, replacing any earlier file.
        saveCache();
    }

    private void saveLocalLanguage(String value) {
        PrefsStore.putString("localLanguage", value);
    }

    public static ElvaSettings getInstance() {
        if (instance == null) {
            instance = new ElvaSettings();
        }
        return instance;
    }

    private String getLocalLanguage() {
        return PrefsStore.getString("localLanguage");
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, String> loadCache() {
        // A blank directory, an unreadable directory, a missing file and a read error all return
        // null, which callers treat as "no cache".
        if (MessageUtils.isBlank(this.dataDir)) {
            return null;
        }

        ObjectInputStream in = null;
        HashMap<String, String> cache = null;
        try {
            File dir = new File(this.dataDir);
            if (!dir.canRead()) {
                return null;
            }

            File dataFile = new File(dir, "elva_data");
            if (!dataFile.exists()) {
                return null;
            }

            in = openCacheStream(dataFile);
            // The filtering stream from openCacheStream throws InvalidClassException on any class
            // other than HashMap or String; the catch below turns that into a null result.
            Object data = in.readObject();
            if (!(data instanceof HashMap)) {
                return null;
            }
            cache = (HashMap<String, String>) data;
            // The cast above is unchecked, so this loop enforces String keys and String-or-null
            // values. A single bad entry rejects the whole map; the finally block still closes the
            // stream.
            for (java.util.Map.Entry<?, ?> entry : ((HashMap<?, ?>) data).entrySet()) {
                if (!(entry.getKey() instanceof String)
                        || (entry.getValue() != null && !(entry.getValue() instanceof String))) {
                    return null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            cache = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return cache;
    }

    private ObjectInputStream openCacheStream(File dataFile) throws IOException {
        return new ObjectInputStream(new FileInputStream(dataFile)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                // Only these two exact class names are resolved; anything else in the stream
                // aborts deserialization before the object is built.
                if (!HashMap.class.getName().equals(name) && !String.class.getName().equals(name)) {
                    throw new InvalidClassException(name, "Unexpected class in cache data");
                }
                return super.resolveClass(desc);
            }
        };
    }

    private void saveCache() {
        if (MessageUtils.isBlank(this.dataDir)) {
            return;
        }

        File dir = new File(this.dataDir);

        if (!dir.exists()) {
            // mkdirs creates missing parents. If it fails, nothing is saved and the preference
            // remains the only copy.
            if (!dir.mkdirs()) {
                return;
            }
        }

        if (!dir.canWrite()) {
            return;
        }

        File dataFile = new File(dir, "elva_data");

        ObjectOutputStream os = null;
        try {
            os = new ObjectOutputStream(new FileOutputStream(dataFile));
            // Only saveUuid calls this, and it creates the map first, so a non-null map is
            // written.
            os.writeObject(this.cache);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void resetFaqDbKey() {
        // A reset writes the string "0" rather than removing the key.
        PrefsStore.putString("faqDbKey", "0");
    }

    public void saveAppId(String appId) {
        PrefsStore.putString("appId", appId);
    }

    public void resetFaqDbKeyForm() {
        PrefsStore.putString("faqDbKeyForm", "0");
    }

    public void saveFaqDbKey(String key) {
        PrefsStore.putString("faqDbKey", key);
    }

    public void resetFaqYYDbKey() {
        PrefsStore.putString("faqYYDbKey", "0");
    }

    public void saveFaqDbKeyForm(String key) {
        PrefsStore.putString("faqDbKeyForm", key);
    }

    public String getAppId() {
        return PrefsStore.getString("appId");
    }

    public void saveFaqYYDbKey(String key) {
        PrefsStore.putString("faqYYDbKey", key);
    }

    public String getFaqDbKeyForm() {
        return PrefsStore.getStringOrZero("faqDbKeyForm");
    }

    public void updateChatTimeStamp(String timeStamp) {
        // A ReadCommand is started only when the stored value is empty or differs. For example,
        // with "100" stored, a call with "100" does nothing, while a call with "200" stores it and
        // starts one task.
        String s = PrefsStore.getString("gm_chat_time_stamp");
        if (TextUtils.isEmpty(s)) {
            PrefsStore.putString("gm_chat_time_stamp", timeStamp);
            ReadCommand readCommand = new ReadCommand(timeStamp);
            BackgroundTasks.getInstance().startTask(readCommand);
        } else if (!s.equals(timeStamp)) {
            PrefsStore.putString("gm_chat_time_stamp", timeStamp);
            ReadCommand readCommand = new ReadCommand(timeStamp);
            BackgroundTasks.getInstance().startTask(readCommand);
        }
    }

    public String getFaqYYDbKey() {
        return PrefsStore.getStringOrZero("faqYYDbKey");
    }

    public long getChatTimeStamp() {
        String timeStamp = PrefsStore.getString("gm_chat_time_stamp");
        if (!TextUtils.isEmpty(timeStamp)) {
            // Long.parseLong throws NumberFormatException if the stored text is not a decimal
            // long. An absent or empty value yields 0.
            return Long.parseLong(timeStamp);
        }

        return 0;
    }

    public String getUserLanguage() {
        return PrefsStore.getString("userLanguage");
    }

    public String getUuid() {
        // The lookup order is preference, then file cache, then a new UUID saved to both. A UUID
        // recovered from the file is returned without being written back to the preference.
        String uuid = PrefsStore.getString("suuid");
        if (isNotEmpty(uuid)) {
            return uuid;
        }

        if (this.cache == null) {
            // The file is read only while the in-memory map is null, so a failed load is retried
            // on the next call.
            this.cache = loadCache();
        }
        if (this.cache != null) {
            uuid = this.cache.get("ELVA_UUID");
            if (isNotEmpty(uuid)) {
                return uuid;
            }
        }

        uuid = generateUuid();
        saveUuid(uuid);

        return uuid;
    }

    public String getLanguage() {
        String lan = null;
        // The priority order is the in-memory user info language, then the stored "userLanguage",
        // then the device default locale. Each result is normalized for the server. Only the last
        // two branches write the result back into user info.
        String userLanguage = ElvaSdk.getInstance().getUserInfo().getLanguage();
        if (TextUtils.isEmpty(userLanguage)) {
            userLanguage = getUserLanguage();
            if (TextUtils.isEmpty(userLanguage)) {
                userLanguage = Locale.getDefault().toString();
                lan = ChatUtils.normalizeLocaleForServer(userLanguage);
                ElvaSdk.getInstance().getUserInfo().setLanguage(lan);

                // The FAQ keys are reset only on the device-locale branch, and only when the
                // normalized locale differs from the last one saved. For example, a device
                // switched from en_US to fr_FR saves the new value and resets all three keys once.
                if (!MessageUtils.isEqual(lan, getLocalLanguage())) {
                    saveLocalLanguage(lan);
                    resetFaqDbKey();
                    resetFaqYYDbKey();
                    resetFaqDbKeyForm();
                }

            } else {
                lan = ChatUtils.normalizeLocaleForServer(userLanguage);
                ElvaSdk.getInstance().getUserInfo().setLanguage(lan);
            }
        } else {
            lan = ChatUtils.normalizeLocaleForServer(userLanguage);
        }

        return lan;
    }

    public String getConfigData() {
        // The config data returned is just the UUID, with the same creation side effects as
        // getUuid.
        return getUuid();
    }

    public void init() {
        // Without an activity, PrefsStore is not initialized here and dataDir keeps its previous
        // value.
        initialized = false;

        Activity activity = ChatViewManager.getActivity();
        if (activity != null) {
            PrefsStore.init(activity);
            dataDir = getDataDir(activity);
        }
    }
}
