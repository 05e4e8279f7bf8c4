/*
 * Loads FAQ and operation-FAQ lists from JSON files under the configured server URL, in one folder
 * per language, into local repositories, and records the FAQ key and the user's language in
 * preferences. submitFaqRating and submitFaqFeedback first ask DownloadUtil to ensure the
 * versioned file for an id. On success they delete older files and import the new one. Missing
 * input, a failed download or unreadable JSON falls back to fetchFaqs or fetchFaqUrlList, which
 * start FaqFetchTask or FaqOpRefreshTask on a new thread. The two question methods ensure an AIML
 * file and prune old ones, and the operation path then reinitialises AliceBotHelper.
 */
package com.miraro.chatbot.network;

import android.app.Activity;

import com.miraro.chatbot.chat.AliceBotHelper;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.faqtask.FaqFetchTask;
import com.miraro.chatbot.faqtask.FaqOpRefreshTask;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.lang.FaqRepository;
import com.miraro.chatbot.lang.OperationRepository;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.view.ChatViewManager;

import org.fusesource.mqtt.client.Callback;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaqNetwork {
    public static void loadFaqList(){
            // The flag is cleared first so it stays false on every exit that does not reach a full
            // import, including a JSONException from malformed content.
            ElvaSettings.initialized = false;
            String baseUrl = ElvaSdk.getInstance().getSdkConfig().getServerUrl();
            if (!MessageUtils.isBlank(baseUrl)) {
                // The pieces are joined with no separator, so the server URL must end in a slash;
                // with language "en" the folder is baseUrl + "json/faq/en/".
                String faqFolderPath = baseUrl + "json/faq/" + ElvaSettings.getInstance().getLanguage() + "/";
                // Only one file from the language folder is read: the first one FileUtils returns.
                String content = FileUtils.readFirstFileInDir(faqFolderPath);
                try {
                    JSONObject object = new JSONObject(content);
                    String faqkey = object.optString("faqkey");
                    JSONArray array = object.optJSONArray("faqlist");
                    // optJSONArray returns null when "faqlist" is missing or is not an array, and
                    // that leaves the SDK marked as not initialised.
                    if (array != null) {
                        ElvaSdk.getInstance().isFaqCacheReadable = true;
                        FaqRepository faqRepository = new FaqRepository();
                        faqRepository.importItems(array);
                        ElvaSettings.getInstance().saveFaqDbKey(faqkey);
                        String language = ElvaSdk.getInstance().getUserInfo().getLanguage();
                        // isFirstinit and sqliteFaqLanguage record that the FAQ store was filled
                        // and for which user language; initialized becomes true only after these
                        // writes.
                        PrefsStore.putBoolean("isFirstinit", true);
                        PrefsStore.putString("sqliteFaqLanguage", language);
                        ElvaSettings.initialized = true;
                    } else {
                        ElvaSettings.initialized = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ElvaSettings.initialized = false;
            }

    }

    /**
     * Any blank input, including a blank server URL, skips the download and asks the server for
     * the FAQ list instead; otherwise the file for this version and id is ensured and then loaded.
     */
    public static void submitFaqRating(String version, final String faqId){
        if (MessageUtils.isBlank(version) || MessageUtils.isBlank(faqId)
                || MessageUtils.isBlank(ElvaSdk.getInstance().getSdkConfig().getServerUrl())) {
            fetchFaqs();
        } else {
            // Both callbacks capture faqId, which is why it is final; on success older files for
            // the id are removed before the fresh one is parsed.
            DownloadUtil.ensureFaqFile(version, faqId, new Callback<Void>() {
                @Override
                public void onSuccess(Void value) {
                    DownloadUtil.deleteOldFaqFiles(faqId);
                    loadFaqDetail(faqId);
                }

                @Override
                public void onFailure(Throwable value) {
                    fetchFaqs();
                }
            });
        }
    }

    /**
     * A blank version or question makes this a silent no-op; language and aimlFileName are passed
     * through without checks.
     */
    public static  void sendQuestion(String apkVersion , final String question, final String language, final String aimlFileName){
        if (!MessageUtils.isBlank(apkVersion) && !MessageUtils.isBlank(question)) {
            sendQuestionWithCallback(apkVersion, question, language, aimlFileName);
        }
    }

    /**
     * Unlike fetchFaqs, this does not check for an activity or a network before starting the task
     * on a new thread.
     */
    public static void fetchFaqUrlList() {
        String url = ElvaMqttManager.getDeviceId();
        if (MessageUtils.isBlank(url)) {
            url = Constants.serverBase("https://faq.example") + "/elva/api/faqs1";
        }

        if (!MessageUtils.isBlank(url)) {
            new Thread(new FaqOpRefreshTask()).start();
        }
    }

    /**
     * Mirrors submitFaqRating for operation FAQs: blank input or a failed download falls back to
     * fetchFaqUrlList, while success prunes old operation files and imports the requested one.
     */
    public static void submitFaqFeedback(String version, final String faqId) {
        if (MessageUtils.isBlank(version) || MessageUtils.isBlank(faqId)
                || MessageUtils.isBlank(ElvaSdk.getInstance().getSdkConfig().getServerUrl())) {
            fetchFaqUrlList();
        } else {
            DownloadUtil.ensureFaqOpFile(version, faqId, new Callback<Void>() {
                @Override
                public void onSuccess(Void value) {
                    DownloadUtil.deleteOldFaqOpFiles(faqId);
                    loadOperationFaqList(faqId);
                }

                @Override
                public void onFailure(Throwable value) {
                    fetchFaqUrlList();
                }
            });
        }
    }

    /**
     * On a blank version or question, AliceBotHelper.ready is cleared and no download starts.
     */
    public static void sendOperationQuestion(String apkVersion , final String question, final String language, final String aimlFileName) {
        if (!MessageUtils.isBlank(apkVersion) && !MessageUtils.isBlank(question)) {
            sendOperationQuestionWithCallback(apkVersion, question, language, aimlFileName);
        } else {
            AliceBotHelper.ready = false;
        }
    }

    /**
     * FaqFetchTask runs only when a chat activity exists and the network is up; otherwise the call
     * returns without any retry.
     */
    public static void fetchFaqs() {
        String url = ElvaMqttManager.getSessionKey();
        if (MessageUtils.isBlank(url)) {
            url = Constants.serverBase("https://faq.example") + "/elva/api/faqs";
        }

        Activity activity = ChatViewManager.getActivity();
        if (activity != null && !MessageUtils.isBlank(url) && MqttChatHelper.isNetworkAvailable(activity)) {
            new Thread(new FaqFetchTask()).start();
        }
    }

    /**
     * Parses the named file under json/faq/<language>/ and imports its list like loadFaqList, but
     * never touches ElvaSettings.initialized. A missing list or bad JSON starts fetchFaqs, and a
     * blank title or server URL does nothing.
     */
    private static void loadFaqDetail(String faqTitle) {
        if (!MessageUtils.isBlank(faqTitle)) {
            String baseUrl = ElvaSdk.getInstance().getSdkConfig().getServerUrl();
            if (!MessageUtils.isBlank(baseUrl)) {
                String path = "json/faq/" + ElvaSettings.getInstance().getLanguage() + "/" + faqTitle;
                String faqDetailPath = baseUrl + path;
                String content = FileUtils.readFileText(faqDetailPath);
                try {
                    JSONObject object = new JSONObject(content);
                    String faqkey = object.optString("faqkey");
                    JSONArray array = object.optJSONArray("faqlist");
                    if (array != null) {
                        ElvaSdk.getInstance().isFaqCacheReadable = true;
                        FaqRepository faqRepository = new FaqRepository();
                        faqRepository.importItems(array);
                        ElvaSettings.getInstance().saveFaqDbKey(faqkey);
                        String language = ElvaSdk.getInstance().getUserInfo().getLanguage();
                        PrefsStore.putBoolean("isFirstinit", true);
                        PrefsStore.putString("sqliteFaqLanguage", language);
                    } else {
                        fetchFaqs();
                    }
                } catch (JSONException e) {
                    fetchFaqs();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The question goes in the third argument, with an empty second one. Only success is acted on,
     * by removing older AIML files for the language and file name; a failure is ignored.
     */
    public static void sendQuestionWithCallback(String version, final String question, final String language, final String aimlFileName) {
        DownloadUtil.ensureAimlFile(version, "", question, aimlFileName, new Callback<Void>() {
            @Override
            public void onSuccess(Void value) {
                DownloadUtil.deleteOldAimlFiles(language, aimlFileName);
            }

            @Override
            public void onFailure(Throwable value) {

            }
        });
    }

    /**
     * Same flow as loadFaqDetail but for json/faqop/: it imports into OperationRepository and
     * saves only the language, under sqliteFaqOPLanguage.
     */
    private static void loadOperationFaqList(String faqTitle) {
        if (!MessageUtils.isBlank(faqTitle)) {
            String baseUrl = ElvaSdk.getInstance().getSdkConfig().getServerUrl();
            if (!MessageUtils.isBlank(baseUrl)) {
                String path = "json/faqop/" + ElvaSettings.getInstance().getLanguage() + "/" + faqTitle;
                String faqDetailPath = baseUrl + path;
                String content = FileUtils.readFileText(faqDetailPath);
                try {
                    JSONObject object = new JSONObject(content);
                    // getJSONArray throws when "faqlist" is absent or is not an array, so that
                    // case reaches the catch and fetchFaqUrlList.
                    JSONArray array = object.getJSONArray("faqlist");
                    if (array != null) {
                        ElvaSdk.getInstance().isOpCacheReadable = true;
                        OperationRepository opRepository = new OperationRepository();
                        opRepository.importItems(array);
                        PrefsStore.putString("sqliteFaqOPLanguage", ElvaSdk.getInstance().getUserInfo().getLanguage());
                    } else {
                        fetchFaqUrlList();
                    }
                } catch (JSONException e) {
                    fetchFaqUrlList();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Here the question goes in the second argument and language in the fourth. On success
     * AliceBotHelper is rebuilt with the app id and the user's language; on failure it is marked
     * not ready.
     */
    private static void sendOperationQuestionWithCallback(String version, final String question, final String language, final String aimlFileName) {
        DownloadUtil.ensureAimlFile(version, question, "", language, new Callback<Void>() {
            @Override
            public void onSuccess(Void value) {
                DownloadUtil.deleteOldAimlFiles(language, aimlFileName);
                AliceBotHelper.init(ElvaSdk.getInstance().getSdkConfig().getAppId(),ElvaSdk.getInstance().getUserInfo().getLanguage());
            }

            @Override
            public void onFailure(Throwable value) {
                AliceBotHelper.ready = false;
            }
        });
    }
}
