/*
 * Handles incoming FCM pushes and token refreshes. For a push with a notification part, it builds
 * a notification on the notification's channel id, or a fallback id, and creates that channel on
 * Oreo and later. If the data payload carries a "route", RouteRegistry maps it to a PushHandler
 * class, and that handler may show the notification itself. When no handler does, the service
 * posts the built notification under an id from AppConfig.nextCounter(). A new token is posted on
 * the event bus as FCMTokenChangeEvent.
 */
package com.vellara.app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.vellara.app.config.AppConfig
import com.vellara.app.event.FCMTokenChangeEvent
import com.vellara.app.push.PushHandler
import com.vellara.app.push.RouteRegistry
import com.vellara.mobile.R

import timber.log.Timber

import org.simple.eventbus.EventBus

class MTFirebaseMessageService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Timber.d("From: " + message.from)
        val data = message.data
        // The data map is logged here only when it is non-empty, and it is read again below for
        // routing.
        if (!data.isEmpty()) {
            Timber.d("Message data payload:" + message.data)
        }
        val notification = message.notification
        // A data-only message shows nothing, so handling ends after logging.
        if (notification != null) {
            val notificationManager = NotificationManagerCompat.from(this)
            val channelId = notification.channelId ?: "fcm_default_channel"
            val builder = NotificationCompat.Builder(this, channelId)
            // The casts pick the CharSequence overloads rather than the String ones.
            builder.setContentTitle(notification.title as CharSequence?)
            builder.setContentText(notification.body as CharSequence?)
            builder.setGroup("")
            // 0 is the default priority level in NotificationCompat.
            builder.setPriority(0)
            builder.setAutoCancel(true)
            // From API 21 the dedicated notification icon is used; older versions fall back to the
            // launcher icon.
            if (Build.VERSION.SDK_INT >= 21) {
                builder.setSmallIcon(R.drawable.icon_notification)
                // Since android Oreo notification channel is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On Oreo and later the channel is built from the id the builder uses, so the
                    // fallback channel exists too.
                    val channel = NotificationChannel(channelId, notification.title, NotificationManager.IMPORTANCE_DEFAULT)
                    notificationManager.createNotificationChannel(channel)
                }
            } else {
                builder.setSmallIcon(R.mipmap.ic_launcher)
            }

            val route = data["route"]
            // Routing needs a non-empty data map that contains a "route" key; otherwise the
            // default notification below is posted.
            if (!data.isEmpty() && route != null) {

                val routeType = RouteRegistry.parseRoute(route)
                val nClass = RouteRegistry.getRouteClass(routeType)

                if (nClass != null) {
                    // A new handler is created by reflection for each message using the
                    // no-argument constructor.
                    val handle = nClass.newInstance() as PushHandler
                    handle.prepare()
                    // A true result means the handler dealt with the notification, so the default
                    // posting is skipped. On false, the code below posts the same builder,
                    // including any changes the handler made to it.
                    if (handle.showInBackground(this, message, notificationManager, builder)) {
                        return
                    }
                }
            }

            // The Intent names no component or action, so the content intent opens no particular
            // screen.
            val intent1 = Intent()
            val pendingIntent = PendingIntent.getActivity(this, 0, intent1, 0)
            builder.setContentIntent(pendingIntent)
            // A repeated id would replace an earlier notification that is still showing.
            notificationManager.notify(AppConfig.nextCounter(), builder.build())
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("fcm token:" + token)
        // Subscribers on the default bus receive the refreshed token.
        EventBus.getDefault().post(FCMTokenChangeEvent(token))
    }

}
