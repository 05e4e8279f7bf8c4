/*
 * Sends usage statistics to the support backend. Point events go through sendPointData as form
 * posts, merged with device details from loadDeviceInfo and with SDK and user identifiers. The
 * FAQ, publish-read and similar-answer reports each build a JSON body on a new thread and post it
 * to an sdktrack endpoint whose host comes from the MQTT client id. Every failure is printed and
 * dropped, with no retry.
 */
package com.miraro.chatbot.network;

import android.text.TextUtils;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.mqtt.ElvaMqttManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class StatisticsReporter {
    /**
     * Device fields set by loadDeviceInfo and copied into every point request; they are absent
     * until that method succeeds.
     */
    private static Map<String, String> extraParams = new HashMap<>();

    private static HttpRequester createPointRequest() {
        // The region value from the MQTT manager is used as the whole request URL; only when it is
        // blank is the point endpoint built from the server base.
        String region = ElvaMqttManager.getRegion();
        if (MessageUtils.isBlank(region)) {
            region = Constants.serverBase("https://support-api.example") + "/elva/api/point";
        }

        if (TextUtils.isEmpty(region)) {
            // An empty URL makes sendPointData return silently.
            return null;
        }

        return new HttpRequester(region);
    }


    private static Map<String, String> addCommonParams(Map<String, String> map) {
        // Extra params go in first, so a fixed key added below overwrites a same-named device
        // entry. Caller keys such as id or type1 are overwritten by either if the names clash.
        map.putAll(extraParams);
        ElvaSdk client = ElvaSdk.getInstance();
        map.put("appId", client.getSdkConfig().getAppId());
        map.put("platform", "android");
        map.put("sdk_version", Constants.versionName);
        map.put("sdkVersionDetail", Constants.sdkVersion);
        map.put("language", ElvaSettings.getInstance().getLanguage());
        map.put("deviceid", client.getConfig().getDeviceId());
        map.put("parseRegisterId", client.getUserInfo().getParseRegisterId());
        map.put("server_id", client.getUserInfo().getServerId());
        map.put("user_id", client.getUserInfo().getUserId());
        map.put("application_version", client.getSdkConfig().getAppVersion());
        return map;
    }

    /**
     * type1 "13" marks the event kind; type2 carries the caller's extra text.
     */
    public static void reportTypeThirteenEvent(final String questionId, final String extrasInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("id", questionId);
        params.put("type1", "13");
        params.put("type2", extrasInfo);
        sendPointData(params);
    }

    /**
     * Same shape as the type-13 report, but with type1 "4".
     */
    public static void reportTypeFourEvent(final String questionId, final String extrasInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("id", questionId);
        params.put("type1", "4");
        params.put("type2", extrasInfo);
        sendPointData(params);
    }

    /**
     * Unlike the JSON reports below, no thread is started here; postForm is called on the caller's
     * thread.
     */
    private static void sendPointData(Map<String, String> params) {
        if (params == null) {
            return;
        }
        HttpRequester requester = createPointRequest();
        if (requester == null) {
            return;
        }
        try {
            // The caller's map is filled in place with the common fields before posting.
            addCommonParams(params);
            requester.postForm(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportFaqOrOpUse(final int type){
        // Each call starts a new unpooled thread, so events may arrive in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    // The MQTT client id serves as the host name, and a fixed default host is used
                    // when it is blank. serverBase receives the https URL, and the path is
                    // appended to its result.
                    String region = ElvaMqttManager.getClientId();
                    if (MessageUtils.isBlank(region)) {
                        region = "support-api.example";
                    }
                    JSONObject req = new JSONObject();
                    ElvaSdk client = ElvaSdk.getInstance();
                    req.put("type",type);
                    req.put("appId",client.getSdkConfig().getAppId());
                    // platform is the number 2 here, while the form-based point requests send the
                    // string "android".
                    req.put("platform",2);
                    req.put("language", ElvaSettings.getInstance().getLanguage());
                    req.put("sdkVersion",Constants.versionName);
                    req.put("sdkVersionDetail",Constants.sdkVersion);
                    req.put("playerId",client.getUserInfo().getUserId());
                    req.put("deviceId",client.getConfig().getDeviceId());
                    String url = Constants.serverBase("https://" + region) + "/elva/api/sdktrack/list";
                    LogBuffer.logError("Elva", "statisticsFaqOrOpUseNum req:" +req +"req:" + url);
                    HttpRequester requester = new HttpRequester(url);
                    requester.postJson(req);
                    // fetch reads the response only for logging; the result affects nothing else.
                    LogBuffer.logError("Elva", "statisticsFaqOrOpUseNum result:" +requester.fetch());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void reportFaqRead(final int id, final int type, final int source){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    String region = ElvaMqttManager.getClientId();
                    if (MessageUtils.isBlank(region)) {
                        region = "support-api.example";
                    }
                    JSONObject req = new JSONObject();
                    ElvaSdk client = ElvaSdk.getInstance();
                    req.put("Id",id);
                    req.put("type",type);
                    // A source of 0 leaves the key out of the request entirely.
                    if (source != 0) {
                        req.put("source", source);
                    }
                    req.put("appId",client.getSdkConfig().getAppId());
                    req.put("platform",2);
                    req.put("language", ElvaSettings.getInstance().getLanguage());
                    req.put("sdkVersion",Constants.versionName);
                    req.put("sdkVersionDetail",Constants.sdkVersion);
                    req.put("playerId",client.getUserInfo().getUserId());
                    req.put("deviceId",client.getConfig().getDeviceId());
                    // Shares the detail endpoint with reportPublishRead; the two differ in sending
                    // Id versus publishId.
                    String url = Constants.serverBase("https://" + region) + "/elva/api/sdktrack/detail";
                    LogBuffer.logError("Elva", "statisticsFaqReadedNum req:" +req +"req:" + url);
                    HttpRequester requester = new HttpRequester(url);
                    requester.postJson(req);
                    LogBuffer.logError("Elva", "statisticsFaqReadedNum result:" +requester.fetch());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void reportPublishRead(final int id, final int type, final int source){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    String region = ElvaMqttManager.getClientId();
                    if (MessageUtils.isBlank(region)) {
                        region = "support-api.example";
                    }
                    JSONObject req = new JSONObject();
                    ElvaSdk client = ElvaSdk.getInstance();
                    req.put("publishId",id);
                    req.put("type",type);
                    // Unlike reportFaqRead, source is always sent, even when 0.
                    req.put("source",source);
                    req.put("appId",client.getSdkConfig().getAppId());
                    req.put("platform",2);
                    req.put("language",ElvaSettings.getInstance().getLanguage());
                    req.put("sdkVersion",Constants.versionName);
                    req.put("sdkVersionDetail",Constants.sdkVersion);
                    req.put("playerId",client.getUserInfo().getUserId());
                    req.put("deviceId",client.getConfig().getDeviceId());
                    String url = Constants.serverBase("https://" + region) + "/elva/api/sdktrack/detail";
                    LogBuffer.logError("Elva", "statisticsFaqReadedNum req:" +req +"req:" + url);
                    HttpRequester requester = new HttpRequester(url);
                    requester.postJson(req);
                    LogBuffer.logError("Elva", "statisticsFaqReadedNum result:" +requester.fetch());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void loadDeviceInfo(String deviceInfo) {
        try {
            // Needs both HARDWARE and OTHER objects with all four keys. A missing key throws and
            // leaves only the entries put before it; for example, country_code survives when
            // Device_Model is absent.
            JSONObject jsonObject = new JSONObject(deviceInfo);
            JSONObject hardwareInfo = jsonObject.getJSONObject("HARDWARE");
            JSONObject otherInfo = jsonObject.getJSONObject("OTHER");
            extraParams.put("country_code", otherInfo.getString("Country_Code"));
            extraParams.put("device_model", hardwareInfo.getString("Device_Model"));
            extraParams.put("network_type", otherInfo.getString("Network_Type"));
            extraParams.put("os_version", otherInfo.getString("OS_Version"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportSimilarMatch(final  String action,final String jsonstring){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    String region = ElvaMqttManager.getClientId();
                    if (MessageUtils.isBlank(region)) {
                        region = "support-api.example";
                    }
                    JSONObject req = new JSONObject();
                    ElvaSdk client = ElvaSdk.getInstance();
                    req.put("appId",client.getSdkConfig().getAppId());
                    req.put("deviceId",client.getConfig().getDeviceId());
                    req.put("sdkVersion",Constants.versionName);
                    req.put("sdkVersionDetail",Constants.sdkVersion);
                    req.put("action",action);
                    // jsonstring must hold a JSON object; a malformed string throws inside the try
                    // and nothing is sent.
                    req.put("message",new JSONObject(jsonstring));
                    // The posted body omits language, platform and player id, unlike the other
                    // JSON reports.
                    String url = Constants.serverBase("https://" + region) + "/elva/api/sdktrack/SimilarAnswerStats";
                    LogBuffer.logError("Elva", "statisticsIsSimilarMatchNum req:" +req +"req:" + url);
                    HttpRequester requester = new HttpRequester(url);
                    requester.postJson(req);
                    LogBuffer.logError("Elva", "statisticsIsSimilarMatchNum result:" +requester.fetch());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
