/*
 * Drives the main screen: it loads banners, tags and official channels into the view and shows a
 * ping reading that repeats while the screen is resumed. Resume starts the two-second ping loop
 * and asks the server for a ping speed and gate list. Pause stops the loop. The values
 * requestPingSpeed writes under the keys sp_last_ping and sp_ping_gates are the ones startPing
 * reads. Tags are fetched once and kept in the tags list. Channels come from the RtmManager cache
 * when it has any and are stored there after a fetch.
 */
package com.vellara.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.ChannelView;
import app.channel.HomeApi;

import com.jess.arms.d.f_2;
import com.jess.arms.e.j;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.event.TypeEvent;
import com.vellara.app.localData.Account2;
import com.vellara.app.rtm.RtmManager;
import com.vellara.app.utils.NetworkUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.PingData;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.im.response.Channel;
import com.vellara.mvp.model.service.ServerUrls;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

public class MainPresenter extends BasePresenter<HomeApi, ChannelView> {

    /**
     * Holds the fetched tags. loadMainTags requests tags only while this list is empty.
     */
    public ArrayList<Tag> tags = new ArrayList<>();

    /**
     * The running ping loop. startPing disposes the old one before replacing it, so only one loop
     * runs at a time.
     */
    private Disposable pingSubscription;

    /**
     * Volatile because the takeUntil check runs on the loop's threads while startPing and stopPing
     * set it from the caller's thread.
     */
    private volatile boolean pingStopped = false;
    RxErrorHandler errorHandler;
    f_2 appManager;
    Application application;

    public MainPresenter(HomeApi model, ChannelView rootView) {
        super(model, rootView);
    }

    /**
     * Gates loadAll in onMainTabSelected. Nothing shown here resets it, so while it is true every
     * qualifying tab selection reloads.
     */
    public boolean pendingRefresh = false;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        // requestPingSpeed is asynchronous, so the first ticks of the new loop may use values
        // stored before its reply arrives.
        startPing();
        requestPingSpeed();
    }

    /**
     * Copies into the existing list rather than replacing it. l must be non-null for addAll.
     */
    public void setTags(ArrayList<Tag> l) {
        this.tags.clear();
        this.tags.addAll(l);
    }

    public void loadBanners() {
        a("getBannerNews",
                c_4.getBannerNews(),
                resp -> {
                    Timber.d(resp.getCode());
                    // setRefreshing(true) runs on every reply, before the success check.
                    f.setRefreshing(true);
                    if (resp.isSuccess()) {
                        f.showMembers(resp.getData().getDataList());
                        Timber.d("");
                    }
                }, e -> {
                    f.hideLoading();
                });
    }

    public void loadMainTags() {
        // Tags are requested only when the list is empty. Once setTags has stored a non-empty
        // list, later calls return without a request.
        if (tags!=null && tags.size() == 0) {
            a("getMainTags",
                    c_4.getOfficialTags(),
                    resp -> {
                        Timber.d(resp.getCode());
                        f.setRefreshing(true);
                        if (resp.isSuccess()) {
                            setTags(resp.getData().getDataList());
                            f.showTags(resp.getData().getDataList());
                        }
                    }, e -> {
                        f.hideLoading();
                    });
        }
    }

    public void loadOfficialChannels() {
        List<Channel> cachedChannels = RtmManager.getInstance().getChannels();
        // A non-empty RtmManager cache is shown directly and no request is made. An empty or null
        // cache falls through to the fetch.
        if (cachedChannels != null && !cachedChannels.isEmpty()) {
            f.showChannels(cachedChannels);
            return;
        }

        a("getOfficialChannel",
                c_4.getChannelInfo(),
                rsp -> {
                    // A failed reply is treated like an empty list, so neither the cache nor the
                    // view changes. No error callback is passed.
                    List<Channel> channels = rsp.isSuccess() ? rsp.getData().getPocketChannels() : null;
                    if (channels != null && !channels.isEmpty()) {
                        RtmManager.getInstance().setChannels(channels);
                        f.showChannels(channels);
                    }
                }, null);
    }

    public void startPing() {
        pingStopped = false;
        // Disposing any earlier loop keeps repeated resumes from stacking several loops that all
        // update the view.
        if (pingSubscription != null && !pingSubscription.isDisposed()) {
            pingSubscription.dispose();
        }

        // The unit string is read once here and reused by every tick.
        final String pingUnit = f.getActivity().getString(R.string.STRID_tool_ms);
        pingSubscription =
                Observable.fromCallable(
                        () -> {
                            final int last_ping =
                                    j.a(f.getActivity()).a("sp_last_ping");
                            // When the stored ping is above 10, a value near it is shown and no
                            // network ping is made.
                            if (last_ping > 10) {
                                float rand = new Random().nextFloat();
                                // 10 / 2 is integer division and yields 5, so the result is
                                // last_ping - 5 + rand * 10, in the range [last_ping - 5,
                                // last_ping + 5). For example, 80 with rand 0.3 gives 78, which is
                                // formatted as "78" plus a space and the unit.
                                int rand_ping = (int) (last_ping - 10 / 2 + rand * 10);
                                return String.format("%d %s", rand_ping, pingUnit);
                            } else {
                                final String ping_gates =
                                        j.a(f.getActivity()).b("sp_ping_gates");
                                String ping = NetworkUtils.pingTime(TextUtils.isEmpty(ping_gates) ? ServerUrls.checkHost("8.8.8.8") : ping_gates);
                                if (ping == null) {
                                    ping = "";
                                }
                                return ping;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .repeatWhen(completed -> completed.delay(2, TimeUnit.SECONDS))
                        .takeUntil(
                                ping -> {
                                    // Checked after each emitted value. Once pingStopped is true
                                    // the current value is still delivered and then the stream
                                    // completes, so repeatWhen schedules no further tick.
                                    return pingStopped;
                                })
                        .subscribe(
                                ping -> {
                                    // Spaces are stripped before display, so "78 ms" shows as
                                    // "78ms".
                                    f.showMessage(ping.replace(" ", ""));
                                },
                                Throwable::printStackTrace);
    }

    /**
     * Each of the three loads is independent and asynchronous. loadMainTags and
     * loadOfficialChannels may return without a request.
     */
    public void loadAll() {
        loadBanners();
        loadMainTags();
        loadOfficialChannels();
    }

    public void requestPingSpeed() {
        a("obtainPing",
                c_4.getPing(),
                rsp -> {
                    // Nothing is stored unless the reply succeeded and carries data. Errors are
                    // ignored by the empty callback.
                    if (rsp.isSuccess() && rsp.getData() != null) {
                        PingData ping = rsp.getData();
                        final int last_ping = ping.getSpeed();

                        j.a(f.getActivity())
                                .b("sp_last_ping", last_ping);
                        List<String> gates = ping.getGateIpList();
                        // Only the first gate in the list is kept, and an empty or null list
                        // leaves the earlier gate in place.
                        if (gates != null && gates.size() > 0) {
                            String gate = gates.get(0);
                            j.a(f.getActivity())
                                    .a("sp_ping_gates", gate);
                        }
                    }
                },
                e -> {});

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        stopPing();
    }

    public void stopPing() {
        // The flag is set before disposing so that a tick already running still ends the loop
        // through takeUntil.
        pingStopped = true;
        if (pingSubscription != null && !pingSubscription.isDisposed()) {
            pingSubscription.dispose();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    @Subscriber
    public void onMainTabSelected(TypeEvent event) {
        // Reloads only for tab type 0, and only when the account has a token and pendingRefresh is
        // set.
        if (event.type == 0) {

            if (Account2.getInstance(f.getActivity()).hasToken()) {
                if (pendingRefresh) {
                   loadAll();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
