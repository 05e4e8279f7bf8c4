/*
 * Opens MyMessageActivity on tab index 0, which the route registry lists as the comments tab of
 * the message page. The background path posts a notification that launches it. The in-app path
 * starts it directly when MainActivity is running, or else leaves a sticky NoticePushEvent with
 * index 0 for a later subscriber. No route parameters are used, so prepare is empty.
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
import com.vellara.app.event.LogoutEvent;
import com.vellara.app.event.NoticePushEvent;
import com.vellara.mvp.ui.activity.MainActivity;
import com.vellara.mvp.ui.activity.community.MyMessageActivity;

import org.simple.eventbus.EventBus;

public class MessageCommentHandler implements NotificationHandler
{

    @Override
    public boolean showInBackground(FirebaseMessagingService application, RemoteMessage message, NotificationManagerCompat notificationManager, NotificationCompat.Builder builder)
    {
        Intent notificationIntent = new Intent(application, MyMessageActivity.class);
        // 跳转到指定 tab
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra("isInitToolbar", true);
        notificationIntent.putExtra("extra_tab_index", 0);
        int notificationId = AppConfig.nextCounter();
        // The request code equals the notification id, so each notification gets a distinct
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(application, notificationId, notificationIntent, 0);
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(notificationId, builder.build());

        EventBus.getDefault().post(new LogoutEvent());
        return true;
    }

    @Override
    public boolean showInApp(FragmentActivity activity)
    {
        if (MainActivity.isRunning) {

            // No tab index is passed here, unlike the like handler, which passes 1; the tab that
            // opens is left to MyMessageActivity.start.
            MyMessageActivity.start(activity);
            return true;
        } else {

            NoticePushEvent noticePushEvent = new NoticePushEvent(0);
            EventBus.getDefault().postSticky(noticePushEvent);

            return false;
        }



    }

    @Override
    public void prepare()
    {

    }
}
