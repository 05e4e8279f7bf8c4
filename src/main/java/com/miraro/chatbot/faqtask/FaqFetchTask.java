/*
 * Downloads the FAQ list on whatever thread runs it, imports it into FaqRepository, and tells any
 * open FAQ screen whether data arrived. run builds the form, posts it and parses the reply. If
 * nothing was imported, it retries once in English unless the language is already English. Parsing
 * turns off isFaqCacheReadable and AliceBotHelper.enabled before importing, and run's finally
 * turns only the cache flag back on.
 */
package com.miraro.chatbot.faqtask;

import com.miraro.chatbot.FAQActivity;
import com.miraro.chatbot.chat.AliceBotHelper;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.lang.FaqRepository;
import com.miraro.chatbot.network.ChatUtils;
import com.miraro.chatbot.network.Constants;
import com.miraro.chatbot.network.HttpRequester;
import com.miraro.chatbot.network.LogBuffer;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.network.MqttChatHelper;
import com.miraro.chatbot.network.PrefsStore;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.view.ChatViewManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FaqFetchTask implements Runnable {
    private String lastLanguage;

    private void showFaqPage() {
        FAQActivity faqActivity = ChatViewManager.getFaqActivity();
        if (faqActivity != null) {
            faqActivity.onFaqEmpty();
        }
    }

    /**
     * A blank reply marks the FAQ screen empty and returns false, which leads run to the English
     * retry. getJSONArray throws JSONException when faqlist is missing, so such a reply ends run
     * through its catch instead.
     */
    private boolean parseFaqResponse(String msg) throws Exception {
        if (MessageUtils.isBlank(msg)) {
            showFaqPage();
            return false;
        }

        JSONObject object = new JSONObject(msg);
        // Chat messages in the reply are cached only when the array is non-empty, but they are
        // logged either way.
        if (object.has("msgs")) {
            JSONArray msgArray = object.optJSONArray("msgs");
            if (msgArray.length() > 0)
                MqttChatHelper.setCachedMsgs(msgArray.toString());
            LogBuffer.getInstance().printIfEnabled("Elva SendFaqTask msgs\uff1a" + msgArray.toString());
        }

        boolean imported = false;
        JSONArray argFaqList = object.getJSONArray("faqlist");
        if (argFaqList != null) {
            ElvaSdk.getInstance().isFaqCacheReadable = false;
            AliceBotHelper.enabled = false;
            FaqRepository repo = new FaqRepository();
            imported = repo.importItems(argFaqList);
            // After the import, the reply's faqkey is saved, and the prefs record isFirstinit as
            // true and the user's language under sqliteFaqLanguage.
            ElvaSettings.getInstance().saveFaqDbKey(object.getString("faqkey"));

            String lang = ElvaSdk.getInstance().getUserInfo().getLanguage();

            PrefsStore
                    .putBoolean(
                            "isFirstinit", true);
            PrefsStore
                    .putString(
                            "sqliteFaqLanguage", lang);
        }
        // The FAQ screen is told the list loaded even when the import returned false.
        hideFaqPage();

        return imported;
    }

    private boolean requestFaq(Map<String, String> params) throws Exception {
        // A non-blank value from ElvaMqttManager.getSessionKey() is used as the URL; otherwise the
        // request goes to the /elva/api/faqs path on the Constants.serverBase host.
        String path = ElvaMqttManager.getSessionKey();
        if (MessageUtils.isBlank(path)) {
            path = Constants.serverBase("https://faq-api.example") + "/elva/api/faqs";
        }

        HttpRequester connection = new HttpRequester(path);
        connection.sendForm(params);
        return parseFaqResponse(connection.fetch());
    }

    private Map<String, String> buildFaqParams() {
        lastLanguage = ElvaSettings.getInstance().getLanguage();
        Map<String, String> params = new HashMap<String, String>();
        params.put("appid", ElvaSdk.getInstance().getSdkConfig().getAppId());
        params.put("l", lastLanguage);
        // faqkey is always "0" here, while the refresh tasks send the key they saved on their last
        // import.
        params.put("faqkey", "0");
        params.put("sdkVersion", Constants.versionName);
        params.put("sdkVersionDetail", Constants.sdkVersion);
        return params;
    }

    private void hideFaqPage() {

        FAQActivity faqActivity = ChatViewManager.getFaqActivity();
        if (faqActivity != null) {
            faqActivity.onFaqLoaded();
        }
    }

    public void run() {
        try {
            Map<String, String> params = buildFaqParams();
            if (requestFaq(params)) {
                return;
            }

            // Example: a first reply that imports nothing returns false; if the converted code is
            // not en in any letter case, l becomes en and the form is posted once more.
            lastLanguage = ChatUtils.toLanguageCode(lastLanguage);

            if (!lastLanguage.toLowerCase().equals("en")) {
                params.put("l", "en");
                if (requestFaq(params)) {
                    return;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ElvaSdk.getInstance().isFaqCacheReadable = true;
        }
    }
}
