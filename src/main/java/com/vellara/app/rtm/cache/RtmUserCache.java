/*
 * Caches user profiles by user id in a process-wide LRU store of up to 1000 entries. On first
 * creation the instance is seeded with the signed-in account, so getUser for the current user id
 * returns a profile without further lookup. resetInstance discards all entries; the next
 * getInstance builds a new store and seeds it again from the account as it stands then.
 */
package com.vellara.app.rtm.cache;

import android.text.TextUtils;
import android.util.LruCache;

import com.vellara.app.App;
import com.vellara.app.localData.Account2;
import com.vellara.app.rtm.RtmManager;
import com.vellara.mvp.model.entity.im.RtmUser;

public class RtmUserCache {
    private static RtmUserCache instance;
    private static int maxSize = 1000;

    private LruCache<String, RtmUser> usersById = new LruCache<>(maxSize);

    private RtmUserCache() {
    }

    public static void resetInstance() {
        instance = null;
    }

    public static RtmUserCache getInstance() {
        if (instance == null) {
            synchronized (RtmUserCache.class) {
                if (instance == null) {
                    instance = new RtmUserCache();

                    // seed cache with current account
                    Account2 account = Account2.getInstance(App.getApplication());
                    RtmUser user = new RtmUser();
                    user.setId(RtmManager.currentUserId());
                    user.setNickName(account.getDisplayName());
                    user.setAvatar(account.getHeadUrl());
                    user.setCurrentAid(RtmManager.currentUserId());
                    instance.putUser(user);
                }
            }
        }
        return instance;
    }

    public RtmUser getUser(String userId) {
        // Guards null and empty ids, since LruCache.get throws on a null key.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        return this.usersById.get(userId);
    }

    public void putUser(RtmUser user) {
        this.usersById.put(user.getId(), user);
    }
}
