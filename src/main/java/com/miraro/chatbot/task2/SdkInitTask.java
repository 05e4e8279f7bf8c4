/*
 * Performs the SDK startup handshake. fetchInitConfig posts credentials and device info as a form
 * to the init endpoint over https, retries once over http, and if both replies are empty starts
 * RequestProxyTask and stops. On success, parseConfig copies the JSON into fields. loadAimlFiles
 * then calls startServices, whose applyServerSettings pushes those fields into ElvaMqttManager,
 * MqttTopic and FaqMqttClient statics; startServices also starts FaqRefreshTask, notifies ElvaSdk
 * and uploads push info, and FaqNetwork downloads follow. Last, scheduleInitPeriod repeats
 * InitRequestTask on the timer when the config gave a nonzero period.
 */
package com.miraro.chatbot.task2;

import android.content.Context;
import android.text.TextUtils;

import com.miraro.chatbot.chat.AliceBotHelper;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.faqtask.FaqRefreshTask;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.model.AppConfig;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.mqtt.FaqMqttClient;
import com.miraro.chatbot.mqtt.MqttTopic;
import com.miraro.chatbot.network.ChatInfoProvider;
import com.miraro.chatbot.network.Constants;
import com.miraro.chatbot.network.DownloadUtil;
import com.miraro.chatbot.network.FaqNetwork;
import com.miraro.chatbot.network.HttpRequester;
import com.miraro.chatbot.network.MediaUtils;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.network.MqttChatHelper;
import com.miraro.chatbot.network.NetworkCheck;
import com.miraro.chatbot.network.PushSettings;
import com.miraro.chatbot.network.StatisticsReporter;
import com.miraro.chatbot.task.InitRequestTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

public class SdkInitTask implements Runnable {
    private Context         context;
    private Timer           timer;
    private String          serverIp;
    private String          serverPort;
    private String          uploadUrl;
    private String          showUrl;
    private String          point;
    private String          apiDomain;
    private String          vipChatDomain;
    private String          topic;
    private boolean         crmTokenSet;
    private String          faqFileName;
    private String          operFileName;
    private String          storyAimlFileName;
    private String          faqAimlFileName;
    private String          storyAimlPath;
    private String          faqAimlPath;
    private String          faqData;
    private String          faqYYData;
    private String          faqDataForm;
    private String          cdnUrl;
    /**
     * The re-init period in seconds; it stays 0 unless parseConfig reads a value.
     */
    private long             initPeriod;
    private String gameInfo;
    /**
     * Reused by the http retry, so both requests send identical fields.
     */
    private Map<String, String> initParams;
    private String pushServer;
    private boolean pushEnabled;

    public SdkInitTask(Context context, Timer timer)
    {
        this.context = context;
        this.timer = timer;
    }

    private void loadAimlFiles()
    {
        // Runs before the downloads so that a blank cdnUrl has already been replaced by the
        // default when FaqNetwork uses it.
        startServices();

        FaqNetwork.sendQuestion(cdnUrl, faqAimlFileName, storyAimlPath, faqAimlPath);
        FaqNetwork.submitFaqRating(cdnUrl, faqFileName);
        FaqNetwork.submitFaqFeedback(cdnUrl, operFileName);
        FaqNetwork.sendOperationQuestion(cdnUrl, storyAimlFileName, storyAimlPath, faqAimlPath);
    }

    private void parseConfig(JSONObject config)
    {
        serverIp = config.optString("svrip");
        faqData = config.optString("faqdata");
        faqYYData = config.optString("faqYYdata");
        faqDataForm = config.optString("faqdataForm");
        serverPort = config.optString("svrport");
        uploadUrl = config.optString("upload");
        showUrl = config.optString("show_url");
        point = config.optString("point");
        apiDomain = config.optString("apiDomain");
        vipChatDomain = config.optString("vipChatDomain");
        // Literal double quotes are removed from file names, so a value sent as "a" including the
        // quotes becomes a.
        faqFileName = config.optString("faqFileName").replace("\"", "");
        operFileName = config.optString("OperFileName").replace("\"", "");
        storyAimlFileName = config.optString("storyAimlFileName").replace("\"", "");
        faqAimlFileName = config.optString("faqAimlFileName").replace("\"", "");
        topic = config.optString("topic");
        crmTokenSet = config.optBoolean("isSetCrmToken");
        // Paths are derived only after the names are cleaned. The boolean argument distinguishes
        // the story path from the FAQ path.
        storyAimlPath = DownloadUtil.buildAimlFileName(storyAimlFileName, true);
        faqAimlPath = DownloadUtil.buildAimlFileName(faqAimlFileName, false);
        cdnUrl = config.optString("cdnUrl");
        // optLong gives 0 when the key is missing, which disables periodic re-init.
        initPeriod = config.optLong("initPeriod");
        String netcheck_setting = config.optString("networkCheckSetting");
        NetworkCheck.applyConfig(netcheck_setting);
        ElvaSdk.debugMode = config.optBoolean("isUnreadMessage");
        ElvaSdk.lastUpdateTime = config.optLong("unreadMessageTime");
        ElvaSdk.testMode = config.optBoolean("isOpenUploadLogFile");
        pushServer = config.optString("pushServer");
        pushEnabled = config.optBoolean("isOpenPushServer");
        boolean mVideoEnable = config.optBoolean("isOpenVideoUpload",false);
        int mVideoUploadSizeLimit = config.optInt("videoUploadSizeLimit",0);
        // The lower-case key wins. The capitalized key is read only when the first is missing or
        // 0, so {"VideoUploadSizeLimit":50} alone yields 50.
        mVideoUploadSizeLimit = mVideoUploadSizeLimit == 0? config.optInt("VideoUploadSizeLimit",0): mVideoUploadSizeLimit;
        MediaUtils.configureVideoUpload(mVideoEnable,mVideoUploadSizeLimit);
    }



    private void startServices()
    {
        if(MessageUtils.isBlank(cdnUrl)) {
            // Default CDN base used when the server supplied none.
            cdnUrl = "https://cdn.service.example/Elva";
        }
        applyServerSettings();
        new Thread(new FaqRefreshTask()).start();
        // Called after the server settings are applied but before loadAimlFiles starts the
        // FaqNetwork downloads.
        ElvaSdk.getInstance().onInitComplete();
        PushSettings.uploadPushInfo();
    }
    private String buildInitRequest()
    {
        if (this.initParams == null) {
            this.initParams = new HashMap();
        }
        final AppConfig config = ElvaSdk.getInstance().getSdkConfig();
        // Kept in a field because fetchInitConfig later passes it to
        // StatisticsReporter.loadDeviceInfo.
        this.gameInfo = ChatInfoProvider.getGameInfo(context);
        this.initParams.put("appId", config.getAppId());
        this.initParams.put("appKey", config.getAppKey());
        this.initParams.put("domain", config.getDomain());
        this.initParams.put("deviceid", ElvaSdk.getInstance().getConfig().getDeviceId());
        this.initParams.put("sdkVersion", Constants.versionName);
        this.initParams.put("sdkVersionDetail", Constants.sdkVersion);
        this.initParams.put("gameInfo", this.gameInfo);
        // getLanguage may update user info and reset the FAQ keys while building the request.
        this.initParams.put("lan", ElvaSettings.getInstance().getLanguage());
        final HttpRequester httpRequester = new HttpRequester(Constants.serverBase("https://service.example") + "/elva/api/init");
        httpRequester.sendForm(this.initParams);
        return httpRequester.fetch();
    }

    private void scheduleInitPeriod()
    {
        // Also covers a failed init: parseConfig never ran, so initPeriod is still 0 and nothing
        // is scheduled.
        if (this.initPeriod == 0L || this.timer == null) {
            return;
        }
        final InitRequestTask task = new InitRequestTask(this.context);
        // Timer takes milliseconds and the config gives seconds. For example, 300 gives a first
        // run after 300000 ms and then one every 300000 ms.
        this.timer.schedule(task, this.initPeriod * 1000L,  1000L * this.initPeriod);
    }

    private void fetchInitConfig()
    {
        try {
            String s = this.buildInitRequest();
            // An empty reply from the https request triggers one retry over plain http with the
            // same parameters.
            if (TextUtils.isEmpty(s)) {
                final HttpRequester httpRequester = new HttpRequester(Constants.serverBase("http://service.example") + "/elva/api/init");
                System.out.println("Elva sendHttpRequest SDK_INIT_URL_FALLBACK is:" + Constants.serverBase("http://service.example") + "/elva/api/init");
                httpRequester.sendForm(this.initParams);
                s = httpRequester.fetch();
                if (TextUtils.isEmpty(s)) {
                    // When both attempts come back empty, the proxy task takes over on its own
                    // thread and no config is applied here.
                    this.startFallbackThread();
                    return;
                }
            }
            // A body that is not a JSON object throws here; the catch below then skips parsing,
            // the services and the downloads.
            final JSONObject config = new JSONObject(s);
            System.out.println("Elva sendHttpRequest result:" + s);
            StatisticsReporter.loadDeviceInfo(this.gameInfo);
            this.parseConfig(config);
            this.loadAimlFiles();
        }
        catch (Exception e) { e.printStackTrace(); }
    }


    private void startFallbackThread()
    {
        new Thread(new RequestProxyTask(this.context), "\u7a97\u53e3\u4e00").start();
    }

    private void applyServerSettings()
    {
        if (!MessageUtils.isBlank(this.apiDomain)) {
            // CrmTokenTask later reads this client id back as its request host; blank values fall
            // back to the default host.
            ElvaMqttManager.setClientId(this.apiDomain);
        }
        else {
            ElvaMqttManager.setClientId("service.example");
        }
        if (!MessageUtils.isBlank(this.vipChatDomain)) {
            ElvaMqttManager.setIgnored(this.vipChatDomain);
        }
        else {
            ElvaMqttManager.setIgnored("service.example");
        }
        MqttTopic.setPrefix(this.topic);
        ElvaMqttManager.setShowUrl(this.showUrl);
        ElvaMqttManager.setMqttHost(this.serverIp);
        // parseInt throws NumberFormatException on a blank or non-numeric "svrport". The exception
        // propagates to fetchInitConfig's catch, so the remaining settings, FaqRefreshTask,
        // onInitComplete and the downloads are skipped.
        ElvaMqttManager.setMqttPort(Integer.parseInt(this.serverPort));
        ElvaMqttManager.setEnabledFlag(this.crmTokenSet);
        ElvaMqttManager.setBotName(this.uploadUrl);
        ElvaMqttManager.setSessionKey(this.faqData);
        ElvaMqttManager.setDeviceId(this.faqYYData);
        ElvaMqttManager.setTokenValue(this.faqDataForm);
        ElvaMqttManager.setRegion(this.point);
        FaqMqttClient.setActive(this.pushEnabled);
        // pushServer is given as "host:port"
        if (!MessageUtils.isBlank(this.pushServer)) {
            String[] split;
            // For example, "push.host:9000" gives session id "push.host" and mode 9000. A value
            // without a colon leaves FaqMqttClient unchanged, and parts after the second are
            // ignored.
            if ((split = this.pushServer.split("\\:")).length >= 2) {
                FaqMqttClient.setSessionId(split[0]);
                FaqMqttClient.setMode(Integer.parseInt(split[1]));
            }
        }
    }
    @Override
    public void run()
    {
        try
        {
            // Both flags are cleared before the request; nothing in this task sets them back to
            // true.
            MqttChatHelper.uploadLogEnabled  = false;
            AliceBotHelper.ready  = false;
            fetchInitConfig();
            scheduleInitPeriod();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}
