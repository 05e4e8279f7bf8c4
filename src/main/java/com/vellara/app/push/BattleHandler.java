/*
 * Handles the battle route of a push. In the background it posts a notification whose tap fires a
 * broadcast. In the app it either posts an IdEvent(2) on the default EventBus while MainActivity
 * is running, or leaves a sticky PushEventHelper event for later. It reads no route parameters, so
 * prepare has nothing to do.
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
import com.vellara.app.event.IdEvent;
import com.vellara.app.event.PushEventHelper;
import com.vellara.mvp.ui.activity.MainActivity;

import org.simple.eventbus.EventBus;

public class BattleHandler implements NotificationHandler
{


    @Override
    public boolean showInBackground(FirebaseMessagingService application, RemoteMessage message, NotificationManagerCompat notificationManager, NotificationCompat.Builder builder)
    {
        // Click sends a broadcast, not an activity start: MainActivity's receiver switches to the
        // battle tab.
        Intent actionIntent = new Intent("switch_to_main_tab_battle_action");
        // Request code 0 and an intent without extras mean every battle notification shares one
        // broadcast PendingIntent, which matches since they all carry the same action.
        PendingIntent actionPending = PendingIntent.getBroadcast(application, 0, actionIntent, 0);
        builder.setContentIntent(actionPending);
        notificationManager.notify(AppConfig.nextCounter(), builder.build());
        return true;
    }

    @Override
    public boolean showInApp(FragmentActivity activity)
    {
        if (MainActivity.isRunning) {
            com.jess.arms.d.f_2.f().e();
            EventBus.getDefault().post(new IdEvent(2));
            return true;
        } else {

            // Sticky, so the event stays on the bus and reaches a subscriber that registers after
            // this call; returning false tells the caller the jump was not done now.
            PushEventHelper pushEventHelper = new PushEventHelper();
            EventBus.getDefault().postSticky(pushEventHelper);

            return false;
        }

    }

    @Override
    public void prepare()
    {

    }
}
