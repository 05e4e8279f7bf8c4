/*
 * Reacts to connectivity broadcasts by asking NetworkStateChecker for the current state. When the
 * network returns, it reconnects the chat server only while the SDK reports uploading. On loss it
 * shows loading in whichever chat views exist and shuts down the MQTT connections.
 */
package com.miraro.chatbot.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miraro.chatbot.ChatMainActivity;
import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.mqtt.FaqMqttClient;
import com.miraro.chatbot.view.ChatViewManager;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public NetworkChangeReceiver() {
    }

    @Override
    public  void onReceive(Context context, Intent intent) {
        NetworkStateChecker networkStateChecker = new NetworkStateChecker(context);
        if (networkStateChecker.isNetworkAvailable()) {
            LogBuffer.logError("Elva","Network is good now!");
            // Reconnection is gated on isUploading, so a restored network does nothing outside
            // that state.
            if (ElvaSdk.getInstance().isUploading()) {
                LogBuffer.logError("Elva","reconnecting!!!");
                MqttChatHelper.autoReconnectServer();
            }
        } else {
            // Either view may be null when it is not on screen, so each is checked separately.
            ChatMainActivity chatMainActivity = ChatViewManager.getChatActivity();
            ChatFragment chatFragment = ChatViewManager.getChatFragment();
            if (chatMainActivity != null) {
                chatMainActivity.showLoading();
            }
            if (chatFragment != null) {
                chatFragment.showLoading();
            }
            LogBuffer.logError("Elva","Network Lost!");
            // Recording is set and auto-login cleared before the main client stops; the FAQ client
            // is unpaused and disconnected only when it is active.
            ElvaSdk.getInstance().setRecording(true);
            ElvaMqttManager.setAutoLogin(false);
            ElvaMqttManager.getInstance().stop();
            if (FaqMqttClient.isActive()) {
                FaqMqttClient.setPaused(false);
                FaqMqttClient.getInstance().disconnectIfVisible();
            }

        }
    }
}
