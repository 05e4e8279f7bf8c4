/*
 * Decides whether push registration details need uploading and starts the upload on a new thread.
 * uploadPushInfo continues only when ElvaMqttManager's enabled flag is set and the session's
 * token, uid or platform differs from what PrefsStore holds, then runs CrmTokenTask with the uid,
 * platform and token. Stored values come from PrefsStore, so they read as defaults until
 * PrefsStore.init has run.
 */
package com.miraro.chatbot.network;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.model.SessionInfo;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.task2.CrmTokenTask;

public class PushSettings {

	/**
	 * Set as a side effect of isPushTokenChanged and read afterwards by uploadPushInfo, so it only
	 * holds the current token once that check has run.
	 */
	private static String pushToken = "";

	public static int getCrmPushPlatform() {
		return PrefsStore.getInt("set_crm_push_platform");
	}

	public static void setCrmPushPlatform(int platform) {
		PrefsStore.putInt("set_crm_push_platform", platform);
	}

	public static void setCrmPushToken(String pushToken) {
		PrefsStore.putString("set_crm_push_token", pushToken);
	}

	public static String getCrmPushToken() {
		return PrefsStore.getString("set_crm_push_token");
	}

	public static void setCrmPushUid(String pushUid) {
		PrefsStore.putString("set_crm_push_uid", pushUid);
	}

	public static String getCrmPushUid() {
		return PrefsStore.getString("set_crm_push_uid");
	}

	/**
	 * The MQTT keys are only read in this class; nothing here writes them.
	 */
	public static int getMqttPushPlatform() {
		return PrefsStore.getInt("set_mqtt_push_platform");
	}

	public static String getMqttPushToken() {
		return PrefsStore.getString("set_mqtt_push_token");
	}

	private static boolean isCrmPlatformChanged() {
		SessionInfo sessionInfo = ElvaSdk.getInstance().getUserInfo();
		// With no session the platform counts as unchanged; otherwise any difference from the
		// stored int, default 0, counts as a change.
		if (null != sessionInfo ) return sessionInfo.getPlatform() != getCrmPushPlatform();
		return false;
	}

	private static boolean isCrmUidChanged() {
		SessionInfo sessionInfo = ElvaSdk.getInstance().getUserInfo();
		// A missing session or blank uid counts as unchanged.
		if (null != sessionInfo && !MessageUtils.isBlank(sessionInfo.getUid())) {
			return !MessageUtils.isEqual(sessionInfo.getUid(), PushSettings.getCrmPushToken());
		}
		return false;
	}

	private static boolean isPushTokenChanged() {
		SessionInfo sessionInfo = ElvaSdk.getInstance().getUserInfo();
		if ( null != sessionInfo ) {
			// The session's push token is preferred, with the SDK config's token as fallback; a
			// blank result counts as unchanged.
			pushToken = !MessageUtils.isBlank(sessionInfo.getPushToken()) ? sessionInfo.getPushToken() : ElvaSdk.getInstance().getConfig().getPushToken();
			if (!MessageUtils.isBlank(pushToken)) {
				return !MessageUtils.isEqual(pushToken, getCrmPushUid());
			}
		}
		return false;
	}

	private static boolean isPushAllowed() {
		if (isFeatureEnabled()) {
			return true;
		}
		return false;
	}

	private static boolean isFeatureEnabled() {
		boolean enabled = ElvaMqttManager.isEnabledFlag();
		if (enabled) {
			return true;
		}
		return false;
	}

	public static void uploadPushInfo() {
		if (isPushAllowed()) {
			// isPushTokenChanged is evaluated first in this chain, so pushToken is refreshed
			// before it is used below; once it returns true, the other checks are skipped.
			if (isPushTokenChanged() || isCrmUidChanged() || isCrmPlatformChanged()) {
				SessionInfo sessionInfo = ElvaSdk.getInstance().getUserInfo();
				if (null != sessionInfo) {
					int pushPlatform = sessionInfo.getPlatform();
					// The upload is skipped unless both uid and token are non-blank, and each
					// qualifying call starts its own thread.
					if (!MessageUtils.isBlank(sessionInfo.getUid()) && !MessageUtils.isBlank(pushToken)) {
						// 启动新线程执行推送逻辑
						new Thread(new CrmTokenTask(pushToken, sessionInfo.getUid(), pushPlatform)).start();
					}
				}
			}
		}
	}
}
