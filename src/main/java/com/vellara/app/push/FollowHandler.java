/*
 * Opens the follow list of the signed-in account on the tab with index 1, reading the account id
 * from Account2 when the push is handled. In the background it posts a notification that launches
 * FollowActivity. In the app it launches FollowActivity directly when MainActivity is running, or
 * otherwise posts a sticky FollowPushEvent with the same account id and index. It takes no route
 * parameters, so prepare is empty.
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
import com.vellara.app.event.FollowPushEvent;
import com.vellara.app.event.LogoutEvent;
import com.vellara.app.localData.Account2;
import com.vellara.mvp.ui.activity.MainActivity;
import com.vellara.mvp.ui.activity.user.FollowActivity;

import org.simple.eventbus.EventBus;

public class FollowHandler implements NotificationHandler
{


    @Override
    public boolean showInBackground(FirebaseMessagingService application, RemoteMessage message, NotificationManagerCompat notificationManager, NotificationCompat.Builder builder)
    {
        int accountId = Account2.getInstance(application).getAccountId();

        Intent notificationIntent = new Intent(application, FollowActivity.class);
        // 跳转到指定 tab
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra("isInitToolbar", true);
        notificationIntent.putExtra("intent_param_user_account_id", accountId);
        notificationIntent.putExtra("intent_param_default_index", 1);
        int notificationId = AppConfig.nextCounter();
        // The request code equals the notification id, so each notification keeps its own
        // PendingIntent and extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(application, notificationId, notificationIntent, 0);
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(notificationId, builder.build());

        EventBus.getDefault().post(new LogoutEvent());
        return true;
    }

    @Override
    public boolean showInApp(FragmentActivity activity)
    {
        int accountId = Account2.getInstance(activity).getAccountId();

        if (MainActivity.isRunning) {

            FollowActivity.launch(activity, accountId, 1);
            return true;
        } else {

            // Carries the same account id and tab index 1 as the direct launch, held on the bus
            // until a subscriber registers; false reports the jump as not done yet.
            FollowPushEvent followPushEvent = new FollowPushEvent(accountId, 1);
            EventBus.getDefault().postSticky(followPushEvent);

            return false;
        }
    }

    @Override
    public void prepare()
    {

    }
}
