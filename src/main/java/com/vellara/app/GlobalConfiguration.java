/*
 * Gives the framework's configuration builder the app-wide settings: HTTP log level, base URL,
 * image loader, response handlers, Gson, Retrofit and OkHttp setup, and cache options. It also
 * supplies the fragment, app and activity lifecycle callbacks to install. HeaderInterceptor adds
 * the headers from getCommonHeaders to every request and reports any request sent without a
 * session key.
 */
package com.vellara.app;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.a.n.b_2;
import com.jess.arms.b.b.f_2;
import com.jess.arms.d.g_2;
import com.jess.arms.e.e_2;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.utils.AppUtils;
import com.vellara.mvp.model.service.ServerUrls;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class GlobalConfiguration implements g_2 {

    public static Map<String, String> getCommonHeaders() {
        // Needs App.onCreate to have set the application, or this throws. The map is built fresh
        // on each call, so a changed session key reaches the next request.
        Context context = App.getApplication().getApplicationContext();
        Map<String, String> map = new HashMap<>();
        map.put("User-Agent", AppUtils.getUserAgent(context));
        map.put("lan", b_2.e());
        map.put("os_lan", b_2.f());
        map.put("device",e_2.c());
        map.put("os_type", String.valueOf(AppUtils.getPlatform()));
        map.put("session_key", AppUtils.getSessionKey(context));
        map.put("ml_session_key", AppUtils.getMlSessionKey(context));
        map.put("client_ver", AppUtils.getVersionName(context));
        map.put("channel", AppUtils.getChannel());
        return map;

    }

    @Override
    public void a(Context context, com.jess.arms.b.b.n.b_2 builder) {
        builder.a(RequestInterceptor.Level.NONE);
        builder.a(ServerUrls.getInstance().getMainUrl());
        //使用 Glide 做图片加载
        builder.a(new com.jess.arms.http.imageloader.glide.e_2());
        // 空响应体时返回 {}
        builder.a(new EmptyBodyInterceptor(context));
        builder.a(new ErrorMessageHandler());
        builder.a((com.jess.arms.b.b.a.a_2) (context1, gsonBuilder) -> {
                    //允许序列化空对象
                    gsonBuilder.serializeNulls()
                            //允许复杂的map
                            .enableComplexMapKeySerialization();
                });
        builder.a((f_2.c_2) (context1, retrofitBuilder) -> {
                });
        // 这里可以自己自定义配置 Okhttp 的参数
        builder.a((f_2.b_2) (context1, okhttpBuilder) -> {
                        // HeaderInterceptor is added as an OkHttp application interceptor, so it
                        // runs once per call, before redirects and retries.
                        okhttpBuilder.writeTimeout(10L, TimeUnit.SECONDS);
                        //使用一行代码监听 Retrofit／Okhttp 上传下载进度监听
                        me.jessyan.progressmanager.b_2.a().a(okhttpBuilder);
                        // url 重定向拦截器
                        RetrofitUrlManager.getInstance().with(okhttpBuilder);
                        okhttpBuilder.addInterceptor(new HeaderInterceptor());
                });
        builder.a((context1, rxCacheBuilder) -> {
                    rxCacheBuilder.a(true);
                    return null;
                });
    }

    public class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request        original = chain.request();
            Request.Builder builder = original.newBuilder();

            Map<String, String> headers = GlobalConfiguration.getCommonHeaders();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // header() replaces any value with the same name already on the request, so these
                // common values override per-call ones.
                builder.header(entry.getKey(), entry.getValue());
            }
            // Sets the original method and body again, so the rebuilt request differs only in its
            // headers.
            builder.method(original.method(), original.body());
            Request request = builder.build();

            // A missing session key does not block the request; it is only logged as a ClientLog
            // event carrying the request URL.
            if (TextUtils.isEmpty(headers.get("session_key"))) {
                Bundle bundle = new com.jess.arms.sdk.reporter.a(Action.No_session_key, "ClientLog").a();
                bundle.putString("url", chain.request().url().toString());
                App.logEvent("ClientLog", bundle);
            }

            return chain.proceed(request);
        }
    }

    @Override
    public void a(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLogger());
    }

    @Override
    public void b(Context context, List<com.jess.arms.a.m.e_2> lifecycles) {
        // LeakCanaryModule joins the app lifecycle list, and that is where the RefWatcher read by
        // FragmentLogger gets stored.
        lifecycles.add(new LeakCanaryModule());
    }

    @Override
    public void c(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }
}
