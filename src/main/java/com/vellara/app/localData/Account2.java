/*
 * Holds the signed-in user's account as a process-wide singleton. getInstance builds it once,
 * either from the stored JSON or as an empty account. updateFromLogin fills identity and session
 * fields from a login response and writes them back through saveToPrefs, while updateFromProfile
 * refreshes display and counter fields. Only accountId, accountName and sessionKey round-trip
 * through toJson and fromJson, so everything else lives only in memory. The sign-in checks never
 * read the sessionKey field; they go through AppUtils session getters and a stored
 * last-login-method value, all using the static appContext that only getInstance sets.
 */
package com.vellara.app.localData;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.vellara.app.App;
import com.vellara.app.utils.AppUtils;
import com.vellara.mvp.model.entity.account.Profile;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.responses.LoginRep;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import timber.log.Timber;

/**
 * 账号类 Account类保存了账号本身的信息，包括accountId、sessionKey等
 * void logout（Context）：注销
 * void saveToPrefs（Account2）：会话保持信息
 * Account2 fromJson（String）：将Json格式的账号信息转化为Account格式
 * String toJson（）:将账号对象转化为Json格式
 * void updateFromProfile（Profile）:将简介信息更新到账号中
 * int getAccountId（）：获得accountId
 * boolean isSignedIn（）：获得账号是否处于登录状态
 * boolean hasToken（）：验证是否持有SessionKey
 */

public class Account2 {
    /**
     * Taken from the application rather than from any caller, so the singleton does not hold on to
     * an activity.
     */
    private static Context appContext;
    /**
     * Created lazily and not cleared by logout, so the same object outlives a sign-out.
     */
    private static Account2 instance;

    private String fallbackName;
    private String signature;
    private String location;
    private int gender = 1;
    private String headUrl;
    private String accountName;
    private String sessionKey;
    private int accountId;
    private boolean autoLogin;
    private boolean hasRealName;
    private int unreadNotices;
    private int unreadFollows;
    private int unreadLikes;
    private int unreadMessages;
    private long birthday;
    private int nation = 0;
    private String slogan;
    public int followCount;
    public int likeCount = 0;
    public int followingCount;
    public int favoriteHeroCount;
    public ArrayList<Tag> tags = new ArrayList<>();
    private int level = 1;
    public int visitorCount = 0;
    public String bgPic = "";

    /**
     * fromJson & toJson
     * 供应用程序缓存账号信息使用
     */

    public static Account2 fromJson(String json) {
        // Reads only accountId, accountName and sessionKey. All three keys are required, because
        // getInt and getString throw JSONException when a key is absent, and the method then
        // returns null.
        JSONObject jsonObject = null;
        try {
            Account2 account = new Account2();
            JSONTokener jsonParser = new JSONTokener(json);
            jsonObject = (JSONObject) jsonParser.nextValue();
            account.accountId = jsonObject.getInt("accountId");
            account.accountName = jsonObject.getString("accountName");
            account.sessionKey = jsonObject.getString("sessionKey");
            return account;
        } catch (JSONException e) {
        }
        return null;
    }

    /**
     * The context argument is not used. If the stored value cannot be parsed, an empty account
     * with accountId 0 becomes the instance instead.
     */
    public static Account2 getInstance(Context context) {
        if (instance == null) {
            appContext = App.getApplication().getApplicationContext();
            instance = loadFromPrefs();
            if (instance == null) {
                instance = new Account2();
            }
        }
        return instance;
    }

    public static Account2 loadFromPrefs() {
        // Feeds whatever com.jess.arms.e.j returns for the key sp_account into fromJson, so a
        // value fromJson cannot parse gives null.
        return fromJson(com.jess.arms.e.j.a(appContext).b("sp_account"));
    }

    /**
     * Stores only the three fields that toJson emits under sp_account; profile and counter fields
     * are not kept.
     */
    public static void saveToPrefs(Account2 account) {
        String accountStr = account.toJson();
        com.jess.arms.e.j.a(appContext).a("sp_account", accountStr);
    }

    /**
     * Leaves this object's fields and sp_account as they were, so getAccountId still returns the
     * old id after logout.
     */
    public void logout(Context context) {
        /*删除所有与账号相关的信息*/
        com.jess.arms.e.j.a(context).a("sp_session_key", null);
        com.jess.arms.e.j.a(context).a("sp_ml_session_key", null);
        ConfigCache.getInstance().saveFavoriteHeroes((ArrayList<com.vellara.mvp.model.entity.config.Hero>) null);
    }

    /**
     * A blank nickname keeps the current accountName. Every other field, headUrl included, is
     * overwritten even with null or zero, and tags are replaced rather than merged.
     */
    public void updateFromProfile(Profile profile) {
        if(!TextUtils.isEmpty(profile.profileNickName)) {
            this.accountName = profile.profileNickName;
        }
        this.headUrl = profile.profileHeadUrl;
        followingCount = profile.followingCount;
        followCount = profile.followCount;
        int postCount = profile.postCount;
        favoriteHeroCount = profile.favoriteHeroCount;
        accountId = profile.account_id;
        birthday = profile.getBirthday();
        gender = profile.gender;
        nation = profile.nation;
        visitorCount = profile.visitor_count;
        level = profile.getLevel();
        slogan = profile.slogan;
        likeCount = profile.likeCount;
        tags.clear();
        tags.addAll(profile.getAllSelfTags());
        bgPic = profile.bgPic;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getAccountIdText() {
        return accountId + "";
    }

    /**
     * A null accountName or sessionKey is left out of the JSON by JSONObject.put, so fromJson
     * would later reject that string and return null.
     */
    public String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("accountId", accountId);
            jsonObject.put("accountName", accountName);
            jsonObject.put("sessionKey", sessionKey);
            return jsonObject.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void updateFromLogin(LoginRep loginRep) {
        accountId = loginRep.getData().accountId;
        accountName = loginRep.getData().accountName;
        fallbackName = loginRep.getData().mobaNickName;
        signature = String.valueOf(loginRep.getData().mobaRoleId);
        location = String.valueOf(loginRep.getData().mobaZoneId);
        headUrl = loginRep.getData().mobaHeadIcon;

        boolean isTest2 = loginRep.getData().isInWhiteList;
        sessionKey = loginRep.getData().sessionKey;
        String masterIp = loginRep.getData().userIp;
        autoLogin = loginRep.getData().forceUpdate;
        hasRealName = loginRep.getData().optionalUpdate;
        // Saves the singleton rather than this object; the two are the same only when
        // updateFromLogin is called on the instance from getInstance.
        saveToPrefs(instance);
        com.jess.arms.sdk.reporter.c_2.a("" + accountId);
        com.jess.arms.sdk.reporter.ActionReport.accountId = "" + accountId;
        Timber.d("MBCOMICS:SET ACCOUNT ID " + accountId, new Object[0]);
    }

    /**
     * An id of zero counts as the current account, so isCurrentAccount(0) is true even before
     * login. Otherwise the ids must match, e.g. 15 against a stored 15.
     */
    public boolean isCurrentAccount(int accountId) {
        boolean result = false;
        if (accountId == 0) {
            return true;
        }
        if (accountId == this.accountId) {
            result = true;
        }
        return result;
    }

    public String getLevelText() {
        return "" + level;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public int getNation() {
        return nation;
    }


    /**
     * Both null and empty become "", so callers can use the result without a null check;
     * getAccountName does the same.
     */
    public String getHeadUrl() {
        String result = "";
        if (!TextUtils.isEmpty(headUrl)) {
            result = headUrl;
        }
        return result;
    }

    public String getAccountName() {
        String result = "";
        if (!TextUtils.isEmpty(accountName)) {
            result = accountName;
        }
        return result;
    }

    public String getSlogan() {
        return TextUtils.isEmpty(slogan) ? "" : slogan;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public boolean hasRealName() {
        return hasRealName;
    }

    public void setUnreadNotices(int unread) {
        this.unreadNotices = unread;
    }

    public void setUnreadFollows(int unread) {
        this.unreadFollows = unread;
    }

    public void setUnreadLikes(int unread) {
        this.unreadLikes = unread;
    }

    public void setUnreadMessages(int unread) {
        this.unreadMessages = unread;
    }

    public boolean hasUnreadNotices() {
        return unreadNotices > 0;
    }

    public boolean hasUnreadFollows() {
        return unreadFollows > 0;
    }

    public boolean hasUnreadLikes() {
        return unreadLikes > 0;
    }

    public boolean hasUnreadMessages() {
        return unreadMessages > 0;
    }

    /**
     * Returns true when the caller should stop because a login dialog was shown. The context must
     * be a FragmentActivity, or the cast throws ClassCastException.
     */
    public boolean requireLogin(Context context) {
        if (!isSignedIn()) {
            AppUtils.showLoginDialog(context, ((FragmentActivity) context).getSupportFragmentManager());
            return true;
        }
        return false;
    }

    /**
     * A result of -1, the default passed in for sp_last_login_method, is read as never having
     * logged in.
     */
    public boolean neverLoggedIn() {
        int lastLoginMethod = com.jess.arms.e.j.a(appContext).a("sp_last_login_method", -1);
        if (lastLoginMethod == -1) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSignedIn() {
        return isLoggedIn();
    }

    public boolean hasToken() {
        return !TextUtils.isEmpty(AppUtils.getSessionKey(appContext));
    }

    /**
     * Requires both the ml session key and the session key, whereas hasToken needs only the
     * latter.
     */
    public boolean hasCredentials() {
        return !TextUtils.isEmpty(AppUtils.getMlSessionKey(appContext)) && !TextUtils.isEmpty(AppUtils.getSessionKey(appContext));
    }

    /**
     * Needs both a session key and a recorded login method, so a leftover session key on its own
     * does not count as signed in.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(AppUtils.getSessionKey(appContext)) && !neverLoggedIn();
    }

    public String getSignature() {
        return signature == null ? "" : signature;
    }

    public String getLocation() {
        return location == null ? "" : location;
    }

    /**
     * Falls back to the name from the login response when accountName is empty. That fallback is
     * set only by updateFromLogin, so it can be null.
     */
    public String getDisplayName() {
        if (TextUtils.isEmpty(accountName)) {
            return fallbackName;
        } else {
            return accountName;
        }
    }
}
