/*
 * Coordinates the main screen's startup, login, config and chat work through HomeService requests,
 * EventBus subscribers and a lifecycle resume hook. Construction first seeds the config cache from
 * bundled JSON assets on a worker thread when the cache is incomplete. It then requests a manifest
 * whose per-category URLs feed thirteen loaders, and each loader skips its request when the cache
 * already holds data for that URL. The first resume either shows an update dialog or replays the
 * last stored login, and each resume runs the live, report and video-record requests. Chat setup
 * fetches a token, and sometimes the official channel list, before logging in and joining the
 * matching channels.
 */
package com.vellara.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.HomeService;
import app.channel.TeamView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.jess.arms.a.n.a;
import com.jess.arms.d.f_2;
import com.jess.arms.e.e_2;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.reporter.d_2;
import com.vellara.app.AdjustTracker;
import com.vellara.app.App;
import com.vellara.app.event.ChatPushEvent;
import com.vellara.app.event.CountEvent;
import com.vellara.app.event.FCMTokenChangeEvent;
import com.vellara.app.event.FollowPushEvent;
import com.vellara.app.event.IdEvent;
import com.vellara.app.event.NoticePushEvent;
import com.vellara.app.event.PayloadEvent;
import com.vellara.app.event.PositionEvent;
import com.vellara.app.event.PushEventConstants;
import com.vellara.app.event.PushEventHelper;
import com.vellara.app.event.RefreshEvent;
import com.vellara.app.event.RtmChannelBlockedEvent;
import com.vellara.app.event.RtmReadMessageEvent;
import com.vellara.app.event.RtmReceiveMessageEvent;
import com.vellara.app.localData.Account2;
import com.vellara.app.localData.ChatLocalData;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.localData.TabTimer;
import com.vellara.app.rtm.RtmChannelHelper;
import com.vellara.app.rtm.RtmManager;
import com.vellara.app.utils.AppUtils;
import com.vellara.app.utils.GeneralUtils;
import com.vellara.mvp.model.bean.login.LoginFromFB;
import com.vellara.mvp.model.bean.login.LoginFromGP;
import com.vellara.mvp.model.bean.login.LoginFromGuest;
import com.vellara.mvp.model.bean.login.LoginFromMLBB;
import com.vellara.mvp.model.bean.login.LoginObj;
import com.vellara.mvp.model.entity.activity.ActivityData;
import com.vellara.mvp.model.entity.config.AttrDescList;
import com.vellara.mvp.model.entity.config.EmblemAttrList;
import com.vellara.mvp.model.entity.config.EmblemTalent;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.model.entity.config.MCCommanderList;
import com.vellara.mvp.model.entity.config.MCEquipList;
import com.vellara.mvp.model.entity.config.MCHeroList;
import com.vellara.mvp.model.entity.config.MCLineUpList;
import com.vellara.mvp.model.entity.config.MCRelationList;
import com.vellara.mvp.model.entity.config.ResBTSkill;
import com.vellara.mvp.model.entity.config.ResEquip;
import com.vellara.mvp.model.entity.config.ResHeader;
import com.vellara.mvp.model.entity.config.ResHero;
import com.vellara.mvp.model.entity.config.ResNation;
import com.vellara.mvp.model.entity.im.response.Channel;
import com.vellara.mvp.model.entity.im.response.ChatChannelMuteGetData;
import com.vellara.mvp.model.entity.im.response.ChatChannelMuteGetRsp;
import com.vellara.mvp.model.entity.im.response.ChatGetTokenRsp;
import com.vellara.mvp.model.entity.im.response.ChatOfficialChannelData;
import com.vellara.mvp.model.entity.im.response.ChatOfficialChannelRsp;
import com.vellara.mvp.model.entity.im.response.SubChannel;
import com.vellara.mvp.model.entity.responses.ActiveRep;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.ui.activity.community.MyMessageActivity;
import com.vellara.mvp.ui.activity.im.ChatActivity;
import com.vellara.mvp.ui.activity.player.AddCharacterActivity;
import com.vellara.mvp.ui.activity.user.FollowActivity;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.EventType;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class MainActPresenter extends BasePresenter<HomeService, TeamView> {
    RxErrorHandler errorHandler;
    Application application;
    f_2 appManager;

    /**
     * Stays true until the first onResume has run its one-time dialog-or-login branch; later
     * resumes only run the periodic tasks.
     */
    private boolean firstResume = true;
    /**
     * Set only by autoLogin; while false, requestLive returns at once, so the active-info request
     * and the config reload check are skipped when the first resume took a dialog branch instead
     * of replaying a login.
     */
    private boolean liveEnabled = false;
    /**
     * Guards onSessionFailed so that several RefreshEvents cause only one logout and restart; it
     * starts false and is public, so it can be read or reset from outside.
     */
    public boolean sessionHandled = false;
    /**
     * Assigned only when loadLocalConfig starts a seeding thread, otherwise null;
     * loadManifestConfig joins it so that manifest-driven cache writes cannot be overwritten by
     * the asset seed, which saves into the same categories.
     */
    private Thread configSeedThread;

    /**
     * The order is required: loadLocalConfig must run before loadManifestConfig, because the
     * latter captures configSeedThread at call time, and a null capture would let the manifest
     * request run without waiting for the seed.
     */
    public MainActPresenter(HomeService model, TeamView rootView) {
        super(model, rootView);
        sessionHandled = false;
        loadLocalConfig();
        loadManifestConfig(a.c);
        AppUtils.isLoginActivity = false;
        init();
    }

    /**
     * Walks the parent channels and chooses between the parent itself and one of its sub channels,
     * syncing users and joining where the chosen channel is connected. A null list returns at
     * once, and parents whose item list is null are skipped entirely, even when no sub channel id
     * is stored for them.
     */
    private void syncChannels(List<Channel> channels)
    {
        if (channels == null) {
            return;
        }

        for (Channel parent : channels) {
            List<SubChannel> sub = parent.getItems();
            if (null == sub) {
                continue;
            }

            // The id stored for this parent key decides the branch: null or empty means the parent
            // key is used as the channel id; otherwise only the sub channel whose composite id
            // equals it is handled.
            String pkChannelId = RtmManager.getLanChannelId(parent.getKey());
            if (null == pkChannelId || pkChannelId.equals("")) {
                updateChannel(parent.getKey());
                if (RtmManager.isChannelConnected(parent.getKey())) {
                    refreshChannel(parent.getKey());
                }
            } else {
                for (SubChannel s : sub) {
                    // The composite id is plain concatenation with no separator, e.g. parent key
                    // "room" and sub key "_en" give "room_en"; parent "ab" with sub "c" and parent
                    // "a" with sub "bc" both give "abc".
                    String channelId = parent.getKey()+s.getChannelKey();
                    if (pkChannelId.equals(channelId)) {
                        updateChannel(channelId);
                        boolean isConnected = RtmManager.isChannelConnected(channelId);
                        // a matching sub channel that is not connected ends the whole sync
                        if (!isConnected) {
                            return;
                        }
                        // Joining happens only after the connection check passed; a null helper is
                        // skipped without error.
                        RtmChannelHelper helper = RtmManager.getOrCreatePeerSession(channelId);
                        if (helper != null) {
                            helper.join();
                        }
                    }
                }
            }
        }
    }

    /**
     * Fires the tracker's default event only when the response data reports a next-day login; a
     * null rep, or a false flag, only logs.
     */
    private void handleNextDayLogin(ActiveRep rep)
    {
        if (null != rep && rep.getData().isNextDayLogin()) {
            AdjustTracker.getInstance().trackDefaultEvent();
        } else {
            Timber.d("APPLOG:NextDayLogin：False", new Object[0]);
        }
    }

    /**
     * Looks up or creates the session for the channel and joins it; unlike the sub-channel path in
     * syncChannels, no connection check happens here, because the caller already made it.
     */
    private void refreshChannel(String channelId)
    {
        RtmChannelHelper helper = RtmManager.getOrCreatePeerSession(channelId);
        if (null != helper) {
            helper.join();
        }
    }

    /**
     * The user sync runs inside the emitter, so it happens only when the observable is subscribed;
     * its onNext only logs, and no error lambda is given.
     */
    private void updateChannel(String channelId)
    {
        a(
                "updateChannelInfo",
                Observable.create(
                        (ObservableOnSubscribe<Boolean>) emitter -> {
                            ChatLocalData.getInstance().syncChannelUser(channelId);
                            emitter.onNext(true);
                        }), t -> Timber.d("updateChannelInfo finish", new Object[0]), null
        );
    }

    /**
     * The PayloadEvent with code 9 is posted before any logout, so its listeners still see the
     * signed-in state. The messaging session is closed next, then AddCharacterActivity is started
     * and the account logout runs, both using the same f.getActivity().
     */
    private void handleSessionFailed() {
        EventBus.getDefault().post(new PayloadEvent(9));
        RtmManager.logout();
        AddCharacterActivity.startFromSplash(f.getActivity());
        Account2.getInstance(f.getActivity()).logout(f.getActivity());
    }

    /**
     * Opens a chat for the first sticky ChatPushEvent only, then removes every sticky
     * ChatPushEvent, so a later call cannot reopen the same chat. A null sticky list returns
     * before the removal.
     */
    private void handleStickyChat()
    {
        List<EventType> list = EventBus.getDefault().getStickyEvents();
        if (null == list) {
            return;
        }

        for (EventType type : list) {
            Object object = type.event;
            if (object != null && object instanceof ChatPushEvent) {
                ChatPushEvent event = (ChatPushEvent) object;
                ChatActivity.start(f.getActivity(), event.getUserId(), event.getName());
                break;
            }
        }

        EventBus.getDefault().removeStickyEvent(ChatPushEvent.class);
    }

    /**
     * Sends the id string from d_2.f().d() with submitRecord; a null or empty string sends
     * nothing.
     */
    private void reportVideoLook() {
        String videoIds = d_2.f().d();

        if (TextUtils.isEmpty(videoIds)) {
            return;
        }

        a("reportVideoLook",
                ((HomeService) c_4).submitRecord(
                        videoIds),
                response -> {
                    // Only a success response leads to the d_2.f().b() call; an unsuccessful
                    // response or an error changes nothing here.
                    if (response.isSuccess()) {
                        Timber.d("APPLOG: update videoids = " + videoIds, new Object[0]);
                        d_2.f().b();
                    }
                }, throwable -> {
                });
    }

    /**
     * The three calls run in sequence on each resume; because onResume wraps this in a try, an
     * exception thrown synchronously by one of them skips the ones after it.
     */
    private void periodicTasks() {
        requestLive();
        reportData();
        reportVideoLook();
    }

    /**
     * Returns while liveEnabled is false. Otherwise it issues the active-info request and,
     * independently of that request's outcome, triggers a full config reload when ConfigCache
     * reports that not all categories are loaded.
     */
    private void requestLive() {
        if (!liveEnabled) return;
        Timber.d("APPLOG: requestLive", new Object[0]);
        a("requestLive",
                ((HomeService) c_4).getActiveInfo(),
                rep -> {
                    // Responses marked as account errors skip the next-day check; any other
                    // response, successful or not, reaches handleNextDayLogin.
                    if (!rep.isAccountError()) {
                        handleNextDayLogin(rep);
                    }
                }, throwable -> {
                });

        if(!ConfigCache.getInstance().isAllConfigLoaded()){
            ConfigCache.reloadAll();
        }
    }

    /**
     * Counts unread messages inside the emitter and posts the count in a PositionEvent with the
     * fixed first argument 3; there is no error lambda.
     */
    private void refreshUnreadCount() {
        a("getUnReadMsgCount",
                Observable.create((ObservableOnSubscribe<Integer>) emitter -> emitter.onNext(ChatLocalData.getInstance().getUnreadCount())),
                integer -> EventBus.getDefault().post(new PositionEvent(3, integer))
                , null);

    }

    /**
     * The four login methods differ only in the HomeService call and its arguments; the response
     * handling is identical in each. showTeamEmpty runs whatever the result. On success, setUserId
     * runs first, then the two session keys and the account id from the response are passed to
     * com.jess.arms.e.j under their sp_ keys, then Account2 is updated before checkLoginRoute
     * reads it. On failure the server message is shown and AddCharacterActivity is started. Errors
     * are swallowed by an empty lambda.
     */
    public void loginFromFB(LoginFromFB loginParam) {
        a("loginFromFB",
                ((HomeService) c_4).loginByPassword(
                        loginParam.accountID, loginParam.token, loginParam.miscData, loginParam.deviceID),
                rep -> {
                    f.showTeamEmpty();
                    if (rep.isSuccess()) {
                        setUserId(rep.getData().accountId);
                        com.jess.arms.e.j.a(f.getActivity()).a("sp_ml_session_key", rep.getData().mlSessionKey);
                        com.jess.arms.e.j.a(f.getActivity()).a("sp_session_key", rep.getData().sessionKey);
                        com.jess.arms.e.j.a(f.getActivity()).b("sp_account_id", rep.getData().accountId);
                        Account2.getInstance(f.getActivity()).updateFromLogin(rep);
                        checkLoginRoute();
                    } else {
                        f.showMessage(rep.getMsg());
                        AddCharacterActivity.startFromSplash(f.getActivity());
                    }
                }, throwable -> {
                });
    }

    /**
     * Same response handling as loginFromFB, but the credentials go through registerAccount.
     */
    public void loginFromGP(LoginFromGP loginParam) {
        a("loginFromGP",
                ((HomeService) c_4).registerAccount(
                        loginParam.accountID, loginParam.token, loginParam.miscData, loginParam.deviceID),
                rep -> {
                    f.showTeamEmpty();
                    if (rep.isSuccess()) {
                        setUserId(rep.getData().accountId);
                        com.jess.arms.e.j.a(f.getActivity()).a("sp_ml_session_key", rep.getData().mlSessionKey);
                        com.jess.arms.e.j.a(f.getActivity()).a("sp_session_key", rep.getData().sessionKey);
                        com.jess.arms.e.j.a(f.getActivity()).b("sp_account_id", rep.getData().accountId);
                        Account2.getInstance(f.getActivity()).updateFromLogin(rep);
                        checkLoginRoute();
                    } else {
                        f.showMessage(rep.getMsg());
                        AddCharacterActivity.startFromSplash(f.getActivity());
                    }
                }, throwable -> {
                });
    }

    /**
     * Guest login sends accountName and accountKey through loginByCode; the response handling
     * matches loginFromFB.
     */
    public void loginFromGuest(LoginFromGuest loginParam) {

        a("loginFromGuest",
                ((HomeService) c_4).loginByCode(
                        loginParam.accountName, loginParam.accountKey, loginParam.miscData, loginParam.deviceID),
                rep -> {
                    f.showTeamEmpty();
                    if (rep.isSuccess()) {
                        setUserId(rep.getData().accountId);
                        com.jess.arms.e.j.a(f.getActivity()).a("sp_ml_session_key", rep.getData().mlSessionKey);
                        com.jess.arms.e.j.a(f.getActivity()).a("sp_session_key", rep.getData().sessionKey);
                        com.jess.arms.e.j.a(f.getActivity()).b("sp_account_id", rep.getData().accountId);
                        Account2.getInstance(f.getActivity()).updateFromLogin(rep);
                        checkLoginRoute();
                    } else {
                        f.showMessage(rep.getMsg());
                        AddCharacterActivity.startFromSplash(f.getActivity());
                    }
                }, throwable -> {
                });
    }

    /**
     * The only login variant that also sends a roleID, through loginByCodeExtra; the response
     * handling matches loginFromFB.
     */
    public void loginFromMLBB(LoginFromMLBB loginParam) {
        a("loginFromMLBB",
                ((HomeService) c_4).loginByCodeExtra(
                        loginParam.accountID, loginParam.token, loginParam.roleID, loginParam.miscData,
                        loginParam.deviceID),
                rep -> {
                    f.showTeamEmpty();
                    if (rep.isSuccess()) {
                        setUserId(rep.getData().accountId);
                        com.jess.arms.e.j.a(f.getActivity()).a("sp_ml_session_key", rep.getData().mlSessionKey);
                        com.jess.arms.e.j.a(f.getActivity()).a("sp_session_key", rep.getData().sessionKey);
                        com.jess.arms.e.j.a(f.getActivity()).b("sp_account_id", rep.getData().accountId);
                        Account2.getInstance(f.getActivity()).updateFromLogin(rep);
                        checkLoginRoute();
                    } else {
                        f.showMessage(rep.getMsg());
                        AddCharacterActivity.startFromSplash(f.getActivity());
                    }
                }, throwable -> {
                });
    }

    /**
     * Issues at most one signActData call, on the first item with a reward available; e.g. with
     * three items where the second qualifies, one request is sent and the third is never checked.
     * Null or empty lists return.
     */
    public void checkAndSignActivities(ArrayList<ActivityData> activities)
    {
        if (null == activities) {
            return;
        }
        if (activities.size() <= 0){
            return;
        }
        for (ActivityData item : activities) {
            if (item.isRewardAvailable()) {
                signActData();
                break;
            }
        }
    }

    /**
     * responses[0] must be a ChatGetTokenRsp, and its token is read before anything starts, so an
     * empty array fails immediately. An optional responses[1] must be a ChatOfficialChannelRsp.
     */
    public void initRtm(BaseResponse... responses) {
        final String rtmToken = ((ChatGetTokenRsp)responses[0]).getData().getToken();

        final ResultCallback<Void> callback = new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                List<Channel> channels = null;
                // With two responses, the freshly fetched pocket channels are used; with one, the
                // channels already held by RtmManager are used.
                if (responses.length == 2) {
                    ChatOfficialChannelData data = ((ChatOfficialChannelRsp) responses[1]).getData();
                    channels = data.getPocketChannels();
                } else {
                    channels = RtmManager.getInstance().getChannels();
                }
                syncChannels(channels);
                handleStickyChat();
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        };

        a("init RTM",
                Observable.fromCallable(() -> {
                    RtmManager.init();
                    return true;
                }), t -> RtmManager.login(rtmToken, callback), null
        );
    }

    /**
     * The int account id is turned into its decimal string and passed, together with the value
     * from e_2.e, to the App's init call with the flag true.
     */
    public void setUserId(int id) {
        String userId = String.valueOf(id);
        String ua = e_2.e(f.getActivity());
        ((App) App.getApplication()).initAdjust(true, userId, ua);
    }

    /**
     * Pattern shared by every config loader: v identifies the remote config and serves as the
     * cache key. When ConfigCache already holds valid data for v, no request is sent. Otherwise
     * the fetched data is saved under the same v, so the next call with an unchanged v is skipped.
     * Errors only hide loading. Here a null data object skips the save, and the inner list is
     * stored.
     */
    public void loadAttrDesc(String v) {
        if (ConfigCache.getInstance().isAttrDescsValid(v)) {
            Timber.d("APPLOG: sendReadEvent cache AttrDesc sussess,no request for it!" + v, new Object[0]);
            return;
        }
        a("getConfigAttrDesc",
                ((HomeService) c_4).getAttrDescList(v),
                response -> {
                    if (response.getData() != null) {
                        ConfigCache.getInstance().saveAttrDescs(response.getData().getData(), v);
                    }
                }, throwable -> {
                    f.hideLoading();
                });
    }

    /**
     * Battle-skill loader: saves the btSkills list when present, and prints the stack trace before
     * hiding loading on error.
     */
    public void loadBattleSkill(String v) {
        if (ConfigCache.getInstance().isBtSkillsValid(v)) {
            Timber.d("APPLOG: sendReadEvent cache battle_skill sussess,no request for it!" + v, new Object[0]);
            return;
        }
        a("getConfigBattleSkill",
                ((HomeService) c_4).getSkillList(v),
                response -> {
                    if (response.getData().btSkills != null) {
                        ConfigCache.getInstance().saveBtSkills(response.getData().btSkills, v);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    f.hideLoading();
                });
    }

    /**
     * The emblem loader stores the whole data object rather than a member list; a null data object
     * skips the save.
     */
    public void loadEmblem(String v) {
        if (ConfigCache.getInstance().isEmblemTalentValid(v)) {
            Timber.d("APPLOG: sendReadEvent cache EmblemTalent sussess,no request for it!" + v, new Object[0]);
            return;
        }
        a("getConfigEmblem",
                ((HomeService) c_4).getEmblemTalentList(v),

                response -> {
                    if (response.getData() != null) {
                        ConfigCache.getInstance().saveEmblemTalent(response.getData(), v);
                    }
                }, throwable -> {
                    f.hideLoading();
                });
    }

    /**
     * Emblem-attribute loader: like loadAttrDesc, it null-checks the data object and saves its
     * inner list.
     */
    public void loadEmblemAttr(String v) {
        if (ConfigCache.getInstance().isEmblemAttrsValid(v)) {
            Timber.d("APPLOG: sendReadEvent cache EmblemAttr sussess,no request for it!" + v, new Object[0]);
            return;
        }
        a("getConfigEmblemAttr",
                ((HomeService) c_4).getEmblemAttrList(v),
                response -> {
                    if (response.getData() != null) {
                        ConfigCache.getInstance().saveEmblemAttrs(response.getData().getData(), v);
                    }
                }, throwable -> {
                    f.hideLoading();
                });
    }

    /**
     * Equipment loader: saves the equips list when it is non-null.
     */
    public void loadEquip(String v) {
        if (ConfigCache.getInstance().isEquipsValid(v)) {
            Timber.d("APPLOG: sendReadEvent cache equips sussess,no request for it!" + v, new Object[0]);
            return;
        }
        a("getConfigEquip",
                ((HomeService) c_4).getEquipList(v),
                response -> {
                    if (response.getData().equips != null) {
                        ConfigCache.getInstance().saveEquips(response.getData().equips, v);
                    }
                }, throwable -> {
                    f.hideLoading();
                });
    }

    /**
     * Header loader: saves the headers list when it is non-null.
     */
    public void loadHeaders(String v) {
        if (ConfigCache.getInstance().isHeadersValid(v)) {
            Timber.d("APPLOG: sendReadEvent cache headers sussess,no request for it!" + v, new Object[0]);
            return;
        }
        a("getConfigHeaders",
                ((HomeService) c_4).getHeaderList(v),
                response -> {
                    if (response.getData().headers != null) {
                        ConfigCache.getInstance().saveHeaders(response.getData().headers, v);
                    }
                }, throwable -> {
                    f.hideLoading();
                });
    }

    /**
     * Called last by the constructor; its body is empty, so construction ends with the manifest
     * request already issued.
     */
    public void init() {
    }

    /**
     * Same decision as the first-resume branch of onResume: auto-login shows the update dialog
     * with both flags true, a real-name account shows it with the second flag false, and any other
     * account gets no dialog. The activity is cast to FragmentActivity, so other activity types
     * would throw here.
     */
    public void checkLoginRoute() {
        if (Account2.getInstance(f.getActivity()).isAutoLogin()) {
            AppUtils.showUpdateDialog(f.getActivity(), ((androidx.fragment.app.FragmentActivity) f.getActivity()).getSupportFragmentManager(), true, true);
        } else {
            if (Account2.getInstance(f.getActivity()).hasRealName()) {
                AppUtils.showUpdateDialog(f.getActivity(), ((androidx.fragment.app.FragmentActivity) f.getActivity()).getSupportFragmentManager(), true, false);
            }
        }
    }

    /**
     * Hero loader: the only one that also posts a PushEventConstants event after saving, so
     * listeners learn that hero data changed; the else branch only logs that a reload is needed.
     */
    public void loadHeroes(String v) {
        if (ConfigCache.getInstance().isHeroesValid(v)) {
            Timber.d("APPLOG: sendReadEvent cache heros sussess,no request for it!" + v, new Object[0]);
            return;
        } else {
            Timber.d("APPLOG: config -> heros need to reload!", new Object[0]);
        }
        a("getConfigHeros",
                ((HomeService) c_4).getHero(v),
                response -> {
                    ArrayList<Hero> heroes = response.getData().getHeros();
                    if (heroes != null) {
                        ConfigCache.getInstance().saveHeroes(heroes, v);
                        EventBus.getDefault().post(new PushEventConstants());
                    }
                }, throwable -> {
                    f.hideLoading();
                });
    }

    public void registerFcmToken() {
        // Runs when the Firebase instance-id task completes. getResult throws when the task
        // failed, and that exception reaches the error lambda, which only logs. The extraction
        // runs on the io scheduler and the result is handled on the main thread.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            a(
                    Flowable.fromCallable(() -> {
                                // A missing result or token falls back to this default, and it
                                // still goes through the same storing and posting path as a real
                                // token.
                                String token = "";
                                if (null != task) {
                                    InstanceIdResult result = task.getResult();
                                    if (null != result) {
                                        String fcmToken = result.getToken();
                                        if (null != fcmToken) {
                                            token = fcmToken;
                                        }
                                    }
                                }
                                return token;
                            }
                    ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(token -> {
                                Timber.d("fcm token:" + token, new Object[0]);
                                com.jess.arms.e.j.a(f.getActivity()).a("sp_firebase_cloud_messaging", token);
                                // The posted FCMTokenChangeEvent is handled by onFCMTokenChange in
                                // this class, which submits the token to the server.
                                EventBus.getDefault().post(new FCMTokenChangeEvent(token));
                            }, throwable -> {
                                Timber.d("fcm token:" + throwable.getMessage(), new Object[0]);
                            })
            );
        });
    }

    /**
     * Commander loader: saves listData when present, and prints the stack trace before hiding
     * loading on error.
     */
    public void loadMCCommander(String v) {
        if (ConfigCache.getInstance().isMcCommandersValid(v)) {
            Timber.d("APPLOG: sendReadEvent cache mc_commander sussess,no request for it!" + v, new Object[0]);
            return;
        }
        a("getConfigMCCommander",
                ((HomeService) c_4).getMcCommanderList(v),
                response -> {
                    if (response.getData().listData != null) {
                        ConfigCache.getInstance().saveMcCommanders(response.getData().listData, v);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    f.hideLoading();
                });
    }

    /**
     * The fetched activity list goes straight to checkAndSignActivities, so at most one reward
     * claim follows; errors are swallowed. onResume calls it only on the first resume when the
     * account is signed in.
     */
    public void loadActivityList() {
        Timber.d("APPLOG:getActivityList start", new Object[0]);
        a("getActivityList",
                ((HomeService) c_4).getActivityList(),
                rep -> checkAndSignActivities(rep.getData().getDataList()),
                throwable -> {
                });
    }

    /**
     * Equipment loader for the mc category: saves listData when present.
     */
    public void loadMCEquip(String v) {
        if (ConfigCache.getInstance().isMcEquipsValid(v)) {
            Timber.d("APPLOG: sendReadEvent cache mc_equip sussess,no request for it!" + v, new Object[0]);
            return;
        }
        a("getConfigMCEquip",
                ((HomeService) c_4).getMcEquipList(v),

                response -> {
                    if (response.getData().listData != null) {
                        ConfigCache.getInstance().saveMcEquips(response.getData().listData, v);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    f.hideLoading();
                });
    }

    /**
     * Picks one of two request shapes. With no cached channels, zip waits for both the token and
     * the official channel list and emits a two-element array; with cached channels, only the
     * token is fetched. The raw Observable and Consumer types must agree by hand: the array
     * consumer goes with the zip, and the ChatGetTokenRsp consumer goes with the single request.
     */
    public void requestRtmToken() {
        List<Channel> channels = RtmManager.getInstance().getChannels();
        Observable observable;
        Consumer consumer;
        String tag;
        if (null == channels || channels.isEmpty()) {
            // no cached channels yet: fetch the token and the official channel list together
            observable = Observable.zip(((HomeService) c_4).getChatToken(), ((HomeService) c_4).getOfficialChannel(),
                    (BiFunction<BaseResponse, BaseResponse, BaseResponse[]>) (getTokenRsp, officialRsp) -> {
                        return new BaseResponse[]{getTokenRsp, officialRsp};
                    });
            consumer = new Consumer<BaseResponse[]>() {
                @Override
                public void accept(BaseResponse[] responses) throws Exception {
                    ChatOfficialChannelRsp rsp = (ChatOfficialChannelRsp)responses[1];
                    ChatOfficialChannelData data = ((ChatOfficialChannelRsp) rsp).getData();

                    // The channels are cached before initRtm, so a later requestRtmToken takes the
                    // token-only path, and initRtm with two responses still uses this same list.
                    RtmManager.getInstance().setChannels(data.getPocketChannels());
                    initRtm(responses);
                }
            };
            tag = "rtmInfo";
        } else {
            observable = ((HomeService) c_4).getChatToken();
            consumer = new Consumer<ChatGetTokenRsp>() {
                @Override
                public void accept( ChatGetTokenRsp rsp) throws Exception {
                    initRtm(rsp);
                }
            };
            tag = "getRtmToken";
        }

        a(tag, observable, consumer, null);
    }

    /**
     * Hero loader for the mc category: saves listData when present.
     */
    public void loadMCHero(String v) {
        if (ConfigCache.getInstance().isMcHeroesValid(v)) {
            Timber.d("APPLOG: sendReadEvent cache mc_hero sussess,no request for it!" + v, new Object[0]);
            return;
        }
        a("getConfigMCHero",
                ((HomeService) c_4).getMcHeroList(v),

                response -> {
                    if (response.getData().listData != null) {
                        ConfigCache.getInstance().saveMcHeroes(response.getData().listData, v);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    f.hideLoading();
                });
    }

    /**
     * Only the first sticky event of the three handled types acts, and every one of those three
     * types is removed afterwards. E.g. a list holding a FollowPushEvent then a NoticePushEvent
     * opens only the follow screen, yet both are cleared. Null events are skipped, and a null list
     * returns before any removal.
     */
    public void dispatchStickyEvents() {
        List<EventType> list = EventBus.getDefault().getStickyEvents();
        if (null == list) {
            return;
        }

        for (EventType type : list) {
            Object object = type.event;

            if (null == object) {
                continue;
            }

            if (object instanceof NoticePushEvent) {
                NoticePushEvent event = (NoticePushEvent)object;
                MyMessageActivity.start(f.getActivity(), event.getType());
                break;
            } else if (object instanceof FollowPushEvent) {
                FollowPushEvent event = (FollowPushEvent) object;
                FollowActivity.launch(f.getActivity(), event.getAid(), event.getIndex());
                break;
            } else if (object instanceof PushEventHelper) {
                // The PushEventHelper case switches the tab with the fixed index 2 instead of
                // starting an activity.
                f.showTeamItem(2);
                break;
            }
        }

        EventBus.getDefault().removeStickyEvent(NoticePushEvent.class);
        EventBus.getDefault().removeStickyEvent(FollowPushEvent.class);
        EventBus.getDefault().removeStickyEvent(PushEventHelper.class);
    }

    /**
     * Line-up loader: the cache check and the save use the McLineUps entries, which also hold the
     * seeded recommend asset.
     */
    public void loadMCRecommand(String v) {
        if (ConfigCache.getInstance().isMcLineUpsValid(v)) {
            Timber.d("APPLOG: sendReadEvent cache mc_relation_recommand sussess,no request for it!" + v, new Object[0]);
            return;
        }
        a("getConfigMCRecommand",
                ((HomeService) c_4).getMcRecommendList(v),

                response -> {
                    if (response.getData().listData != null) {
                        ConfigCache.getInstance().saveMcLineUps(response.getData().listData, v);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    f.hideLoading();
                });
    }

    /**
     * Relation loader: saves listData when present.
     */
    public void loadMCRelation(String v) {
        if (ConfigCache.getInstance().isMcRelationsValid(v)) {
            Timber.d("APPLOG: sendReadEvent cache mc_relation sussess,no request for it!" + v, new Object[0]);
            return;
        }
        a("getConfigMCRelation",
                ((HomeService) c_4).getMcRelationList(v),

                response -> {
                    if (response.getData().listData != null) {
                        ConfigCache.getInstance().saveMcRelations(response.getData().listData, v);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    f.hideLoading();
                });
    }

    // Seeds the config cache from the bundled asset files when no cached config exists.
    public void loadLocalConfig(){
        // A complete cache means no thread is started and configSeedThread keeps its previous
        // value, null on a fresh presenter, so loadManifestConfig does not wait.
        if (ConfigCache.getInstance().isCacheComplete()) {
            Timber.d("APPLOG:App配置加载的是上次的App缓存配置数据", new Object[0]);
            return;
        }
        // The seeding runs on a plain thread and calls f.getActivity() from there to read the
        // assets.
        configSeedThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Start time for the elapsed-millisecond log at the end.
                    long t = System.currentTimeMillis();
                    JSONObject j_hero = GeneralUtils.readJsonObject("config/config_0_hero.json", f.getActivity());
                    JSONObject j_header = GeneralUtils.readJsonObject("config/config_1_header.json", f.getActivity());
                    JSONObject j_equip = GeneralUtils.readJsonObject("config/config_2_equip.json", f.getActivity());
                    JSONObject j_emblem = GeneralUtils.readJsonObject("config/config_3_emblem.json", f.getActivity());
                    JSONObject j_nation = GeneralUtils.readJsonObject("config/config_4_nation.json", f.getActivity());
                    JSONObject j_bt_skill = GeneralUtils.readJsonObject("config/config_5_battle_skill.json", f.getActivity());
                    JSONObject j_emblem_attr = GeneralUtils.readJsonObject("config/config_6_emblem_attr.json", f.getActivity());
                    JSONObject j_attr_desc = GeneralUtils.readJsonObject("config/config_7_attr_desc.json", f.getActivity());
                    JSONObject j_mc_relation = GeneralUtils.readJsonObject("config/config_8_mc_relation.json", f.getActivity());
                    JSONObject j_mc_hero = GeneralUtils.readJsonObject("config/config_9_mc_hero.json", f.getActivity());
                    JSONObject j_mc_equip= GeneralUtils.readJsonObject("config/config_10_mc_equip.json", f.getActivity());
                    JSONObject j_mc_commander= GeneralUtils.readJsonObject("config/config_11_mc_commander.json", f.getActivity());
                    JSONObject j_mc_recommand= GeneralUtils.readJsonObject("config/config_12_mc_recommand.json", f.getActivity());

                    // Each file's "data" member is parsed into its own type. All thirteen reads
                    // and parses happen before any save, so a missing file or member throws into
                    // the catch and leaves the cache untouched; a failure during the saves below
                    // would leave earlier categories saved.
                    ResHero hero = new Gson().fromJson(j_hero.get("data").toString(), ResHero.class);
                    ResHeader header = new Gson().fromJson(j_header.get("data").toString(), ResHeader.class);
                    ResEquip equip = new Gson().fromJson(j_equip.get("data").toString(), ResEquip.class);
                    EmblemTalent emblem = new Gson().fromJson(j_emblem.get("data").toString(), EmblemTalent.class);
                    ResNation nation = new Gson().fromJson(j_nation.get("data").toString(), ResNation.class);
                    ResBTSkill btSkill = new Gson().fromJson(j_bt_skill.get("data").toString(), ResBTSkill.class);
                    EmblemAttrList emblemAttrList = new Gson().fromJson(j_emblem_attr.get("data").toString(), EmblemAttrList.class);
                    AttrDescList attrDescList = new Gson().fromJson(j_attr_desc.get("data").toString(), AttrDescList.class);
                    MCRelationList mcRelationList = new Gson().fromJson(j_mc_relation.get("data").toString(), MCRelationList.class);
                    MCHeroList mcHeroList = new Gson().fromJson(j_mc_hero.get("data").toString(), MCHeroList.class);
                    MCEquipList mcEquipList = new Gson().fromJson(j_mc_equip.get("data").toString(), MCEquipList.class);
                    MCCommanderList mcCommanderList = new Gson().fromJson(j_mc_commander.get("data").toString(), MCCommanderList.class);
                    MCLineUpList mcLineUpList = new Gson().fromJson(j_mc_recommand.get("data").toString(), MCLineUpList.class);

                    // Each category is saved under a fixed URL key. A later manifest naming the
                    // same URL finds valid data and skips the download, while a different URL
                    // makes the loader fetch and replace it.
                    ConfigCache.getInstance().saveHeroes(hero.getHeros(), "http://static.example/app/hero_en_8285e93a38b7f1b8dd31d1d0f7f8d534.json");
                    ConfigCache.getInstance().saveHeaders(header.headers, "http://static.example/app/player_head_en_f8987f78b47b1e2392b28f92aa3168e4.json");
                    ConfigCache.getInstance().saveEquips(equip.equips, "http://static.example/app/equip_en_5ebbdaab2f0a459fbd34f596dc9bbb63.json");
                    ConfigCache.getInstance().saveEmblemTalent(emblem, "http://static.example/app/emblem_en_afedfe258b50d5981f91efd470c6d8a9.json");
                    ConfigCache.getInstance().saveNations(nation.nations, "http://static.example/app/nation_en_01612fcafc5426de6c719c7fb8fd3c4b.json");
                    ConfigCache.getInstance().saveBtSkills(btSkill.btSkills, "http://static.example/app/battle_skill_en_6e30ebd0f9d5ad8c95697610e0a0052e.json");
                    ConfigCache.getInstance().saveEmblemAttrs(emblemAttrList.getData(), "http://static.example/app/emblem_attr_en_a2fc6c892ad86bf06e0989a278951445.json");
                    ConfigCache.getInstance().saveAttrDescs(attrDescList.getData(), "http://static.example/app/attr_desc_en_73d308a57c10fc323ca64fa5cac9b331.json");
                    ConfigCache.getInstance().saveMcRelations(mcRelationList.getData(), "http://static.example/app/mc_relation_en_8bd80462539f8cd8893739532f0d3bce.json");
                    ConfigCache.getInstance().saveMcHeroes(mcHeroList.getData(), "http://static.example/app/mc_hero_en_9916c3520e6cf61f96d0ce0c6a1888ea.json");
                    ConfigCache.getInstance().saveMcEquips(mcEquipList.getData(), "http://static.example/app/mc_equip_en_bee22303aecf03c1421d86c81042b884.json");
                    ConfigCache.getInstance().saveMcCommanders(mcCommanderList.getData(), "http://static.example/app/mc_commander_en_bab85045ac9d8c7e9e94daa6a3161226.json");
                    ConfigCache.getInstance().saveMcLineUps(mcLineUpList.getData(), "http://static.example/app/mc_relation_recommand_en_4a9d521deb3ceb83251827eef048e373.json");
                    // This CDN value is replaced by the manifest's cdnHost once a successful
                    // manifest response arrives.
                    ConfigCache.setCdnUrl("http://static.example/");
                    Timber.d("APPLOG:App配置加载的是本地Assets基础配置（随版本发布） 耗时：" + (System.currentTimeMillis() - t), new Object[0]);
                }catch (Exception e) {
                    Timber.d("APPLOG:App配置加载的是本地Assets基础配置（随版本发布） 耗时： ERROR", new Object[0]);
                }
            }});
        configSeedThread.start();
    }

    public void loadManifestConfig(String v) {
        // The thread is copied into a final local so that the lambda can use it; it is captured at
        // call time, which is why the constructor seeds first.
        final Thread seed = configSeedThread;
        a("getManifestConfig",
                Observable.fromCallable(() -> {
                    // The join runs on the io scheduler, so the wait does not block the calling
                    // thread. An interruption ends in the error lambda, which hides loading.
                    if (seed != null) {
                        seed.join();
                    }
                    return true;
                }).subscribeOn(Schedulers.io()).flatMap(t -> ((HomeService) c_4).getResConfigList(v)),
                resp -> {
                    // On success the URLs are stored first, then thirteen loaders run, each
                    // skipping its request when its URL's data is already cached.
                    if (resp.isSuccess()) {
                        ConfigCache.setCdnUrl(resp.getData().cdnHost);
                        ConfigCache.setSplashUrl(resp.getData().getSplashUrl());
                        ConfigCache.doNothing(resp.getData().getNewsDomain());

                        loadHeroes(resp.getData().getConfigHeroUrl());
                        loadHeaders(resp.getData().getConfigHearderUrl());
                        loadEquip(resp.getData().getConfigEquipUrl());
                        loadEmblem(resp.getData().getConfigEmblemUrl());
                        loadNations(resp.getData().getConfigNationUrl());
                        loadBattleSkill(resp.getData().getConfigBTSkillUrl());
                        loadEmblemAttr(resp.getData().getConfigEmblemAttr());
                        loadAttrDesc(resp.getData().getConfigAttrDesc());
                        loadMCRelation(resp.getData().getConfigMCRelation());
                        loadMCHero(resp.getData().getConfigMCHero());
                        loadMCEquip(resp.getData().getConfigMCEquip());
                        loadMCCommander(resp.getData().getConfigMCCommander());
                        loadMCRecommand(resp.getData().getConfigMCRecommand());

                        resp.getData().getSettingADV();

                    } else {
                        // A failed manifest response passes a ClientError record with code 18 and
                        // the server message to d_2.f().a, and loads no config.
                        d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientError",
                                18,
                                resp.getMsg()));
                    }
                }, throwable -> {
                    f.hideLoading();
                });
    }

    public void clearRtmCache() {
        RtmManager.logout();
    }

    /**
     * TabTimer.reportTimes runs on every call, before the d_2.f().e() check can return early.
     */
    public void reportData()
    {
        TabTimer.reportTimes();
        if (!d_2.f().e()) {
            return ;
        }
        // The payload is the string form of a b_2 built from d_2.f().c().
        String reportData = new com.jess.arms.sdk.reporter.b_2(d_2.f().c()).toString();
        a("requestReport",
                ((HomeService) c_4).getEmptyResponse(reportData),
                response -> {
                    Timber.d("APPLOG: requestReport callback success", new Object[0]);
                    // d_2.f().a() is called inside this log message, so it runs only when a
                    // response arrives, never on error.
                    Timber.d("APPLOG:Report Send Success Cleared:" + d_2.f().a(), new Object[0]);
                }, throwable -> {
                    Timber.d("APPLOG: requestReport callback error", new Object[0]);
                });
    }

    /**
     * A successful response shows the reward count and experience; any exception from reading the
     * reward, such as a missing reward object, is swallowed along with request errors.
     */
    public void signActData(){
        a("signActData",
                ((HomeService) c_4).getActReward(),
                resp -> {
                    if (resp.isSuccess()){
                        try {
                            f.showTeamRange(resp.getData().reward.count, resp.getData().reward.exp);
                        }catch (Exception e){
                        }
                    }
                }, throwable -> {
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscriber
    public void onFCMTokenChange(FCMTokenChangeEvent event) {
        a("sendFCM token",
                ((HomeService) c_4).submitCode(
                        event.getToken()),
                response -> {
                    Timber.d("send fcm token to server success!", new Object[0]);
                }, null
        );
    }

    @Subscriber
    public void onMainAction(CountEvent event) {
        // Only a count of exactly 1 acts; every other count is ignored.
        if (event.count == 1) {
            f.showTeamEnd();
        }
    }

    @Subscriber
    public void onMainTabSelected(IdEvent event) {
        f.showTeamItem(event.aid);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        // Runs once per presenter. Only the branch for accounts with neither auto-login nor real
        // name calls autoLogin, so only that branch sets liveEnabled before periodicTasks runs
        // below; the dialog branches leave requestLive disabled. isSignedIn is read right after
        // autoLogin issues its login request.
        if (firstResume) {
            if (Account2.getInstance(f.getActivity()).isAutoLogin()) {
                AppUtils.showUpdateDialog(f.getActivity(), ((androidx.fragment.app.FragmentActivity) f.getActivity()).getSupportFragmentManager(), true, true);
            } else {
                if (Account2.getInstance(f.getActivity()).hasRealName()) {
                    AppUtils.showUpdateDialog(f.getActivity(), ((androidx.fragment.app.FragmentActivity) f.getActivity()).getSupportFragmentManager(), true, false);
                }else{
                    autoLogin();
                    if (Account2.getInstance(f.getActivity()).isSignedIn()) {
                        loadActivityList();
                    }
                }
            }
            firstResume = false;
        }

        // Exceptions thrown synchronously by the periodic tasks are ignored so that resume always
        // completes.
        try {
            periodicTasks();
        } catch (Exception ignored) {
        }
    }

    @Subscriber
    public void onRtmChannelMuteChange(final RtmChannelBlockedEvent event) {
        a("refreshRTMMuteInfo",
                ((HomeService) c_4).getChatMute(event.getChannelId()),
                new Consumer<ChatChannelMuteGetRsp>() {
                    @Override
                    public void accept(ChatChannelMuteGetRsp rsp) throws Exception {
                        ChatChannelMuteGetData data = rsp.getData();
                        if (null == data) {
                            return;
                        }

                        if (data.isMute()) {
                            RtmManager.cacheMuteData(event.getChannelId(), data);
                        } else {
                            RtmManager.clearMute(event.getChannelId());
                        }
                    }
                }
                , null
        );
    }

    @Subscriber
    public void onRtmRead(RtmReadMessageEvent event) {
        // Both message events recount unread messages from local data instead of adjusting a
        // counter.
        refreshUnreadCount();
    }

    @Subscriber
    public void onRtmReceiveMsg(RtmReceiveMessageEvent event) {
        refreshUnreadCount();
    }

    @Subscriber
    public void onSessionFailed(RefreshEvent event) {
        // The first RefreshEvent sets the flag before handling, so later events do nothing until
        // sessionHandled is cleared again.
        if (!sessionHandled) {
            sessionHandled = true;
            handleSessionFailed();
        }
    }

    public void autoLogin(){
        // liveEnabled is set even when no previous login is stored, so requestLive runs from then
        // on.
        liveEnabled = true;
        LoginObj loginObj = ConfigCache.getInstance().getLastLogin();
        if (null != loginObj) {
            Timber.d("APPLOG: LoginObj = " + loginObj, new Object[0]);

            // The stored login is replayed through the method matching its runtime type, checked
            // in this order; a LoginObj of any other type, or a null one, sends no request.
            if (loginObj instanceof LoginFromMLBB) {
                loginFromMLBB((LoginFromMLBB) loginObj);
            } else if (loginObj instanceof LoginFromGuest) {
                loginFromGuest((LoginFromGuest) loginObj);
            } else if (loginObj instanceof LoginFromFB) {
                loginFromFB((LoginFromFB) loginObj);
            } else if (loginObj instanceof LoginFromGP) {
                loginFromGP((LoginFromGP) loginObj);
            }
        }
    }

    /**
     * Nation loader: saves the nations list when it is non-null; v is final because the lambda
     * saves under it.
     */
    public void loadNations(final String v) {
        if (ConfigCache.getInstance().isNationsValid(v)) {
            Timber.d("APPLOG: sendReadEvent cache nation sussess,no request for it!" + v, new Object[0]);
            return;
        }

        a("getConfigNations",
                ((HomeService) c_4).getNationList(v),
                response -> {
                    if (response.getData().nations != null) {
                        ConfigCache.getInstance().saveNations(response.getData().nations, v);
                    }
                }, throwable -> {
                    f.hideLoading();
                });
    }
}
