/*
 * Checks for an updated operations FAQ list and imports it into OperationRepository on whatever
 * thread runs it. run posts the stored key and language, and the reply then decides the outcome.
 * An isrefresh of 0 means nothing changed and ends run. A faqlist is imported and its key and
 * language are saved. A blank or unimported reply leads to one retry in English. isOpCacheReadable
 * stays off from the start of an import until run's finally.
 */
package com.miraro.chatbot.faqtask;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.lang.OperationRepository;
import com.miraro.chatbot.model.AppConfig;
import com.miraro.chatbot.network.ChatUtils;
import com.miraro.chatbot.network.Constants;
import com.miraro.chatbot.network.HttpRequester;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.network.PrefsStore;
import com.miraro.chatbot.mqtt.ElvaMqttManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 更新Faq
 *
 */
public class FaqOpRefreshTask implements Runnable {
    private String lastLanguage;

    /**
     * 构建请求的参数。
     */
    private Map<String, String> buildOpRefreshParams() {
        ElvaSettings settings = ElvaSettings.getInstance();
        lastLanguage = settings.getLanguage();
        AppConfig config = ElvaSdk.getInstance().getSdkConfig();

        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("appid", config.getAppId());
        parameters.put("l", lastLanguage);
        // Sends the key stored by saveFaqYYDbKey on the previous import, not the fixed 0 used by
        // FaqFetchTask.
        parameters.put("faqkey", settings.getFaqYYDbKey());
        parameters.put("sdkVersion", Constants.versionName);
        parameters.put("sdkVersionDetail", Constants.sdkVersion);
        return parameters;
    }

    private boolean parseOpRefreshResponse(String payload) throws Exception {
        if (MessageUtils.isBlank(payload)) {
            return false;
        }

        JSONObject response = new JSONObject(payload);
        // An isrefresh of "0" returns true, so run stops without the English retry and the stored
        // list is left as it is. getString throws JSONException when isrefresh is absent, which
        // ends run through its catch.
        if (MessageUtils.isEqual("0",
                response.getString("isrefresh"))) {
            return true;
        }

        boolean updated = false;
        JSONArray itemsArray = response.getJSONArray("faqlist");
        if (itemsArray != null) {
            // The cache flag goes off before importing and stays off until run's finally. The new
            // faqkey, and the user's language under sqliteFaqOPLanguage, are saved even when
            // importItems returns false.
            ElvaSdk.getInstance().isOpCacheReadable = false;
            OperationRepository repo = new OperationRepository();
            updated = repo.importItems(itemsArray);
            ElvaSettings.getInstance().saveFaqYYDbKey(
                    response.getString("faqkey"));

            String lang = ElvaSdk.getInstance().getUserInfo().getLanguage();
            PrefsStore
                    .putString(
                            "sqliteFaqOPLanguage", lang);
        } else {
            OperationRepository repo = new OperationRepository();
            repo.refresh();
        }
        return updated;
    }

    /**
     * 实际的请求
     */
    private boolean requestOpRefresh(Map<String, String> params) throws Exception {
        // A non-blank ElvaMqttManager.getDeviceId() value is used as the URL; otherwise the
        // request goes to the /elva/api/faqs1 path on the Constants.serverBase host.
        String endpoint = ElvaMqttManager.getDeviceId();
        if (MessageUtils.isBlank(endpoint)) {
            endpoint = Constants.serverBase("https://faq-api.example") + "/elva/api/faqs1";
        }

        HttpRequester connection = new HttpRequester(endpoint);
        connection.sendForm(params);
        return parseOpRefreshResponse(connection.fetch());
    }

    public void run() {
        try {
            Map<String, String> params = buildOpRefreshParams();
            if (requestOpRefresh(params)) {
                return;
            }

            // Example: after a false first result, a converted code of fr posts the same form
            // again with l set to en, while a code of en in any letter case ends the task.
            lastLanguage = ChatUtils.toLanguageCode(lastLanguage);
            if (!lastLanguage.toLowerCase().equals("en")) {
                params.put("l", "en");
                if (requestOpRefresh(params)) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Always resets isOpCacheReadable on exit, including after exceptions.
            ElvaSdk.getInstance().isOpCacheReadable = true;
        }
    }
}
