/*
 * Sends image and sticker chat messages only after a server censor check on the image passes, and
 * for images also asks the server to push a notification to the receiver. There are two flows. In
 * the first, checkCensor stores each verdict in the shared censorResults map, and sendWhenChecked
 * or notifyPeerWhenChecked wait on an io thread until a verdict for their key appears, take it out
 * and send. In the second, notifyIfSafe and notifyPeer run the check and the send in one chain.
 * Peer sends use the ResultCallback registered per receiver with registerCallback.
 */
package com.vellara.app.rtm;

import android.annotation.SuppressLint;

import com.jess.arms.d.k;
import com.vellara.app.App;
import com.vellara.app.localData.Account2;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.model.entity.im.response.ImageCensorRsp;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.api.ApiService;

import io.agora.rtm.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImManager
{
    private static ImManager instance;

    /**
     * Censor verdicts keyed by image key, true when the check passed. The map is static and
     * synchronized because checkCensor writes on the main thread while the waiting loops read and
     * remove on io threads.
     */
    private static Map<String, Boolean> censorResults = Collections.synchronizedMap(new HashMap<>());
    /**
     * Send callbacks per receiver; a receiver with no registered callback yields null, which is
     * passed to RtmManager.sendPeerMessage as is.
     */
    private Map<String, ResultCallback> callbacks = new HashMap<>();

    private ImManager() {}



    public static ImManager getInstance()
    {
        if (instance == null) {
            synchronized (ImManager.class) {
                if (instance == null) {
                    instance = new ImManager();
                }
            }
        }

        return instance;
    }

    @SuppressLint("CheckResult")
    public static void pushImageBody(String receiver)
    {
        sendPush(receiver,"PushBody_Image");
    }

    @SuppressLint("CheckResult")
    public static void pushStickerBody(String receiver)
    {
        sendPush(receiver, "PushBody_Sticker");
    }

    @SuppressLint("CheckResult")
    private static void sendPush(String receiver, String body)
    {
        String  uName = Account2.getInstance(App.getApplication()).getDisplayName();
        // The route has the '/im/chat?userId=..&name=..' form that RouteRegistry.parseRoute splits
        // and ChatHandler.prepare reads, naming the current user as the chat peer.
        String url = "/im/chat?userId=" + RtmManager.currentUserId() + "&name=" + uName;


        JSONObject extras = new JSONObject();
        try {
            extras.put("title", uName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String strExtras = extras.toString();

        k repositoryManager = com.jess.arms.e.a.d(App.getApplication()).f();
        // The receiver id goes through RtmManager.parseUserId first. The response is ignored and
        // failures are only printed, so a failed push does not touch the chat message already
        // sent.
        repositoryManager.a(ApiService.class).postPushNotification(RtmManager.parseUserId(receiver), body, 1, strExtras, url, "receiving_stranger_message", "PushTitle")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>()
                {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception
                    {

                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        throwable.printStackTrace();
                    }
                });
    }



    @SuppressLint("CheckResult")
    public void sendWhenChecked(RtmMsg rtmMsg, String imageUrl, String receiver, boolean isSticker)
    {
        Observable.create(new ObservableOnSubscribe<Boolean>()
        {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception
            {
                // 等待审核结果
                while (true) {
                    // The loop ends only once a verdict for imageUrl is stored, so checkCensor
                    // must be called with the same key. Removing the entry means each verdict is
                    // consumed by one waiter.
                    if (censorResults.containsKey(imageUrl)) {
                        boolean isSecure = censorResults.get(imageUrl);
                        censorResults.remove(imageUrl);
                        emitter.onNext(isSecure);
                        return;
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean secure) throws Exception
                    {
                        // A failed check drops the message silently: nothing is sent and no push
                        // follows. Stickers skip the push even when they are sent.
                        if (secure) {
                            String msg = rtmMsg.getMsgContent().toString();
                            RtmManager.sendPeerMessage(receiver, msg, callbacks.get(receiver));

                            if (!isSticker) {
                                pushImageBody(receiver);
                            }
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Starts the server check for key and records the verdict instead of acting on it; pair it
     * with sendWhenChecked or notifyPeerWhenChecked for the same key.
     */
    @SuppressLint("CheckResult")
    public void checkCensor(String key)
    {
        k repositoryManager = com.jess.arms.e.a.d(App.getApplication()).f();
        repositoryManager.a(ApiService.class).postCensorImage(key)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ImageCensorRsp>() {
                    @Override
                    public void accept(ImageCensorRsp imageCensorRspBaseResponse) throws Exception
                    {
                        if (imageCensorRspBaseResponse.isSuccess() && imageCensorRspBaseResponse.getData().isOk()) {
                            // getData() is read only for a successful response. A rejected image
                            // stores false, and the error path below also stores false, so a
                            // waiting loop still gets a verdict when the request fails.
                            censorResults.put(key, true);
                        } else {
                            censorResults.put(key, false);
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        throwable.printStackTrace();
                        censorResults.put(key, false);
                    }
                });
    }

    /**
     * Checks and sends in one chain without using censorResults; isSticker is unboxed below, so it
     * must not be null.
     */
    @SuppressLint("CheckResult")
    public void notifyIfSafe(String key, RtmMsg msg, Boolean isSticker, String receiver)
    {
        k repositoryManager = com.jess.arms.e.a.d(App.getApplication()).f();
        repositoryManager.a(ApiService.class).postCensorImage(key)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ImageCensorRsp>() {
                    @Override
                    public void accept(ImageCensorRsp imageCensorRspBaseResponse) throws Exception
                    {
                        // Only an approved image leads to a send; a rejected image or a failed
                        // request both end with nothing sent.
                        if (imageCensorRspBaseResponse.isSuccess() && imageCensorRspBaseResponse.getData().isOk()) {
                            String message = msg.getMsgContent().toString();
                            RtmManager.sendPeerMessage(receiver, message, callbacks.get(receiver));

                            if (!isSticker) {
                                pushImageBody(receiver);
                            }


                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        throwable.printStackTrace();
                    }
                });
    }



    /**
     * Works like notifyIfSafe, but sends the RtmMsg object through the peer's RtmChannelHelper
     * instead of RtmManager.sendPeerMessage, and sends no push.
     */
    @SuppressLint("CheckResult")
    public void notifyPeer(String key, RtmMsg msg, String peerId)
    {
        k repositoryManager = com.jess.arms.e.a.d(App.getApplication()).f();
        repositoryManager.a(ApiService.class).postCensorImage(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ImageCensorRsp>() {
                     @Override
                      public void accept(ImageCensorRsp imageCensorRspBaseResponse) throws Exception {
                    if (imageCensorRspBaseResponse.isSuccess() && imageCensorRspBaseResponse.getData().isOk()) {
                        RtmManager rtmManager = RtmManager.getInstance();
                        RtmChannelHelper channelHelper = rtmManager.getPeerSession(peerId);
                        // When there is no session for peerId, the approved message is dropped
                        // without notice.
                        if (channelHelper != null) {
                            channelHelper.sendMessage(msg);
                        }
                    }
                }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * A later registration for the same peer replaces the earlier callback; removeCallback clears
     * it.
     */
    public void registerCallback(String peerId, ResultCallback callback)
    {
        callbacks.put(peerId, callback);
    }

    @SuppressLint("CheckResult")
    public void notifyPeerWhenChecked(String peerId, RtmMsg msg, String imageKey)
    {
        // Uses the same wait-and-consume pattern as sendWhenChecked, keyed by imageKey, which
        // checkCensor must also receive.
        Observable.create(new ObservableOnSubscribe<Boolean>()
        {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception
            {
                // 等待审核结果
                while (true) {
                    if (censorResults.containsKey(imageKey)) {
                        boolean isSecure = censorResults.get(imageKey);
                        censorResults.remove(imageKey);
                        emitter.onNext(isSecure);
                        return;
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean secure) throws Exception
                    {
                        if (secure) {
                            RtmManager rtmManager = RtmManager.getInstance();
                            RtmChannelHelper channelHelper = rtmManager.getPeerSession(peerId);
                            if (channelHelper != null) {
                                channelHelper.sendMessage(msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        throwable.printStackTrace();
                    }
                });
    }

    public boolean hasCensorResult(String key)
    {
        return censorResults.containsKey(key);
    }

    /**
     * Returns false both for a failed check and for a key with no verdict yet; use hasCensorResult
     * to tell them apart. Unlike the waiting loops, it leaves the entry in the map.
     */
    public boolean getCensorResult(String key)
    {
        if (hasCensorResult(key)) {
            return censorResults.get(key);
        }

        return false;
    }

    public void removeCallback(String receiver)
    {
        callbacks.remove(receiver);
    }
}
