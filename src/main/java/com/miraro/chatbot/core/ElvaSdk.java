/*
 * Keeps the chat SDK's shared state in one process-wide instance: host settings in AppConfig,
 * stored settings and device info in InitConfig, the session in SessionInfo, and flags that other
 * classes read and write directly. Setup runs in order: initSdk copies the host values and the
 * activity and loads stored settings, then startInit clears isInitialized and collects device info
 * on a background thread. sendInitRequest later sets the download path and starts the request
 * task, and onInitComplete marks the SDK ready and tells the init listener.
 */
package com.miraro.chatbot.core;

import android.app.Activity;

import com.miraro.chatbot.lifecycle.MainLifecycleCallback;
import com.miraro.chatbot.chat.AliceBotHelper;
import com.miraro.chatbot.chat2.ChatFlags;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.model.AppConfig;
import com.miraro.chatbot.model.ChatData;
import com.miraro.chatbot.model.InitConfig;
import com.miraro.chatbot.model.SessionInfo;
import com.miraro.chatbot.network.DeviceInfo;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.view.ChatViewManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ElvaSdk {
	public int pendingCount;
	public boolean isLoggedIn;
	public boolean isChatShowing;
	public boolean isFaqShowing;
	public boolean isRecording;
	public boolean isWaiting;
	private boolean storeReview;
	private SessionInfo userInfo;
	private AppConfig sdkConfig;
	private InitConfig metadata;
	/**
	 * chatHandler is notified by onInitComplete, faqListener receives onFaqSearch and onFaqAction,
	 * and sessionListener is what getChatHandler returns.
	 */
	private com.miraro.chatbot.callback.listener.InitListener chatHandler = null;
	private com.miraro.chatbot.callback.listener.FaqListener faqListener = null;
	private com.miraro.chatbot.callback.listener.ResultFilter sessionListener = null;
	private com.miraro.chatbot.callback.listener.CloseListener closeListener = null;
	private String language;

	private String initLogTag;
	public String clientVersion;
	private String sendLogTag;


	private ChatData listener;

	private boolean isUploading;
	// 初始化完成
	private boolean isInitialized;

	private int unreadCount;

	private String sdkDirectory = "";
	private boolean isShowingRobot;
	private boolean isCustomerServiceOnline;
	/**
	 * The three flags start true and let repositories read their cache. A FAQ task sets its flag
	 * false once a faqlist arrives and puts it back to true in its finally block.
	 */
	public boolean isFaqEnabled = true;
	public boolean isFaqCacheReadable = true;
	public boolean isOpCacheReadable = true;
	public boolean isStoryCacheReadable = true;
	public static boolean debugMode = false;
	public static boolean testMode = false;
	public static boolean logEnabled = false;
	public static long lastUpdateTime;

	private static class SdkHolder {
		private static final ElvaSdk instance = new ElvaSdk();
	}

	/**
	 * Creates the config and session objects up front and blanks the strings, so the getters
	 * return non-null values before initSdk has run.
	 */
	private ElvaSdk() {
		userInfo = new SessionInfo();
		metadata = new InitConfig();
		sdkConfig = new AppConfig();
		language = "";
		initLogTag = "";
		sendLogTag = "";
	}

	public static ElvaSdk getInstance() {
		return SdkHolder.instance;
	}

	private void logInitInfo() {
		if (MainLifecycleCallback.isUnity) {
			if (MessageUtils.isBlank(initLogTag)) {

			}
		}
	}

	/**
	 * Device info is gathered on a separate thread, so initSdk returns before it is stored. An
	 * exception there is only printed, which leaves the device info unset while initialization
	 * goes on.
	 */
	private void startInit() {
		BackgroundTasks.getInstance().cancelTasks();
		System.out.println("Elva init------");
		isInitialized = false;

		new Thread(new Runnable() {
			public void run() {
				try {
					String json = DeviceInfo.from(ChatViewManager.getCurrentActivity()).toJson();
					getConfig().setDeviceInfo(json);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	public String getLanguage() {
		return language;
	}

	/**
	 * A null map yields a new empty map; otherwise the given map is changed in place and returned.
	 * Custom data comes from hs-custom-metadata, or from elva-custom-metadata when the first is
	 * absent, and a map with neither is returned untouched.
	 */
	public HashMap addCustomMetadata(HashMap map) {
		HashMap result = new HashMap<>();
		if (map == null)
			return result;

		HashMap metadata = (HashMap) map.get("hs-custom-metadata");
		HashMap metadata1 = (HashMap) map.get("elva-custom-metadata");
		if (metadata == null)
			metadata = metadata1;
		if (metadata != null) {
			// A non-empty elva-tags list wins over hs-tags. The chosen tags go to
			// ElvaMqttManager.setRelatedList and are then joined in lower case with commas, e.g.
			// ["VIP", "Pay"] becomes "vip,pay", which replaces the list under hs-tags. Every
			// element must be a String, or toArray throws ArrayStoreException.
			ArrayList tags = (ArrayList) metadata.get("hs-tags");
			ArrayList tags1 = (ArrayList) metadata.get("elva-tags");
			if (tags1 != null && tags1.size() != 0)
				tags = tags1;
			if (tags != null && tags.size() > 0) {
				ElvaMqttManager.setRelatedList( tags);
				String[] tagArray = (String[]) tags
						.toArray(new String[tags.size()]);

				StringBuilder mystring = new StringBuilder();
				for (int i = 0; i < tagArray.length; i++) {
					if (i > 0)
						mystring.append(",");
					mystring.append(tagArray[i].toLowerCase());
				}
				metadata.put("hs-tags", mystring.toString());
			}
			// The whole metadata map, with or without joined tags, is stored back as a JSONObject
			// under hs-custom-metadata, even when it was read from the elva key.
			JSONObject json = new JSONObject(metadata);
			map.put("hs-custom-metadata", json);

		}

		return map;
	}
	public void addUnread(int n) {
		unreadCount += n;
	}
	/**
	 * 对sdk进行初始化
	 */
	public void initSdk( final Activity activity,
			final Map<String, String> map) {
		// Missing keys are stored as null. The config values are saved even when activity is null,
		// but in that case the method returns before any settings are loaded and startInit never
		// runs.
		String appSecret = map.get("appSecret");
		String domain = map.get("domain");
		String appId = map.get("appId");
		String packageName = map.get("hostPackageName");
		String appVersion = map.get("hostAppVersion");
		String appName = map.get("hostApplicationName");

		getSdkConfig().setAppSecret(appSecret);
		getSdkConfig().setDomain(domain);
		getSdkConfig().setAppId(appId);
		getSdkConfig().setHostApplicationName(appName);
		getSdkConfig().setHostAppVersion(appVersion);
		getSdkConfig().setHostPackageName(packageName);
		if (activity==null)
			return;

		ChatViewManager.setCurrentActivity(activity);

		ElvaSettings dbLogic = ElvaSettings.getInstance();
		// If an ElvaSettings step fails, the error is printed and the rest of the block is
		// skipped, yet startInit still runs. The app id is saved only when it is not blank.
		try {
			dbLogic.init();
			getConfig().setConfigData(dbLogic.getConfigData());
			if (!MessageUtils.isBlank(appId))
				dbLogic.saveAppId(appId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		startInit();
	}

	public void setListener(ChatData listener) {
		this.listener = listener;
	}

	public void onFaqSearch(String query) {
		if (faqListener != null) {
			faqListener.onSearch(query);
		}
	}

	public void setFaqEnabled(boolean flag) {
		isCustomerServiceOnline = flag;
	}

	public InitConfig getConfig() {
		return metadata;
	}


	public void setUnread(int unread) {
		this.unreadCount = unread;
	}

	public void onFaqAction(String action) {
		if (faqListener != null) {
			faqListener.onAction(action);
		}
	}

	public void setRecording(boolean recording) {
		this.isUploading = recording;
	}


	public ChatData getListener() {
		return listener;
	}

	public void logSendInfo(String info) {
	    if (MainLifecycleCallback.isUnity) {
	        if (MessageUtils.isBlank(sendLogTag)) {

	        }
	    }
	}



	/**
	 * Also copies the flag into ChatFlags.isShowingRobot; isWaitingReply reads the local copy.
	 */
	public void setWaiting(boolean waiting) {
		isShowingRobot = waiting;
		ChatFlags.isShowingRobot = waiting;
	}
	public boolean isInitialized() {
		return isInitialized;
	}
	public void setAppId(String appId){
		getSdkConfig().setAppId(appId);
	}
	public AppConfig getSdkConfig() {
		return sdkConfig;
	}

	public String getSdkDirectory() {
		return sdkDirectory;
	}

	public com.miraro.chatbot.callback.listener.ResultFilter getChatHandler() {
		return sessionListener;
	}

	public int getUnread() {
		return unreadCount;
	}

	public SessionInfo getUserInfo() {
		return userInfo;
	}

	public boolean isFaqRecording() {
		return isCustomerServiceOnline;
	}

	public boolean isUploading() {
		return isUploading;
	}

	public boolean isWaitingReply() {
		return isShowingRobot;
	}

	/**
	 * The flag is set before the listener is called, so the listener already sees isInitialized()
	 * as true.
	 */
	public void onInitComplete() {
		isInitialized = true;

        if (chatHandler != null) {
            chatHandler.onInitialized();
        }
        logInitInfo();
	}

	/**
	 * Needs the activity stored by initSdk. With an external files dir of /x/files and app id a1,
	 * the download path becomes /x/files/SupportKitSDK/DownloadFiles/a1/, and only then are the
	 * file store and bot helper set up with that app id and the user's language. Without the dir
	 * the path is empty. The request task is started either way, and startRequestTask still
	 * requires login readiness.
	 */
	public void sendInitRequest() {
		if (ChatViewManager.getCurrentActivity()!=null) {
			File extDir = ChatViewManager.getCurrentActivity()
					.getExternalFilesDir(null);
			if (extDir != null) {
				String extPath = extDir.toString() + "/SupportKitSDK/DownloadFiles/"
						+ getInstance().getSdkConfig().getAppId() + "/";
				getSdkConfig().setDownloadPath(extPath);

				com.miraro.chatbot.chat.ChatFileStore.init();
				AliceBotHelper.init(getInstance().getSdkConfig().getAppId(),
						getInstance().getUserInfo().getLanguage());
			} else {

				getSdkConfig().setDownloadPath("");
			}
			BackgroundTasks.getInstance().startRequestTask(ChatViewManager.getCurrentActivity());
		}else {
			System.out.println("Elva sendInitRequest currentActivity null ----");
		}

	}

	public void setChatOpen(boolean open) {
		isChatShowing = open;
	}

	public boolean hasActiveConversation() {
		return isLoggedIn;
	}

	public void setIsStoreReview(boolean storeReview) {
		this.storeReview = storeReview;
	}

	public boolean isConversationLocked() {
		return storeReview;
	}

	public void onClose() {
		if (closeListener != null) {
			closeListener.onClose();
		}
	}
}
