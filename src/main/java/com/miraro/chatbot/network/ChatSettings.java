package com.miraro.chatbot.network;

import android.app.Activity;
import android.os.Bundle;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.model.SessionInfo;
import com.miraro.chatbot.view.ChatViewManager;

/** Applies a chat screen's arguments (the player's ids and name) to the SDK's session. */
public class ChatSettings {
    private static final ChatSettings instance = new ChatSettings();

    public static ChatSettings getInstance() {
        return instance;
    }

    /** For the bot (0) and agent (3) chat the arguments name the player; blank values keep what is set. */
    public void applyArguments(Bundle args, int showType) {
        // Other show types leave the session untouched.
        if (showType != 0 && showType != 3) {
            return;
        }
        SessionInfo userInfo = ElvaSdk.getInstance().getUserInfo();
        // args must not be null for types 0 and 3. Each value overwrites only when non-blank, so a
        // chat opened without ids keeps the ones set earlier.
        if (!MessageUtils.isBlank(args.getString("userName"))) {
            userInfo.setUserName(args.getString("userName"));
        }
        if (!MessageUtils.isBlank(args.getString("userId"))) {
            userInfo.setUserId(args.getString("userId"));
        }
        if (!MessageUtils.isBlank(args.getString("serverId"))) {
            userInfo.setServerId(args.getString("serverId"));
        }
        if (!MessageUtils.isBlank(args.getString("parseId"))) {
            userInfo.setParseId(args.getString("parseId"));
        }
        if (!MessageUtils.isBlank(args.getString("customData"))) {
            userInfo.setCustomData(args.getString("customData"));
        }
        if (!MessageUtils.isBlank(args.getString("userPic"))) {
            userInfo.setUserPic(args.getString("userPic"));
        }
    }

    /** The chat's activity becomes the SDK's current activity. */
    public void attachActivity(Activity activity) {
        // A null activity keeps the one set before.
        if (activity != null) {
            ChatViewManager.setCurrentActivity(activity);
        }
    }
}
