/*
 * Maps push route paths to handler classes and keeps query parameters parsed from a route until a
 * handler takes them. parseRoute splits a route string into path and parameters and stores the
 * parameters under the path. getRouteClass looks up the handler class for that path, and the
 * handler's prepare then reads the parameters with getParams and deletes them with removeParams.
 * The single instance is created lazily and registers its routes when created.
 */
package com.vellara.app.push;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class RouteRegistry
{
    private static RouteRegistry instance;
    private Map<String, Class> routeClasses = new HashMap<>();
    private Map<String, Map<String, String>> routeParams = new HashMap<>();

    private RouteRegistry() {}

    public static RouteRegistry getInstance()
    {
        if (instance == null) {
            synchronized (RouteRegistry.class) {
                if (instance == null) {
                    instance = new RouteRegistry();
                    instance.registerRoutes();
                }
            }
        }

        return instance;
    }

    private void registerRoutes()
    {
        // 圈子详情页
        routeClasses.put("/community/CommunityDetail", CommunityDetailHandler.class);
        // 聊天页
        routeClasses.put("/im/chat", ChatHandler.class);
        // 消息页-评论tab
        routeClasses.put("/message/comments", MessageCommentHandler.class);
        // 消息页-点赞tab
        routeClasses.put("/message/like", MessageLikeHandler.class);
        // 粉丝页
        routeClasses.put("/follow", FollowHandler.class);
        // 对战
        routeClasses.put("/battle", BattleHandler.class);
    }

    public static Class getRouteClass(String routeName)
    {
        RouteRegistry registry = getInstance();
        if (routeName == null) {
            return null;
        }


       return registry.routeClasses.get(routeName);
    }

    public static String parseRoute(String route)
    {
        if (TextUtils.isEmpty(route)) {
            return null;
        }

        RouteRegistry registry = getInstance();

        int index = route.indexOf('?');
        if (index == -1) {
            return route;
        }

        String routeTemp = route.substring(0, index);
        String s1 = route.substring(index + 1);
        if (TextUtils.isEmpty(s1)) {
            return routeTemp;
        }

        // Example: "/im/chat?userId=7&name=Ann" returns "/im/chat" and stores {userId=7,
        // name=Ann}. Pairs that do not split into exactly two parts are dropped, such as "flag",
        // "k=" or "a=b=c", and values are stored as written, without decoding.
        String[] tempArray = s1.split("&");
        Map<String, String> params = null;

        for (String pa : tempArray) {
            String[] par = pa.split("=");
            if (par.length == 2) {

                if (params == null) {
                    params = new HashMap<>();
                }

                params.put(par[0], par[1]);

            }
        }

        // Only a route with at least one valid pair replaces the stored map; otherwise any earlier
        // parameters for that path stay in place.
        if (params != null) {
            registry.routeParams.put(routeTemp, params);
        }

        return routeTemp;

    }

    public Map<String, String> getParams(String route)
    {
        return routeParams.get(route);
    }

    public void removeParams(String route)
    {
        routeParams.remove(route);
    }


}
