/*
 * Checks for an updated story FAQ list and imports it into StoryRepository on whatever thread runs
 * it. It follows the same steps as the operations refresh but has its own endpoint, stored key and
 * cache flag. A reply with isrefresh 0 stops run, a successful import ends it, and a blank or
 * unimported reply leads to one retry in English. isStoryCacheReadable stays off from the start of
 * an import until run's finally.
 */
package com.miraro.chatbot.faqtask;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.lang.StoryRepository;
import com.miraro.chatbot.network.ChatUtils;
import com.miraro.chatbot.network.Constants;
import com.miraro.chatbot.network.HttpRequester;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.mqtt.ElvaMqttManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 更新Faq
 *
 */
public class FaqRefreshTask implements Runnable {
    private String lastLanguage;
    /**
     * 构建请求的参数。
     */
    private Map<String, String> buildRefreshParams() {
        ElvaSettings settings = ElvaSettings.getInstance();
        lastLanguage = settings.getLanguage();
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("appid", ElvaSdk.getInstance().getSdkConfig().getAppId());
        parameters.put("l", lastLanguage);
        // Sends the key saved by saveFaqDbKeyForm on the last import.
        parameters.put("faqkey", settings.getFaqDbKeyForm());
        parameters.put("sdkVersion", Constants.versionName);
        parameters.put("sdkVersionDetail", Constants.sdkVersion);
        return parameters;
    }

    private boolean parseRefreshResponse(String payload) throws Exception {
        if (MessageUtils.isBlank(payload)) {
            return false;
        }

        JSONObject response = new JSONObject(payload);
        // An isrefresh of "0" means no change, and returning true stops run before any English
        // retry.
        if (MessageUtils.isEqual("0",
                response.getString("isrefresh"))) {
            return true;
        }

        boolean updated = false;
        JSONArray itemsArray = response.getJSONArray("faqlist");
        // Unlike the other two tasks, this one stores no language preference. The new faqkey is
        // saved even when importItems returns false.
        if (itemsArray != null) {
            ElvaSdk.getInstance().isStoryCacheReadable = false;
            StoryRepository repo = new StoryRepository();
            updated = repo.importItems(itemsArray);
            ElvaSettings.getInstance().saveFaqDbKeyForm(
                    response.getString("faqkey"));
        }
        return updated;
    }

    /**
     * 实际的请求
     */
    private boolean requestRefresh(Map<String, String> params) throws Exception {

        // A non-blank ElvaMqttManager.getTokenValue() value is used as the URL; otherwise the
        // request goes to the /elva/api/faqs2 path on the Constants.serverBase host.
        String endpoint = ElvaMqttManager.getTokenValue();
        if (MessageUtils.isBlank(endpoint)) {
            endpoint = Constants.serverBase("https://faq-api.example") + "/elva/api/faqs2";
        }

        HttpRequester connection = new HttpRequester(endpoint);
        connection.sendForm(params);
        return parseRefreshResponse(connection.fetch());
    }

    public void run() {
        try {
            Map<String, String> params = buildRefreshParams();
            if (requestRefresh(params)) {
                return;
            }

            lastLanguage = ChatUtils.toLanguageCode(lastLanguage);

            // The English retry is skipped when the converted code is en in any letter case, since
            // it would repeat the first request.
            if (!lastLanguage.toLowerCase().equals("en")) {
                params.put("l", "en");
                if (requestRefresh(params)) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Always resets isStoryCacheReadable, including after exceptions.
            ElvaSdk.getInstance().isStoryCacheReadable = true;
        }
    }
}
