/*
 * Contract for one push route: prepare reads the route parameters, then showInBackground posts a
 * system notification or showInApp navigates inside the app, each returning whether the push was
 * handled.
 */
package com.vellara.app.push;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public interface NotificationHandler
{

    /**
     * 处理系统通知
     *
     * @return 是否已处理
     */
    boolean showInBackground(FirebaseMessagingService application, RemoteMessage message, NotificationManagerCompat notificationManager, NotificationCompat.Builder builder);

    /**
     * 在 Activity 中处理跳转
     *
     * @return 是否已处理
     */
    boolean showInApp(FragmentActivity activity);

    /**
     * 读取路由参数
     */
    void prepare();

}
