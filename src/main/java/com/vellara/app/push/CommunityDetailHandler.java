/*
 * Opens the detail page of one community topic, whose id comes from the
 * '/community/CommunityDetail' route parameters that prepare reads and then deletes. A topicId of
 * 0 means no valid id, and both show methods then return false. Otherwise the background path
 * posts a notification that launches CommunityDetailActivity and the in-app path starts it
 * directly.
 */
package com.vellara.app.push;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.vellara.app.config.AppConfig;
import com.vellara.mvp.ui.activity.community.CommunityDetailActivity;

import java.util.Map;

public class CommunityDetailHandler implements NotificationHandler
{
    private int topicId = 0;

    public CommunityDetailHandler() {}


    @Override
    public void prepare()
    {
        RouteRegistry registry = RouteRegistry.getInstance();
        Map<String, String> params = registry.getParams("/community/CommunityDetail");
        if (params == null) {
            return ;
        }

        String id = params.get("id");
        try {
            // A missing id makes parseInt(null) throw, and a value such as "abc" fails too; both
            // are caught and leave topicId at 0, while "42" sets 42. The params are removed in
            // every case.
            topicId = Integer.parseInt(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        registry.removeParams("/community/CommunityDetail");
    }

    @Override
    public boolean showInBackground(FirebaseMessagingService application, RemoteMessage message, NotificationManagerCompat notificationManager, NotificationCompat.Builder builder)
    {
        if (topicId == 0) {
            return false;
        }

        Intent notificationIntent = new Intent(application, CommunityDetailActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra("isInitToolbar", true);
        notificationIntent.putExtra("intent_param_topic_id", topicId);
        int notificationId = AppConfig.nextCounter();
        // Using the notification id as request code gives each notification its own PendingIntent,
        // so a later topic's extras do not replace an earlier one's.
        PendingIntent pendingIntent = PendingIntent.getActivity(application, notificationId, notificationIntent, 0);
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(notificationId, builder.build());

        return true;
    }

    @Override
    public boolean showInApp(FragmentActivity activity)
    {
        if (topicId == 0) {
            return false;
        }

        CommunityDetailActivity.start(activity, topicId);
        return true;
    }
}
