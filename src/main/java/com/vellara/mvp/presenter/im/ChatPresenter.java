/*
 * Drives one chat screen with the peer held in currentId: composing, sending and receiving
 * messages, quoting, images, mute, block, sticky-top and clearing history. Outgoing text, sticker
 * and GIF messages are first written to the local database inside an Observable, then a callback
 * decides whether to send them over RTM, push a notification, or keep them local when the peer
 * blocks the user. Images are copied and compressed, saved, given an upload token, uploaded with
 * progress events, and rewritten with their remote URL. Incoming messages from currentId are shown
 * directly, while RtmReceiveMessageEvent from other peers only produces a new-message tip. The
 * volatile flags isPeerOffline and isDestroyed are shared between UI callbacks and RTM or upload
 * callbacks.
 */
package com.vellara.mvp.presenter.im;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.chat.BlockUserModel;
import app.chat.ChatRoomView;

import com.google.gson.Gson;
import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.localData.Account2;
import com.vellara.app.localData.AppDatabase;
import com.vellara.app.localData.ChatLocalData;
import com.vellara.app.localData.ImDao;
import com.vellara.app.localData.MuteStore;
import com.vellara.app.event.RtmClearHistoryEvent;
import com.vellara.app.event.RtmReceiveMessageEvent;
import com.vellara.app.event.RtmSendMessageEvent;
import com.vellara.app.event.RtmStickyTopEvent;
import com.vellara.app.event.RtmFileUploadProgressEvent;
import com.vellara.app.event.RtmMuteEvent;
import com.vellara.app.rtm.ImMessageDispatcher;
import com.vellara.app.rtm.PeerListener;
import com.vellara.app.rtm.ImManager;
import com.vellara.app.rtm.PushBlockCache;
import com.vellara.app.rtm.RtmManager;
import com.vellara.app.rtm.cache.RtmMsgCache;
import com.vellara.app.utils.FileUtils;
import com.vellara.app.utils.FileProviderHelper;
import com.vellara.app.utils.ImageCompressUtils;
import com.vellara.app.utils.QiniuUploads;
import com.vellara.app.utils.ToastUtils;
import com.vellara.app.utils.CommonDialog;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.im.MessageContent;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.model.entity.im.RtmQuote;
import com.vellara.mvp.model.entity.im.RtmUser;
import com.vellara.mvp.model.entity.im.response.BlockItem;
import com.vellara.mvp.model.entity.im.response.Channel;
import com.vellara.mvp.model.entity.im.response.ChatBlockUserCheckData;
import com.vellara.mvp.model.entity.im.response.RtmPhoto;
import com.vellara.mvp.ui.activity.FeedBackActivity;
import com.vellara.mvp.ui.activity.im.ChannelChatActivity;
import com.vellara.mvp.ui.activity.im.ChatActivity;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;
import com.vellara.mvp.ui.adapter.contact.ChatAdapter;
import com.vellara.mvp.ui.widget.ChatInputPanel;
import com.vellara.mvp.ui.widget.xPopup.QuotePopup;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import timber.log.Timber;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Most work is started from the public listener fields (inputListener, messageListener,
 * messageActionListener, clickListener), which the screen must register; the remaining public
 * methods are called directly.
 */
public class ChatPresenter extends BasePresenter<BlockUserModel, ChatRoomView> {

    /**
     * Key for every database query, RTM send, block check and event in this class. onPeerMessage
     * and onOtherMessageReceive call currentId.equals without a null check, so it must be set
     * before either listener fires.
     */
    public String currentId;

    RxErrorHandler mErrorHandler;

    f_2 mAppManager;

    Application mApplication;

    public String userName;

    /**
     * Set from the message menu (onMessageAction or the imgQuote click) and read by onMessageSent,
     * which wraps the next text into a type 120 quote. quotePhotoUrl is only assigned when the
     * quoted message is an image, and then drives the image check before sending.
     */
    public RtmMsg quotedMsg;
    public String quotePhotoUrl;

    /**
     * Kept as a field so a second clear-history request can dismiss a dialog that is still showing
     * before opening a new one.
     */
    private CommonDialog dialog;

    public ChatPresenter(BlockUserModel model, ChatRoomView rootView) {
        super(model, rootView);
    }

    /**
     * All three send paths share one shape: refuse when the user blocks the peer, build and save
     * the message inside an Observable, then in the callback decide whether it goes over RTM,
     * whether a push is made, and append it to the list either way.
     */
    public ChatInputPanel.ChatInputPanelListener inputListener = new ChatInputPanel.ChatInputPanelListener() {

        @Override
        public void onMessageSent(final String text) {
            App.logEvent("ClientLog", Action.Chat_SendTxt);
            // When the user blocks this peer nothing is saved or sent; only a toast is shown.
            if (RtmManager.isBlockingPeer(currentId)) {
                ToastUtils.showToast(f.getActivity(), R.string.STRID_im_block_alert);
                return;
            }
            // The emitter only calls onNext, never onComplete; the database insert in saveMessage
            // happens inside this block.
            Observable<RtmMsg> observable = Observable.create(emitter -> {
                MessageContent content = RtmMsg.createTxtMsg(text);
                if (quotedMsg != null) { // 带引用格式的消息
                    RtmQuote rtmQuote = new RtmQuote();
                    rtmQuote.setV(text);

                    if (quotedMsg.getContentType() == 0 || quotedMsg.getContentType() == 1) { // 引用文本或图片消息
                        rtmQuote.setSubType(quotedMsg.getContentType());
                        // The whole MessageContent of the quoted message is stored as a JSON
                        // string, which is why it can be read back with Gson just below to find an
                        // image URL.
                        rtmQuote.setContent(quotedMsg.getMsgContent().toString());

                        try {
                            MessageContent messageContent = new Gson().fromJson(rtmQuote.getContent(), MessageContent.class);
                            // A parse failure is only logged, so a quote of a badly formed image
                            // message is still sent, just without a quotePhotoUrl and so without
                            // the image check.
                            if (rtmQuote.getSubType() == 1) { // 图片消息
                                RtmPhoto photo = RtmPhoto.parseFromJson(messageContent.getContent());
                                quotePhotoUrl = photo.getUrl();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (quotedMsg.getContentType() == 120) { // 引用的是引用消息,只取其文本
                        // Quoting a quote is flattened into a text quote (subtype 0) that keeps
                        // the avatar and nickname but only the inner quote's V text. Example:
                        // quoting a quote whose V is "ok" produces a quote whose content is a text
                        // message reading "ok", so quotes never nest more than one level.
                        rtmQuote.setSubType(0);
                        MessageContent messageContent = new MessageContent();
                        messageContent.setType(0);

                        MessageContent content1 = quotedMsg.getMsgContent();
                        messageContent.setAvatar(content1.getAvatar());
                        messageContent.setNickName(content1.getNickName());
                        RtmQuote rtmQuote1 = RtmQuote.parseFromJson(content1.getContent());
                        if (rtmQuote1 != null) {
                            messageContent.setContent(rtmQuote1.getV());
                        }
                        rtmQuote.setContent(messageContent.toString());
                    }

                    // The outgoing message becomes type 120 with the quote JSON as its content;
                    // the typed text itself travels in the quote's V field.
                    content.setContent(rtmQuote.toString());
                    content.setType(120);
                }

                // The message is stored before any network step, so it stays in local history even
                // when it is never sent to the peer.
                RtmMsg rtmMsg = saveMessage(content);
                emitter.onNext(rtmMsg);
            });

            a("saveMsg", observable, rtmMsg -> {
                // If the peer blocks the user, the message is saved and shown with its block flag
                // set, but no RTM send and no push happen.
                boolean isBlockByPeer = RtmManager.isBlockedByPeer(currentId);
                if (!isBlockByPeer) {
                    boolean notify = true;
                    // Three cases for a quote that carries an image: no check result yet, so
                    // ImManager holds the message and sends it after the check; a negative result,
                    // so it is not sent at all; a positive result, so it is sent normally. A quote
                    // without an image is always sent.
                    if (quotedMsg != null
                            && !TextUtils.isEmpty(quotePhotoUrl)) { // 对方的消息里有图片,需要做鉴黄,将msg停留在本地
                        if (!ImManager.getInstance().hasCensorResult(quotePhotoUrl)) { // 还未鉴黄,进行检测
                            ImManager.getInstance().sendWhenChecked(rtmMsg, quotePhotoUrl, currentId, isPeerOffline);
                            notify = false;
                        } else if (!ImManager.getInstance().getCensorResult(quotePhotoUrl)) { //鉴黄有结果了,但是不可以显示
                            notify = false;
                        }
                    }

                    if (notify) {
                        sendRtmMessage(rtmMsg);
                    }
                    f.clearQuote();
                    // A push is only made when the peer is known to be online (isPeerOffline
                    // false), pushes to this peer are not blocked, and the message was sent now
                    // rather than held or dropped by the image check.
                    if (!isPeerOffline && !PushBlockCache.getInstance().isPushBlocked(currentId) && notify) {
                        pushNotification(text);
                    }
                    isBlockByPeer = false;
                }
                rtmMsg.setBlock(isBlockByPeer);
                // The send event and appendMessage run whether or not the message went out, so the
                // local list always shows what was saved.
                EventBus.getDefault().post(new RtmSendMessageEvent(currentId));
                f.appendMessage(rtmMsg);
            }, null);
        }

        @Override
        public void onStickerSelected(int stickerIndex) {
            if (RtmManager.isBlockingPeer(currentId)) {
                ToastUtils.showToast(f.getActivity(), R.string.STRID_im_block_alert);
                return;
            }
            Observable<RtmMsg> observable = Observable.create(emitter -> {
                MessageContent content = RtmMsg.createStickerMsg(stickerIndex);
                RtmMsg rtmMsg = saveMessage(content);
                emitter.onNext(rtmMsg);
            });

            // Same flow as text without quoting or the image check; the push uses
            // ImManager.pushStickerBody with no message text.
            a("saveStickerMsg", observable, rtmMsg -> {
                boolean isBlockByPeer = RtmManager.isBlockedByPeer(currentId);
                if (!isBlockByPeer) {
                    sendRtmMessage(rtmMsg);

                    f.clearQuote();
                    isBlockByPeer = false;
                    if (!isPeerOffline && !PushBlockCache.getInstance().isPushBlocked(currentId)) {
                        ImManager.pushStickerBody(currentId);
                    }
                }

                rtmMsg.setBlock(isBlockByPeer);
                EventBus.getDefault().post(new RtmSendMessageEvent(currentId));
                f.appendMessage(rtmMsg);
            }, null);
        }

        @Override
        public void onGifSelected(String url, int width, int height) {
            if (RtmManager.isBlockingPeer(currentId)) {
                ToastUtils.showToast(f.getActivity(), R.string.STRID_im_block_alert);
                return;
            }
            Observable<RtmMsg> observable = Observable.create(emitter -> {
                MessageContent messageContent = RtmMsg.createGifMsg(url, width, height);

                RtmMsg rtmMsg = saveMessage(messageContent);
                emitter.onNext(rtmMsg);
            });

            // Same flow as the sticker path, but the push goes through ImManager.pushImageBody.
            a("saveGifMsg", observable, rtmMsg -> {
                boolean isBlockByPeer = RtmManager.isBlockedByPeer(currentId);
                if (!isBlockByPeer) {

                    sendRtmMessage(rtmMsg);
                    f.clearQuote();
                    isBlockByPeer = false;
                    if (!isPeerOffline && !PushBlockCache.getInstance().isPushBlocked(currentId)) {
                        ImManager.pushImageBody(currentId);
                    }
                }

                rtmMsg.setBlock(isBlockByPeer);
                EventBus.getDefault().post(new RtmSendMessageEvent(currentId));
                f.appendMessage(rtmMsg);
            }, null);
        }

        @Override
        public void onPhotoRequested() {
            App.logEvent("ClientLog", Action.Chat_SendPicture);
            if (RtmManager.isBlockingPeer(currentId)) {
                ToastUtils.showToast(f.getActivity(), R.string.STRID_im_block_alert);
                return;
            }
            // Image sending continues asynchronously: pickImage opens a picker, and the chosen Uri
            // is expected back through sendImage.
            pickImage();
        }
    };

    /**
     * Starts true, so until onPeersOnlineStatusChanged reports this peer with a non-zero status,
     * sends make no push. It is volatile because the RTM listener writes it and send and upload
     * callbacks read it.
     */
    private volatile boolean isPeerOffline = true;

    /**
     * Set first in onDestroy and read from upload threads, both in the progress handler and as the
     * cancellation signal, so in-flight uploads stop touching the screen after teardown.
     */
    private volatile boolean isDestroyed = false;

    public PeerListener messageListener = new PeerListener(){
        @Override
        public void onPeerMessage(final RtmMsg rtmMsg, String peerId) {

            // Only messages from the open peer are shown here; other peers arrive through
            // onOtherMessageReceive, which in turn ignores the open peer.
            if (!currentId.equals(peerId)) {
                return;
            }

            ChatPresenter.this.a("showMsg", Observable.just(rtmMsg), rtmMsg1 -> {
                f.showReceivedMessage(rtmMsg1);
            }, null);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus) {
            if (peersStatus == null) {
                return;
            }
            // The loop stops at the first key equal to currentId. Example: {"u7": 1} with
            // currentId "u7" sets isPeerOffline to false, and {"u7": 0} sets it to true. Maps
            // without currentId leave the flag unchanged.
            for (String peerId : peersStatus.keySet()) {
                if (currentId != null && currentId.equals(peerId)) {
                    int online = peersStatus.get(peerId);
                    isPeerOffline = (online == 0);
                    break;
                }
            }
        }
    };

    /**
     * Shared by every sendRtmMessage call; both outcomes are only logged, so a failed send does
     * not change the stored message or its display.
     */
    public ResultCallback<Void> sendCallback = new ResultCallback<Void>() {
        @Override
        public void onSuccess(Void responseInfo) {
            Timber.d("send message success!");
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            Timber.d("send message failed!  %s", errorInfo.toString());
        }
    };

    /**
     * Builds a control message for the peer, used by mute and block. Unlike saveMessage it is
     * never written to the database and sets neither currentAid nor the block flag.
     */
    private RtmMsg createBlockMsg(MessageContent messageContent) {
        RtmMsg msg = new RtmMsg(RtmManager.getInstance().createRtmMessage());
        msg.setText(messageContent.getContent());
        msg.setContentType(messageContent.getType());
        msg.setSelf(true);

        msg.setFromId(RtmManager.currentUserId());
        msg.setToId(currentId);
        msg.setMsgContent(messageContent);

        Timber.d("create block msg  %s", msg);
        return msg;
    }

    /**
     * Inserts the message, then refreshes the peer's conversation row (last chat time,
     * inConversation) and writes it back. If there is no user row for currentId, only the message
     * is inserted. The block flag reflects whether the peer blocks the user at the time of saving.
     */
    private RtmMsg saveMessage(MessageContent messageContent) {
        RtmMsg msg = new RtmMsg(RtmManager.getInstance().createRtmMessage());
        msg.setText(messageContent.getContent());
        msg.setContentType(messageContent.getType());
        msg.setSelf(true);
        msg.setCurrentAid(RtmManager.currentUserId());

        msg.setFromId(RtmManager.currentUserId());
        msg.setToId(currentId);
        msg.setBlock(RtmManager.isBlockedByPeer(currentId));

        ImDao imDao = AppDatabase.getInstance().getImDao();
        imDao.insertMsg(msg);
        RtmUser rtmUser = imDao.findUser(currentId);
        if (rtmUser != null) {
            rtmUser.updateLastChatTime();
            rtmUser.setInConversation(true);
            imDao.insertUser(rtmUser);
        }

        msg.setMsgContent(messageContent);

        Timber.d("create msg  %s", msg);
        return msg;
    }

    /**
     * The wire payload is the MessageContent's toString, so the receiver gets type and content
     * together as one string.
     */
    public void sendRtmMessage(final RtmMsg rtmMsg) {
        String text = rtmMsg.getMsgContent().toString();
        RtmManager.sendPeerMessage(currentId, text, sendCallback);
    }

    private void fetchQiniuTokenAndUpload(final RtmMsg rtmMsg) {
        // Before upload, the image message's content holds the local compressed file path in its
        // URL field.
        String filePath = RtmPhoto.parseFromJson(rtmMsg.getMsgContent().getContent()).getUrl();
        long userId = Account2.getInstance(f.getActivity()).getAccountId();

        // The upload key is the account id, then "/im/", then the text after the first "im_" in
        // the local path. Example: account 42 and path ending ".../im_abc.jpg" give key
        // "42/im/abc.jpg". The path must contain "im_", which is the prefix sendImage asks
        // compressImage to use.
        String path = userId + "" + "/im" + File.separator + filePath.substring(filePath.indexOf("im_") + 3);

        Timber.d("get Qiniu Token key: %s", path);

        // Only a successful response starts the upload and appends the message. A failed response
        // or an error appends nothing, although the message is already in the database.
        a("getQiniuToken", c_4.getBlockToken(path), rsp -> {
            if (rsp.isSuccess()) {
                String cdnToken = rsp.getData().tokenCDN;
                uploadPhotoToQiniu(path, rsp.getData().token, cdnToken, filePath, rtmMsg);
                rtmMsg.setBlock(RtmManager.isBlockedByPeer(currentId));
                f.appendMessage(rtmMsg);
            }
        }, Throwable::printStackTrace);
    }

    private void uploadPhotoToQiniu(String path, String token, String tokenCdn, String filePath, RtmMsg rtmMsg) {
        Timber.d("postToQiNiu  file :%s", filePath);
        final File file = new File(filePath);
        UploadManager uploadManager = QiniuUploads.uploadManager();
        // Progress arrives as a fraction and is cast to a whole percent, so 0.426 becomes 42 and
        // 0.999 becomes 99. The final lambda is the cancellation signal, true once the presenter
        // is destroyed.
        UploadOptions options = new UploadOptions(new HashMap<>(), null, false, (key, percent) -> {
            if (!isDestroyed) {
                Timber.d("picture upload progress %f", percent);
                a("runOnUiThread", Observable.just(""), o -> EventBus.getDefault().post(new RtmFileUploadProgressEvent(rtmMsg.getId(), (int) (percent * 100), filePath)), null);
            }
        }, () -> isDestroyed);

        uploadManager.put(file, path, token, (key1, info, response) -> {
            if (isDestroyed) {
                return;
            }
            // The remote URL is the CDN prefix from the token response joined directly to the key.
            // Example: prefix P and key "42/im/abc.jpg" give "P42/im/abc.jpg".
            if (info.isOK()) {
                Timber.d("Qiniu upload Success! info:%s   thread:%s", info, Thread.currentThread());
                String url = tokenCdn + path;

                // Both the content and the text are rewritten with the remote URL, so the stored
                // row and whatever ImManager sends carry the remote address instead of the local
                // path.
                RtmPhoto photo = RtmPhoto.parseFromJson(rtmMsg.getMsgContent().getContent());
                photo.setUrl(url);

                rtmMsg.getMsgContent().setContent(photo.toString());
                rtmMsg.setText(photo.toString());

                a("runOnUiThread", Observable.just(""), s -> EventBus.getDefault().post(new RtmFileUploadProgressEvent(rtmMsg.getId(), 100, url)), null);
                // Sending to the peer is left to ImManager.notifyIfSafe with the remote URL and
                // the current online state, instead of calling sendRtmMessage directly.
                ImManager.getInstance().notifyIfSafe(url, rtmMsg, isPeerOffline, currentId);
                EventBus.getDefault().post(new RtmSendMessageEvent(currentId));
                // Saves the rewritten URL; without this the stored row would keep the local path
                // after a successful upload.
                updateLocalMsg(rtmMsg);

            } else {
                // On failure the error text is shown as a toast, and the stored message keeps its
                // local path.
                a("runOnUiThread", Observable.just(""), o -> ToastUtils.showToast(f.getActivity(), info.error), null);
            }
        }, options);
    }

    private void updateLocalMsg(RtmMsg msg) {
        // The update result is discarded; the Callable only exists so the database write runs
        // inside an Observable.
        a("updateLocalMsg", Observable.fromCallable(() -> {
            AppDatabase.getInstance().getImDao().updateMsg(msg);
            return true;
        }), aBoolean -> {
        }, null);
    }

    /**
     * Copies the picked image into an "im" folder under the app's external files directory, named
     * by the current time in milliseconds with a ".jpg" suffix. Returns the new path, or null when
     * either stream cannot be opened.
     */
    private String copyImageToCache(Uri uri) {
        String filePath = f.getActivity().getExternalFilesDir(null).getAbsolutePath() + File.separator + "im" + File.separator + System.currentTimeMillis() + ".jpg";
        File file = new File(filePath);
        // The im folder may not exist on first use; without mkdirs the FileOutputStream below
        // would fail.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        InputStream inputStream = null;
        Timber.d("picture will copy to %s", filePath);
        // On API 19 and lower the Uri is turned into a file path and read directly; newer versions
        // read through the ContentResolver.
        if (Build.VERSION.SDK_INT <= 19) {
            String oldPath = FileUtils.getFilePath(f.getActivity(), uri);
            try {
                inputStream = new FileInputStream(new File(oldPath));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            try {
                inputStream = f.getActivity()
                        .getContentResolver()
                        .openInputStream(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (inputStream == null) {
            Timber.d("open FileInputStream Error");
            return null;
        }

        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(new File(filePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The input stream is closed before returning null so a failed output open does not leave
        // it open.
        if (outputStream == null) {
            Timber.d("open FileOutputStream Error");
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        // Close errors are only logged; the path is still returned once the copy call has
        // finished.
        FileProviderHelper.copy(inputStream, outputStream, null, 0);
        try {
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Timber.d("copy file:%s finish", filePath);
        return filePath;
    }

    public void sendImage(final Uri uri) {
        // Copying, compressing with the "im_" prefix, deleting the uncompressed copy and saving
        // the message run on the io scheduler; only the token request and upload start back on the
        // main thread.
        a(Observable.fromCallable(() -> {
            String originalFile = copyImageToCache(uri);
            File compressFile = ImageCompressUtils.compressImage(originalFile, "im_");
            File file = new File(originalFile);
            file.delete();
            RtmMsg msg = saveMessage(RtmMsg.createImageMsg(compressFile.getAbsolutePath(), f.getActivity()));
            return msg;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(msg -> fetchQiniuTokenAndUpload(msg), Throwable::printStackTrace));
    }

    private void pickImage() {
        // From API 29 the picker opens at once. Below it, openImagePicker runs only from the
        // no-argument a() callback given to g_2.a; the two list callbacks are empty, so no picker
        // opens on those paths.
        if (Build.VERSION.SDK_INT >= 29) {
            openImagePicker();
            return;
        }
        com.jess.arms.e.g_2.a(new com.jess.arms.e.g_2.b_2() {
            @Override
            public void a() {
                openImagePicker();
            }

            @Override
            public void a(List<String> deniedPermission) {

            }

            @Override
            public void b(List<String> deniedPermission) {

            }
        }, f.getPermissionHelper(), mErrorHandler);

    }

    /**
     * Local state changes only after the request succeeds: a mute control message goes to the
     * peer, MuteStore is updated, setMute is called and RtmMuteEvent is posted. A failed response
     * changes nothing.
     */
    public void mute(boolean mute) {
        a("mute", c_4.setUserMuted(currentId, mute), rsp -> {
            if (rsp.isSuccess()) {
                sendRtmMessage(createBlockMsg(RtmMsg.createBlockPushMsg(mute)));
                MuteStore store = MuteStore.getInstance();
                if (mute) {
                    store.mute(currentId);
                } else {
                    store.unmute(currentId);
                }
                f.setMute(mute);
                EventBus.getDefault().post(new RtmMuteEvent(currentId, mute));
            }
        }, Throwable::printStackTrace);
    }

    /**
     * On success the switch keeps the new value, the peer gets a block control message and the
     * blocking mark is set or cleared. A failed response or an error flips the switch back to its
     * previous value.
     */
    public void block(final boolean block) {
        a("block", c_4.setUserBlocked(currentId, block), blockUserRspResponse -> {
            if (blockUserRspResponse.isSuccess()) {
                f.setBlockSwitch(block);
                sendRtmMessage(createBlockMsg(RtmMsg.createBlockMsg(block)));
                String uid = currentId;
                if (block) {
                    RtmManager.markBlockingPeer(uid);
                } else {
                    RtmManager.markUnblockingPeer(uid);
                }
            } else {
                f.setBlockSwitch(!block);
            }
        }, throwable -> {
            f.setBlockSwitch(!block);
            throwable.printStackTrace();

        });

    }

    /**
     * Builds the deep link from the current user id and the account's nation value. Example: user
     * id "u1" and nation 3 give "/im/chat?userId=u1&name=3". The result of the request is ignored.
     */
    public void pushNotification(String content) {
        String name = String.valueOf(Account2.getInstance(f.getActivity()).getNation());
        String action = "/im/chat" + "?" + "userId" + "=" + RtmManager.currentUserId() + "&" + "name" + "=" + name;
        a("pushNotice", c_4.blockUser(RtmManager.parseUserId(currentId), content, false, null, action, "receiving_stranger_message", name),
                mapBaseResponse -> {
                }, null);
    }

    /**
     * Only updates the screen and posts RtmStickyTopEvent; nothing here writes the sticky-top flag
     * to the database.
     */
    public void setChatTop(boolean top) {
        f.setStickyTop(top);
        EventBus.getDefault().post(new RtmStickyTopEvent(currentId, top));
    }

    public ChatAdapter.ChatListener messageActionListener = new ChatAdapter.ChatListener() {
        @Override
        public void onMessageClick(View v, RtmMsg rtmMsg) {
            f.showMessageMenu(v, rtmMsg);
        }

        @Override
        public void onMessageAction(View anchor, String text, RtmMsg msg) {
            // The anchor's id picks the menu action: imgQuote stores the message for the next text
            // send, and imgCopy puts the given text on the clipboard.
            if (anchor.getId() == R.id.imgQuote) {
                quotedMsg = msg;
                f.showQuote();
            } else if (anchor.getId() == R.id.imgCopy) {
                ClipboardManager cm = (ClipboardManager) f.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    // The same text is used as both the clip label and its content; no toast
                    // appears when the clipboard service is missing.
                    ClipData clip = ClipData.newPlainText(text, text);
                    cm.setPrimaryClip(clip);
                    ToastUtils.showToast(f.getActivity(), R.string.STRID_success);
                }
            }
        }

        @Override
        public void onUserClick(String userId) {
            Activity context = f.getActivity();
            // Shows a QuotePopup for the tapped user id, built through the xPopup builder with the
            // popup's own activity context.
            QuotePopup quotePopup = new QuotePopup(context, userId);
            com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(context);
            builder.b(true);
            builder.a(quotePopup);
            quotePopup.s();
        }

        @Override
        public void onImageClick(String url, ImageView view, int position) {
            f.showImagePreview(url, view, position);
        }

        @Override
        public void onLinkClick(String url) {
            // Integer.parseInt requires the link to be a decimal user id; any other text throws
            // NumberFormatException.
            UserHomePageActivity.start(f.getActivity(), Integer.parseInt(url));
            App.logEvent("ClientLog", Action.Chat_ClickAvatar);
        }

    };

    public ChatAdapter.ChatListener getMessageActionListener() {
        return messageActionListener;
    }

    // 从本地数据库分页加载消息
    public void loadMessages() {
        // The number of messages already shown is passed to getMsgPage, which pages further back
        // through the history. The page is reversed before display, and a null page shows as an
        // empty list.
        int currentCount = f.getMessageCount();
        a("getMsgList", Observable.fromCallable(() -> {
            List<RtmMsg> localMsgs = AppDatabase.getInstance().getImDao()
                    .getMsgPage(currentId, RtmManager.currentUserId(), currentCount);

            List<RtmMsg> allMsgList = new LinkedList<>();
            if (localMsgs != null) {
                Collections.reverse(localMsgs);
                allMsgList.addAll(localMsgs);
            }

            return allMsgList;
        }), msgs -> {
            if (msgs != null) {
                Timber.d("load message from db size %s", msgs.size());
                f.showMessageList(msgs);
            }
        }, null);
    }

    public void refreshUnreadCount() {
        // The unread total read for currentId is handed to setUnreadCount; onOtherMessageReceive
        // calls this after each tip.
        a("unReadUser", Observable.<Integer>create(emitter -> {
            emitter.onNext(ChatLocalData.getInstance().getUnreadTotal(currentId));
        }), integer -> f.setUnreadCount(integer), null);
    }

    public void checkStickyTop() {
        // A missing user row counts as not sticky, and any error also resets both the marker and
        // the switch to false.
        a("queryStickyTop", Observable.fromCallable(() -> {
            RtmUser rtmUser = ChatLocalData.getInstance().getUser(currentId);
            return rtmUser != null && rtmUser.isStickyTop();
        }), stickyTop -> {
            f.setStickyTop(stickyTop);
            f.setStickyTopSwitch(stickyTop);
        }, throwable -> {
            f.setStickyTop(false);
            f.setStickyTopSwitch(false);
        });
    }

    @Override
    public void onDestroy() {
        // isDestroyed is set before anything else so upload callbacks that are still running see
        // it and return early.
        isDestroyed = true;
        this.mErrorHandler = null;
        cancelSubscriptions();
        super.onDestroy();
    }

    private void cancelSubscriptions() {
        // Cancels every dispatch started by onOtherMessageReceive, so their callbacks stop using
        // the screen after destroy.
        for (Long id : subscriptionIds) {
            ImMessageDispatcher.cancel(id);
        }
    }

    @Subscriber
    public void onOtherMessageReceive(RtmReceiveMessageEvent event) {

        final String peerId = event.getPeerId();
        // Messages from the open peer are skipped here because messageListener already shows them;
        // muted peers and peers with no cached message are skipped too.
        if (currentId.equals(event.getPeerId())) {
            return;
        }

        MuteStore store = MuteStore.getInstance();
        if (store.isMuted(peerId)) {
            return;
        }

        final RtmMsg rtmMsg = RtmMsgCache.getInstance().getByPeerId(event.getPeerId());
        if (rtmMsg == null) {
            return;
        }

        // Slots of the new-message tip: 0 avatar or channel icon, 1 name, 2 preview text, 3 the id
        // the tip opens.
        String[] values = new String[4];
        List<Channel> channels;

        // For a channel the icon and name come from the first channel whose key matches; if none
        // matches, both stay null. For a person, the sender id is used and the profile is filled
        // in by onUserLoaded.
        if (RtmManager.isChannelId(event.getPeerId())) { // 特殊处理群消息
            values[3] = event.getPeerId();
            channels = RtmManager.getInstance().getChannels();
            if (channels != null) {
                for (Channel channel : channels) {
                    if (event.getPeerId().equals(channel.getKey())) {
                        values[0] = channel.getIcon();
                        values[1] = channel.getName();
                        break;
                    }
                }
            }
        } else {
            values[3] = rtmMsg.getFromId();
        }

        // Each callback re-shows the tip with the slots filled so far, so a call that arrives
        // before the others can show the tip with a missing name or preview.
        final Long subscriptionId = ImMessageDispatcher.dispatch(rtmMsg, new ImMessageDispatcher.MessageListener() {

            @Override
            public void onUserLoaded(RtmUser user) {
                if (!RtmManager.isChannelId(event.getPeerId())) {
                    values[0] = user.getAvatar();
                    values[1] = user.getNickName();
                }

                f.showNewMessageTip(values[0], values[1], values[2], values[3]);
            }

            @Override
            public void onTextMessage(RtmMsg textMsg) {
                values[2] = textMsg.getText();
                f.showNewMessageTip(values[0], values[1], values[2], values[3]);
            }

            @Override
            public void onCodeMessage(RtmMsg codeMsg, int index) {
                values[2] = f.getActivity().getString(R.string.STRID_im_sticker);
                f.showNewMessageTip(values[0], values[1], values[2], values[3]);
            }

            @Override
            public void onQuoteMessage(RtmMsg quoteMsg, RtmQuote rtmQuote, MessageContent originMessage) {
                values[2] = rtmQuote.getV();
                f.showNewMessageTip(values[0], values[1], values[2], values[3]);
            }

            @Override
            public void onQuotePhotoMessage(RtmMsg quoteMsg, RtmQuote rtmQuote, MessageContent originMessage, RtmPhoto photo) {
                values[2] = rtmQuote.getV();
                f.showNewMessageTip(values[0], values[1], values[2], values[3]);
            }

            @Override
            public void onPhotoMessage(RtmMsg photoMsg, RtmPhoto photo) {
                values[2] = f.getActivity().getString(R.string.STRID_im_photo);
                f.showNewMessageTip(values[0], values[1], values[2], values[3]);
            }

            @Override
            public void onOtherMessage(RtmMsg rtmMsg) {
                values[2] = f.getActivity().getString(R.string.STRID_im_unknown_type);
                f.showNewMessageTip(values[0], values[1], values[2], values[3]);
            }

            // Custom messages leave the tip unchanged.
            @Override
            public void onCustomMessage(RtmMsg customMsg) {
            }

            @Override
            public void onErrorMessage(RtmMsg errorMsg) {
                values[2] = f.getActivity().getString(R.string.STRID_im_sticker);
                f.showNewMessageTip(values[0], values[1], values[2], values[3]);
            }
        });

        // Kept so onDestroy can cancel every dispatch started while the screen was open.
        subscriptionIds.add(subscriptionId);

        refreshUnreadCount();
    }

    private Set<Long> subscriptionIds = new HashSet<>();

    public void markAllRead() {

        // markChannelRead runs inside the Observable; the emitted empty string only signals
        // completion.
        a("readAllMsg", Observable.create(emitter -> {
            ChatLocalData.getInstance().markChannelRead(currentId);
            emitter.onNext("");
        }), o -> {
        }, null);
    }

    public void checkBlockStatus() {

        // The server is asked only when at least one of the two records (peer blocks user, user
        // blocks peer) is missing; if both are already known, no request is made.
        if (!RtmManager.hasNoPeerBlockRecord(currentId)
                && !RtmManager.hasNoBlockingRecord(currentId)) { // 已对对端block情况做过标记
            return;
        }

        a("checkBlock", c_4.checkBlockStatus(currentId), response -> {
            ChatBlockUserCheckData data = response.getData();
            if (data != null) {
                // A false isCanChat means the peer blocks the user; isInBlock means the user
                // blocks the peer. Both marks are rewritten on every response.
                boolean block_you = !data.isCanChat();
                boolean you_block = data.isInBlock();

                if (block_you) {
                    RtmManager.markBlockedByPeer(currentId);
                } else {
                    RtmManager.markUnblockedByPeer(currentId);
                }

                if (you_block) {
                    RtmManager.markBlockingPeer(currentId);
                } else {
                    RtmManager.markUnblockingPeer(currentId);
                }

                List<BlockItem> items = data.getBlockItems();
                if (items == null) {
                    Timber.d("block items is null ");
                    return;
                }
                // Only items of block type 1 change the push cache: blocked 1 blocks pushes to
                // this peer, and any other value unblocks them. Other types are ignored.
                for (BlockItem item : items) {
                    if (item.getBlockType() == 1) {
                        if (item.getBlocked() == 1) {
                            PushBlockCache.getInstance().setPushBlocked(currentId);
                        } else {
                            PushBlockCache.getInstance().setPushUnblocked(currentId);
                        }
                    }
                }

            }
        }, null);

    }

    private void openImagePicker() {
        Intent intent;
        // Below API 19 a bare ACTION_PICK with an image type is used; newer versions point the
        // pick at the external image store.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        // Failures to start the picker are only logged, so no error is shown to the user.
        try {
            f.startChatActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler for all clickable views on the chat screen, switched by view id; unknown ids are
     * ignored.
     */
    public View.OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.viewHideKeyboard:
                f.hideKeyboard();
                break;
            case R.id.imgQuote:
                // The message to quote comes from the view's tag, so the menu view must carry the
                // RtmMsg as its tag.
                quotedMsg = (RtmMsg) v.getTag();
                f.dismissMessagePopup();
                f.showQuote();
                break;
            case R.id.layoutReport:
                App.logEvent("ClientLog", Action.Chat_Setting_Report);
                FeedBackActivity.start(f.getActivity(), RtmManager.parseUserId(currentId));
                f.dismissSettings();
                break;
            case R.id.imgClose:
                f.dismissSettings();
                break;
            case R.id.layoutClearChatHistory:
                f.dismissSettings();
                clearChatHistory();
                break;
            case R.id.imgScroll2Bottom:
                f.scrollToBottom();
                f.hideScrollToBottom();
                break;
            case R.id.switchMute:
                f.onMuteSwitchClicked();
                break;
            case R.id.switchBlock:
                App.logEvent("ClientLog", Action.Chat_Setting_Block);
                f.onBlockSwitchClicked();

                // The tag holds the switch state before the click: false asks for confirmation
                // before blocking, true unblocks at once. A missing tag stops here after
                // onBlockSwitchClicked.
                Object tagObject = v.getTag();
                if (tagObject == null) {
                    return;
                }
                boolean checked = (Boolean) tagObject;
                if (!checked) {
                    f.showBlockConfirmDialog();
                } else {
                    block(false);
                }
                break;
            case R.id.switchStickyTop:
                f.onStickyTopSwitchClicked();
                break;
            case R.id.imgQuoteClose:
                f.clearQuote();
                break;
            case R.id.layoutNewMsg:
                // The tip view carries the peer id and name as tags; channel ids open the channel
                // screen, all others a one-to-one chat.
                if (v.getTag(R.id.id0) != null) {
                    String peerId = (String) v.getTag(R.id.id0);
                    String peerName = (String) v.getTag(R.id.id1);
                    if (RtmManager.isChannelId(peerId)) {
                        ChannelChatActivity.startChannelChat(f.getActivity(), peerId, peerName);
                    } else {
                        ChatActivity.start(f.getActivity(), peerId, peerName);
                    }
                }
                break;
            default:
                break;
        }
    };

    /**
     * Asks for confirmation first; the cancel button only dismisses the dialog.
     */
    private void clearChatHistory() {
        if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommonDialog(f.getActivity());
        dialog.setContent(R.string.STRID_tip, R.string.STRID_content_delete_warning, R.string.STRID_cancel, R.string.STRID_im_chat_clear_history, v -> {
            dialog.dismiss();
        }, v -> {
            dialog.dismiss();
            // RtmClearHistoryEvent is posted before the delete runs. Messages are deleted in both
            // directions (peer to user and user to peer) before clearMessages empties the list.
            EventBus.getDefault().post(new RtmClearHistoryEvent(currentId));
            a("delete Chat history", Observable.fromCallable(() -> {
                ImDao imDao = AppDatabase.getInstance().getImDao();
                imDao.deleteMsgsForUser(currentId, RtmManager.currentUserId());
                imDao.deleteMsgsForUser(RtmManager.currentUserId(), currentId);
                return true;
            }), aBoolean -> {
                f.clearMessages();
            }, null);
        }, true);
        // The cast requires f.getActivity() to be a FragmentActivity, because the dialog is shown
        // through its support FragmentManager.
        dialog.show(((FragmentActivity) f.getActivity()).getSupportFragmentManager(), null);
    }
}
