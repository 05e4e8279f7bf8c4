/*
 * Opens a chat with the user named in a '/im/chat' route. prepare must run first: it copies userId
 * and name from the parameters RouteRegistry.parseRoute stored for that route, then deletes them
 * so they are used once. showInApp opens ChatActivity when MainActivity is running, or else leaves
 * a sticky ChatPushEvent. showInBackground posts nothing and reports the push as handled.
 */
package com.vellara.app.push;

import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.vellara.app.event.ChatPushEvent;
import com.vellara.app.rtm.RtmManager;
import com.vellara.mvp.ui.activity.MainActivity;
import com.vellara.mvp.ui.activity.im.ChatActivity;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class ChatHandler implements NotificationHandler
{
    private String userId;
    private String userName;

    public ChatHandler() {}

    @Override
    public void prepare()
    {
        RouteRegistry registry = RouteRegistry.getInstance();
        Map<String, String> params = registry.getParams("/im/chat");
        // With no stored parameters both fields stay null, so showInApp later returns false.
        if (params == null) {
            return ;
        }

        this.userId = params.get("userId");
        this.userName = params.get("name");

        registry.removeParams("/im/chat");
    }

    @Override
    public boolean showInBackground(FirebaseMessagingService application, RemoteMessage message, NotificationManagerCompat notificationManager, NotificationCompat.Builder builder)
    {
        return true;
    }

    @Override
    public boolean showInApp(FragmentActivity activity)
    {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }

        if (MainActivity.isRunning) {

            // Without an RTM connection no screen opens, yet the method still returns true below.
            if (RtmManager.isConnected()) {
                ChatActivity.start(activity, this.userId, this.userName);
            }

            return true;
        } else {

            ChatPushEvent chatPushEvent = new ChatPushEvent(userId, userName);
            EventBus.getDefault().postSticky(chatPushEvent);

            return false;
        }

    }
}
