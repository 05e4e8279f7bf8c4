/*
 * Drives a channel chat screen by turning input-panel actions (text, quoted replies, stickers,
 * GIFs, picked images) into local messages, storing them in the IM database, then sending them
 * through the channel helper and posting RtmSendMessageEvent. Images take a longer path: the
 * picked Uri is copied to a file, compressed, stored, given a Qiniu token and uploaded, and only
 * then is the peer notified and the stored row updated. Channel callbacks and EventBus events are
 * forwarded to the view, including notices for messages from other conversations. The caller must
 * set channelId, channelName and channel before these handlers run; quotedMsg and quotedPhotoUrl
 * carry the current quote from the click listeners into the text send path. The destroyed flag and
 * pendingSubscriptions tie upload callbacks and dispatcher work to onDestroy.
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

import app.chat.ChatMessageView;
import app.chat.ChatSettingsModel;

import com.google.gson.Gson;
import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.reporter.Action;
import com.jess.arms.utils.PermissionUtil;
import com.lxj.xpopup.XPopup;
import com.vellara.app.App;
import com.vellara.app.event.RtmClearHistoryEvent;
import com.vellara.app.event.RtmFileUploadProgressEvent;
import com.vellara.app.event.RtmNewSessionEvent;
import com.vellara.app.event.RtmReceiveMessageEvent;
import com.vellara.app.event.RtmSendMessageEvent;
import com.vellara.app.localData.Account2;
import com.vellara.app.localData.AppDatabase;
import com.vellara.app.localData.ChatLocalData;
import com.vellara.app.localData.MuteStore;
import com.vellara.app.rtm.ChannelListener;
import com.vellara.app.rtm.ImMessageDispatcher;
import com.vellara.app.rtm.ImManager;
import com.vellara.app.rtm.RtmChannelHelper;
import com.vellara.app.rtm.RtmManager;
import com.vellara.app.rtm.cache.RtmMsgCache;
import com.vellara.app.utils.FileProviderHelper;
import com.vellara.app.utils.FileUtils;
import com.vellara.app.utils.FormatUtils;
import com.vellara.app.utils.ImageCompressUtils;
import com.vellara.app.utils.QiniuUploads;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.ReportData;
import com.vellara.mvp.model.entity.im.MessageContent;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.model.entity.im.RtmQuote;
import com.vellara.mvp.model.entity.im.RtmUser;
import com.vellara.mvp.model.entity.im.response.Channel;
import com.vellara.mvp.model.entity.im.response.ChatChannelMuteGetData;
import com.vellara.mvp.model.entity.im.response.ChatChannelMuteGetRsp;
import com.vellara.mvp.model.entity.im.response.RtmPhoto;
import com.vellara.mvp.ui.activity.im.ChannelChatActivity;
import com.vellara.mvp.ui.activity.im.ChatActivity;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;
import com.vellara.mvp.ui.adapter.contact.channel.ChannelChatAdapter;
import com.vellara.mvp.ui.widget.ChatInputPanel;
import com.vellara.mvp.ui.widget.xPopup.QuotePopup;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelMember;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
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
import java.util.Set;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 频道聊天界面的Presenter
 */
public class ChannelChatPresenter extends BasePresenter<ChatSettingsModel, ChatMessageView> {

    /**
     * Written in onDestroy and read from the Qiniu progress, completion and cancellation
     * callbacks, which may run off the main thread; volatile makes the write visible to them.
     */
    private volatile boolean destroyed = false;

    /**
     * Passed to PermissionUtil in requestPickImage and set to null in onDestroy, so a permission
     * request made after destroy receives null.
     */
    @Inject
    RxErrorHandler rxErrorHandler;

    @Inject
    Application application;

    @Inject
    f_2 appManager;

    /**
     * The model and view handed to BasePresenter are reached below as mModel and mRootView.
     */
    @Inject
    public ChannelChatPresenter(ChatSettingsModel model, ChatMessageView rootView) {
        super(model, rootView);
    }

    /**
     * destroyed is set first so that an upload callback arriving during teardown already sees it
     * and returns; dispatcher subscriptions are cancelled before the base class tears down.
     */
    @Override
    public void onDestroy() {
        destroyed = true;
        rxErrorHandler = null;
        unsubscribeAll();
        super.onDestroy();
    }

    /**
     * Null until the caller assigns it; while it is null sendMsgToChannel only logs, even though
     * the message has already been stored and shown.
     */
    public RtmChannelHelper channel;
    public String channelName;
    /**
     * Key for stored rows (toId), mute lookups, reports, unread counts and events; the EventBus
     * subscribers call equals on it, so it must be set before any event arrives or they throw
     * NullPointerException.
     */
    public String channelId;

    /**
     * Set by the quote actions and read by onMessageSent when it builds a reply.
     */
    public RtmMsg quotedMsg;
    /**
     * Set only when the quoted message is a photo; onMessageSent then decides from it whether
     * sending waits for the censor result.
     */
    public String quotedPhotoUrl;

    /**
     * The ChannelListener for this screen: member-count and message callbacks go to the view, and
     * the other callbacks do nothing.
     */
    public ChannelEventHandler channelEventHandler = new ChannelEventHandler();
    /**
     * Holds the ids returned by ImMessageDispatcher.dispatch in onOtherMessageReceive so
     * unsubscribeAll can cancel them; as a set, a repeated id is kept once.
     */
    private Set<Long> pendingSubscriptions = new HashSet<>();

    public class ChannelEventHandler implements ChannelListener {

        ChannelEventHandler() {
        }

        /**
         * The count is wrapped in a one-item Observable and handed to a under the tag
         * "showMemberCount", with the view update as consumer and no error consumer.
         */
        @Override
        public void onMemberCountUpdated(int count) {
            a("showMemberCount", Observable.just(count),
                    new Consumer<Integer>() {
                        @Override
                        public void accept(Integer memberCount) throws Exception {
                            mRootView.addMessage(channelName, memberCount);
                        }
                    }, null);
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> list) {

        }

        @Override
        public void onMessageSendFailure(ErrorInfo errorInfo) {

        }

        /**
         * A null list counts as zero members; a list of 12 members shows 12, under the same tag as
         * onMemberCountUpdated.
         */
        @Override
        public void onMembersLoaded(List<RtmChannelMember> list) {
            int size = 0;
            if (list != null) {
                size = list.size();
            }
            a("showMemberCount", Observable.just(size),
                    memberCount -> mRootView.addMessage(channelName, memberCount), null);
        }

        @Override
        public void onMemberJoined(RtmChannelMember rtmChannelMember) {

        }

        @Override
        public void onMemberLeft(RtmChannelMember rtmChannelMember) {

        }

        /**
         * Each incoming channel message goes to the view's sendTextMessage with a null second
         * argument and is logged together with its sender.
         */
        @Override
        public void onChannelMessage(RtmMsg rtmMessage, RtmChannelMember fromMember) {
            a("receivedChannelMsg", Observable.just(rtmMessage),
                    msg -> mRootView.sendTextMessage(msg, null), null);
            Timber.d("channel   received msg: %s   member:%s", rtmMessage, fromMember);
        }

        @Override
        public void onMessageSendSuccess(Void aVoid) {

        }

        @Override
        public void onMembersLoadFailure(ErrorInfo errorInfo) {

        }

        @Override
        public void onJoinSuccess(Void aVoid) {

        }

        @Override
        public void onJoinFailure(ErrorInfo errorInfo) {

        }

        @Override
        public void onFailure(Exception e) {

        }
    }

    /**
     * Returns the same listener instance on every call.
     */
    public ChannelChatAdapter.ChannelChatListener getItemListener() {
        return messageItemListener;
    }

    public ChannelChatAdapter.ChannelChatListener messageItemListener =
            new ChannelChatAdapter.ChannelChatListener() {
                @Override
                public void onMessageClick(View itemView, RtmMsg message) {
                    mRootView.showMessageMenu(itemView, message);
                }

                @Override
                public void onMessageAction(View view, String text, RtmMsg message) {
                    // Quoting stores the message so the next text send embeds it as a reply.
                    if (view.getId() == R.id.imgQuote) {
                        quotedMsg = message;
                        mRootView.dismissDialog();
                    } else if (view.getId() == R.id.imgCopy) {
                        // The copied text is both the clip label and its content; the success
                        // toast appears only when the clipboard service was obtained.
                        ClipboardManager manager = (ClipboardManager) mRootView.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        if (manager != null) {
                            manager.setPrimaryClip(ClipData.newPlainText(text, text));
                            ToastUtils.showToast(mRootView.getActivity(), R.string.STRID_success);
                        }
                    } else if (view.getId() == R.id.imgReport) {
                        // The report icon in this listener removes the message through the view's
                        // deleteMessage.
                        mRootView.deleteMessage(message);
                    }
                }

                // Builds a QuotePopup for the tapped nickname with an XPopup builder on the
                // current activity.
                @Override
                public void onUserClick(String nickName) {
                    Activity activity = mRootView.getActivity();
                    XPopup.Builder builder = new XPopup.Builder(activity);
                    builder.b(true);
                    com.lxj.xpopup.c.b_2 pop = new QuotePopup(activity, nickName);
                    builder.a(pop);
                    pop.s();
                }

                @Override
                public void onImageClick(String url, ImageView iv, int position) {
                    mRootView.loadImage(url, iv, position);
                }

                // The url is parsed as an integer user id; a non-numeric value throws
                // NumberFormatException before the page opens or the event is logged.
                @Override
                public void onLinkClick(String url) {
                    UserHomePageActivity.start(mRootView.getActivity(), Integer.parseInt(url));
                    App.logEvent("ClientLog", Action.ChannelChat_ClickAvatar);
                }
            };

    /**
     * Every shown caller runs this inside an Observable body. It wraps a fresh RTM message, copies
     * text and type from the content, marks it self-sent and read, sets the current user as sender
     * and channelId as recipient, and inserts it into the database; msgContent is attached only
     * after the insert.
     */
    private RtmMsg createLocalMsg(MessageContent content) {
        RtmMsg msgDb = new RtmMsg(RtmManager.getInstance().createRtmMessage());
        msgDb.setText(content.getContent());
        msgDb.setContentType(content.getType());
        msgDb.setSelf(true);
        msgDb.setCurrentAid(RtmManager.currentUserId());
        msgDb.setRead(true);
        msgDb.setFromId(RtmManager.currentUserId());
        msgDb.setToId(channelId);
        //存储到数据库
        AppDatabase.getInstance().getImDao().insertMsg(msgDb);
        msgDb.setMsgContent(content);
        Timber.d("create channel msg  %s", msgDb);
        return msgDb;
    }

    /**
     * Each send path checks isMuted first, which shows the unmute time and stops the send; the
     * photo and text paths log their analytics event before that check, so the event is logged
     * even while muted.
     */
    public ChatInputPanel.ChatInputPanelListener inputPanelListener = new ChatInputPanel.ChatInputPanelListener() {
        @Override
        public void onPhotoRequested() {
            App.logEvent("ClientLog", Action.ChannelChat_SendPicture);
            if (isMuted()) {
                return;
            }
            requestPickImage();
        }

        @Override
        public void onStickerSelected(int sticker) {
            if (isMuted()) {
                return;
            }
            // The sticker message is built and stored inside the Observable; the consumer then
            // sends it to the channel, posts the send event and adds it to the view.
            final Observable<RtmMsg> saveMsg = Observable.create(emitter -> {
                MessageContent messageContent = RtmMsg.createStickerMsg(sticker);
                emitter.onNext(createLocalMsg(messageContent));
            });
            a("saveStickerMsg", saveMsg, message -> {
                sendMsgToChannel(message);
                EventBus.getDefault().post(new RtmSendMessageEvent(channelId));
                mRootView.sendMessage(message);
            }, null);
        }

        @Override
        public void onMessageSent(String message) {
            App.logEvent("ClientLog", Action.ChannelChat_SendTxt);
            if (isMuted()) {
                return;
            }
            // Without a quote this is a plain text message. With a quote, text (type 0) and photo
            // (type 1) messages are embedded directly, while a reply (type 120) is flattened so
            // only one level of quoting is kept.
            final Observable<RtmMsg> sendMsg = Observable.create(emitter -> {
                MessageContent messageContent = RtmMsg.createTxtMsg(message);
                if (quotedMsg != null) {
                    RtmQuote quote = new RtmQuote();
                    quote.setV(message);
                    // For any other quoted content type only the reply text v is set on the quote.
                    if (quotedMsg.getContentType() == 0 ||
                            quotedMsg.getContentType() == 1) {
                        //引用文字或图片
                        quote.setSubType(quotedMsg.getContentType());
                        // The quoted message's content is stored as its string form, then parsed
                        // back with Gson to pull out the photo URL; a parse failure is printed and
                        // the reply is still built.
                        quote.setContent(quotedMsg.getMsgContent().toString());

                        try {
                            MessageContent quotedContent = new Gson().fromJson(quote.getContent(), MessageContent.class);
                            if (quote.getSubType() == 1) {
                                RtmPhoto picture = RtmPhoto.
                                        parseFromJson(quotedContent.getContent());
                                quotedPhotoUrl = picture.getUrl();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (quotedMsg.getContentType() == 120) {
                        //引用的是已回复,无嵌套
                        quote.setSubType(0);
                        //已回复中取内层信息
                        MessageContent oldMsg = quotedMsg.getMsgContent();
                        // Example: quoting a reply whose inner quote text is "hi" gives a new
                        // quote with subType 0 whose content is a type-0 MessageContent carrying
                        // the original avatar, nickname and "hi".
                        MessageContent content = new MessageContent();
                        content.setType(0);
                        content.setAvatar(oldMsg.getAvatar());
                        content.setNickName(oldMsg.getNickName());
                        //将旧消息中的Quote的内容作为新的引用内容
                        RtmQuote oldQuote = RtmQuote.parseFromJson(oldMsg.getContent());
                        if (oldQuote != null) {
                            content.setContent(oldQuote.getV());
                        }
                        quote.setContent(content.toString());
                    }

                    // The outgoing content becomes the serialized quote with type 120, the same
                    // form RtmQuote.parseFromJson reads back above.
                    messageContent.setContent(quote.toString());
                    messageContent.setType(120);
                }
                RtmMsg msg = createLocalMsg(messageContent);
                emitter.onNext(msg);
            });
            // When the reply quotes a photo URL, sending waits on the censor result. If none
            // exists yet, ImManager is asked to deliver the message to channelId once the check
            // finishes and nothing is sent now; otherwise it is sent only if the result is true.
            // In every case the send event is posted and the view shows the message.
            a("saveMsg", sendMsg, sent -> {
                boolean sendMessage = true;
                //如果是引用的回复,发送时需要检测图片结果
                if (quotedMsg != null && !TextUtils.isEmpty(quotedPhotoUrl)) {
                    if (!ImManager.getInstance().hasCensorResult(quotedPhotoUrl)) {
                        ImManager.getInstance().notifyPeerWhenChecked(channelId, sent, quotedPhotoUrl);
                        sendMessage = false;
                    } else {
                        sendMessage = ImManager.getInstance().getCensorResult(quotedPhotoUrl);
                    }
                }

                if (sendMessage) {
                    sendMsgToChannel(sent);
                }

                EventBus.getDefault().post(new RtmSendMessageEvent(channelId));

                mRootView.startRecording();
                mRootView.sendMessage(sent);
            }, null);
        }

        // Same flow as stickers, with the GIF url and its width and height in the content.
        @Override
        public void onGifSelected(String url, int width, int height) {
            if (isMuted()) {
                return;
            }
            final Observable<RtmMsg> gifMsg = Observable.create(emitter -> {
                RtmMsg rtmMsg = createLocalMsg(RtmMsg.createGifMsg(url, width, height));
                emitter.onNext(rtmMsg);
            });
            a("saveGifMsg", gifMsg, message -> {
                sendMsgToChannel(message);
                EventBus.getDefault().post(new RtmSendMessageEvent(channelId));
                mRootView.sendMessage(message);
            }, null);
        }
    };

    /**
     * Uploads the compressed image under key. The options pass an empty parameter map, no mime
     * type and no CRC check, a progress handler, and a cancellation signal that returns destroyed,
     * so the upload stops once the presenter is destroyed.
     */
    private void uploadPicture(String key, String token, String tokenCDN, String filePath, RtmMsg msg) {
        Timber.d("postToQiNiu  file :%s", filePath);
        File file = new File(filePath);
        UploadManager uploadManager = QiniuUploads.uploadManager();
        UploadOptions options = new UploadOptions(new HashMap<String, String>(), null, false, (key1, percent) -> {
            if (!destroyed) {
                Timber.d("picture upload progress %f", percent);
                // A fraction of 0.42 is posted as 42 percent, tagged with the message id and the
                // local file path.
                a("runOnUiThread", Observable.just(""),
                        o -> EventBus.getDefault().post(new RtmFileUploadProgressEvent(msg.getId(),
                                (int) (100 * percent), filePath)), null);
            }
        }, () -> destroyed);
        uploadManager.put(file, key, token, (key12, info, response) -> {
            // The completion callback can arrive after onDestroy. Returning here keeps it away
            // from the released view and event flow. A failed upload (info not OK) is not retried;
            // its error is shown to the user.
            if (destroyed) {
                return;
            }
            // The public URL is tokenCDN followed by the key. For example, key "42/im/abc.jpg" is
            // appended directly to the domain, so the domain must carry its own trailing
            // separator.
            if (info.isOK()) {
                Timber.d("Qiniu upload Success! info:%s   " +
                        "thread:%s", info, Thread.currentThread());
                String cloudUrl = tokenCDN + key;
                // The photo JSON in both the content and the text is rewritten so it points at the
                // cloud URL instead of the local path.
                RtmPhoto photo = RtmPhoto.parseFromJson(msg.getMsgContent().getContent());
                photo.setUrl(cloudUrl);
                msg.getMsgContent().setContent(photo.toString());
                msg.setText(photo.toString());
                a("runOnUiThread", Observable.just(""),
                        o -> EventBus.getDefault().post(new RtmFileUploadProgressEvent(msg.getId(),
                                100, cloudUrl)), null);

                // The peer is notified before the stored row is updated and the send event is
                // posted.
                ImManager.getInstance().notifyPeer(cloudUrl, msg, channelId);
                //更新本地数据库
                updateMsgInDb(msg);
                EventBus.getDefault().post(new RtmSendMessageEvent(channelId));
            } else {
                // A failed upload shows the library's error text as a toast.
                a("runOnUiThread", Observable.just(""),
                        o -> ToastUtils.showToast(mRootView.getActivity(), info.error), null);
            }
        }, options);
    }

    /**
     * Derives the storage key from the local path and the account id, then requests a token for
     * that key.
     */
    private void requestQiniuToken(RtmMsg message) {
        RtmPhoto photo = RtmPhoto.parseFromJson(message.getMsgContent().getContent());
        String url = photo.getUrl();
        // Builds the key as account id, "im", then the part of the path after the first "im_". For
        // example, account 42 and path ".../im_abc.jpg" give "42/im/abc.jpg"; this relies on the
        // "im_" prefix that sendImage passes to the compressor.
        final String userName = "" + Account2.getInstance(
                mRootView.getActivity()).getAccountId();
        //key = userid/im/xxx.jpg
        String key = userName + "/" + "im" + File.separator + url.substring(url.indexOf("im_") + 3);
        Timber.d("get Qiniu Token key: %s", key);

        // On success the upload starts and the message is added to the view right away, before the
        // upload finishes; a response that is not a success does nothing, and errors are printed.
        a("getQiniuToken", mModel.getQiniuToken(key),
                rsp -> {
                    if (rsp.isSuccess()) {
                        final String domain = rsp.getData().tokenCDN;
                        uploadPicture(key, rsp.getData().token, domain, url, message);
                        //更新ui层
                        mRootView.sendMessage(message);
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Copies the picked image to the app's external files directory as im/<current millis>.jpg,
     * creating the folder if needed, and returns that path or null when either stream cannot be
     * opened.
     */
    private String copyUriToFile(Uri uri) {
        //复制到新文件路径
        String newFile = mRootView.getActivity().getExternalFilesDir(null).getAbsolutePath()
                + File.separator + "im" + File.separator + System.currentTimeMillis() + ".jpg";
        File folder = new File(newFile);
        if (!folder.getParentFile().exists()) {
            folder.getParentFile().mkdirs();
        }

        Timber.d("picture will copy to %s", newFile);

        InputStream inputStream = null;
        //19及以下通过文件路径读取,否则通过ContentResolver读取
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            String filePath = FileUtils.getPath(mRootView.getActivity(), uri);
            try {
                inputStream = new FileInputStream(new File(filePath));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            try {
                inputStream = mRootView.getActivity().getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Null here means the source could not be opened by either route; the caller gets null.
        if (inputStream == null) {
            Timber.d("open FileInputStream Error");
            return null;
        }
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(new File(newFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // When the destination cannot be opened, the input stream is closed before returning null.
        if (outputStream == null) {
            Timber.d("open FileOutputStream Error");
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        // Output is closed before input; both closes share one try, so the copied path is returned
        // even if closing fails.
        FileProviderHelper.copy(inputStream, outputStream, null, 0);
        try {
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Timber.d("copy file:%s finish", newFile);
        return newFile;
    }

    /**
     * The update runs inside fromCallable returning true, so the Observable emits a value; the
     * consumer has nothing to do.
     */
    private void updateMsgInDb(RtmMsg message) {
        final Observable<Boolean> updateMsg = Observable.fromCallable(() -> {
            AppDatabase.getInstance().getImDao().updateMsg(message);
            return true;
        });
        a("updateLocalMsg", updateMsg, b -> {
        }, null);
    }

    /**
     * From Android 10 the picker opens without a runtime permission request; on older versions it
     * opens only after the view's permissions are granted, and a denial does nothing.
     */
    private void requestPickImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            openImagePicker();
            return;
        }
        PermissionUtil.a(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                openImagePicker();
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPerms) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> perms) {

            }
        }, mRootView.getPermissions(), rxErrorHandler);
    }

    private void openImagePicker() {
        Intent intent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent();
            /* 开启Pictures画面Type设定为image */
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        try {
            mRootView.startIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 频道禁言中时提示解禁时间并返回true
     */
    boolean isMuted() {
        // When the channel is flagged as muted but has no cached mute data, the send is blocked
        // without an alert; otherwise the stop time is formatted to seconds and written into the
        // input field.
        if (RtmManager.isMuted(channelId)) {
            ChatChannelMuteGetData muteData = RtmManager.getMuteData(channelId);
            if (muteData == null) {
                return true;
            }
            a("alertMute", Observable.just(muteData.muteStopTime()),
                    muteTime -> mRootView.setInputText(mRootView.getActivity().
                            getString(R.string.STRID_im_channel_mute_alert,
                                    FormatUtils.formatDateTimeSeconds(muteTime))), null);
            return true;
        }
        return false;
    }

    /**
     * Does nothing when no channel is set; otherwise asks the channel helper to load members.
     */
    public void disconnectChannel() {
        if (channel != null) {
            channel.loadMembers();
        }
    }

    /**
     * Callers have already stored and displayed the message, so a null channel drops only the
     * network send.
     */
    public void sendMsgToChannel(RtmMsg msg) {
        if (channel == null) {
            Timber.d("channel is null");
            return;
        }
        channel.sendMessage(msg);
    }

    /**
     * A user already in the silenced set is skipped. Otherwise a type-3 chat report for this
     * channel and user is submitted; on success the user is added to the silenced set, so
     * reporting them again does nothing, and a failure shows the server's message.
     */
    public void reportUser(String reason, int userId) {
        if (RtmManager.isSilenced(userId)) {
            return;
        }
        final ReportData data = new ReportData();
        data.reportType = 3;
        ReportData.CommonReportChat chat = new ReportData.CommonReportChat();
        chat.channelName = channelId;
        chat.userId = userId;
        data.contentChat = chat;
        data.content = reason;

        a("report", mModel.submitReport(data), response -> {
            if (response.isSuccess()) {
                Timber.d("report success");
                RtmManager.addSilencedId(userId);
                ToastUtils.showToast(mRootView.getActivity(), R.string.STRID_success);
            } else {
                ToastUtils.showToast(mRootView.getActivity(), response.getMsg());
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Emits true when the channel user had to be created, or exists but is not in a conversation;
     * only then is RtmNewSessionEvent posted with an empty third argument. Example: on the first
     * open getUser returns null, the user is created and the event is posted.
     */
    public void createChannelLocal() {
        a("createChannelLocal", Observable.<Boolean>create(emitter -> {
            ChatLocalData local = ChatLocalData.getInstance();
            RtmUser user = local.getUser(channelId);
            if (user == null) {
                local.findOrCreateChannelUser(channelId, true);
                emitter.onNext(true);
            } else {
                emitter.onNext(!user.getInConversation());
            }
        }), isNew -> {
            if (isNew) {
                Timber.d("create channel  save to DB");
                EventBus.getDefault().post(new RtmNewSessionEvent(channelId,
                        channelName, ""));
            }
        }, Throwable::printStackTrace);

    }

    public void loadMsgList() {
        // The rows the view shows (its unread count) are skipped: the next older page loads.
        final int limit = mRootView.getUnreadCount();
        // The DAO rows are reversed before display; a null result becomes an empty list, so the
        // view is shown an empty list rather than skipped.
        final Observable<List<RtmMsg>> getMsgs = Observable.fromCallable(() -> {
            List<RtmMsg> dbList = AppDatabase.getInstance().getImDao()
                    .getRecentMsgs(channelId, RtmManager.currentUserId(), limit);
            List<RtmMsg> ret = new LinkedList<>();
            if (dbList != null) {
                Collections.reverse(dbList);
                ret.addAll(dbList);
            }
            return ret;
        });
        a("getMsgList", getMsgs, list -> {
            if (list != null) {
                Timber.d("load message from db size %s", list.size());
                mRootView.showMessages(list);
            }
        }, null);
    }

    /**
     * The unread total is used directly as a scroll position; 5 unread scrolls to position 5.
     */
    public void refreshUnreadUser() {
        a("unReadUser", Observable.<Integer>create(emitter -> {
            int count = ChatLocalData.getInstance().getUnreadTotal(channelId);
            emitter.onNext(count);
        }), count -> mRootView.scrollToPosition(count), null);
    }

    /**
     * The emitted 0 only gives the chain a value; the work is marking the conversation read.
     */
    public void markAllRead() {
        a("readAllMsg", Observable.create(emitter -> {
            ChatLocalData chatLocalData = ChatLocalData.getInstance();
            chatLocalData.markConversationRead(channelId);
            emitter.onNext(0);
        }), count -> {
        }, null);
    }

    /**
     * Queries the server only when there is no local mute record. A muted response is cached and
     * an unmuted one clears the mute; null data stores nothing, so the next call queries again.
     */
    public void refreshMuteInfo() {
        if (!RtmManager.hasNoMuteRecord(channelId)) {
            return;
        }

        a("getMuteInfo", mModel.getChannelMuteStatus(channelId), new Consumer<ChatChannelMuteGetRsp>() {
            @Override
            public void accept(ChatChannelMuteGetRsp rsp) throws Exception {
                ChatChannelMuteGetData data = rsp.getData();
                if (data == null) {
                    return;
                }
                if (data.isMute()) {
                    RtmManager.cacheMuteData(channelId, data);
                } else {
                    RtmManager.clearMute(channelId);
                }
            }
        }, null);
    }

    /**
     * Cancels every dispatcher id collected by onOtherMessageReceive; called from onDestroy.
     */
    private void unsubscribeAll() {
        for (Long id : pendingSubscriptions) {
            ImMessageDispatcher.cancel(id);
        }
    }

    /**
     * On the io scheduler it copies the Uri, compresses the copy with the "im_" prefix that
     * requestQiniuToken's key depends on, deletes the uncompressed copy and stores a message
     * pointing at the compressed file; back on the main thread the token request starts. Any
     * failure is printed.
     */
    public void sendImage(Uri uri) {
        addDispose(Observable.fromCallable(() -> {
            //复制到新文件路径
            String newFile = copyUriToFile(uri);
            //压缩处理
            String compressPath = ImageCompressUtils.compressImage(newFile, "im_").getAbsolutePath();
            new File(newFile).delete();
            RtmMsg message = createLocalMsg(RtmMsg.createImageMsg(compressPath,
                    mRootView.getActivity()));
            return message;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    requestQiniuToken(msg);
                }, e -> e.printStackTrace()));
    }

    /**
     * Shows an in-app notice for messages from other conversations. Events for this channel, muted
     * peers and peers with no cached message are ignored.
     */
    @Subscriber
    public void onOtherMessageReceive(RtmReceiveMessageEvent event) {

        final String peerId = event.getPeerId();
        if (channelId.equals(event.getPeerId())) {
            return;
        }

        if (MuteStore.getInstance().isMuted(peerId)) {
            return;
        }

        final RtmMsg rtmMessage = RtmMsgCache.getInstance().getByPeerId(event.getPeerId());
        if (rtmMessage == null) {
            return;
        }

        // Filled across callbacks: index 0 avatar or icon, 1 name, 2 preview text, 3 the id to
        // open, which is the channel id for channel messages and the sender otherwise. The array
        // lets the anonymous listener update values that a final local could not.
        final String[] param = new String[4];
        param[3] = RtmManager.isChannelId(event.getPeerId()) ? event.getPeerId() : rtmMessage.getFromId();
        //群消息查找头像昵称,通过cid
        if (RtmManager.isChannelId(event.getPeerId())) {
            List<Channel> channels = RtmManager.getInstance().getChannels();
            if (channels != null) {
                for (Channel c : channels) {
                    if (event.getPeerId().equals(c.getKey())) {
                        param[0] = c.getIcon();
                        param[1] = c.getName();
                        break;
                    }
                }
            }
        }
        // Each callback pushes the current values to the view, so the notice may be updated
        // several times as the user and the text arrive.
        Long id = ImMessageDispatcher.dispatch(rtmMessage, new ImMessageDispatcher.MessageListener() {
            @Override
            public void onUserLoaded(RtmUser user) {
                if (!RtmManager.isChannelId(event.getPeerId())) {
                    param[0] = user.getAvatar();
                    param[1] = user.getNickName();
                }
                mRootView.uploadMedia(param[0], param[1], param[2], param[3]);
            }

            @Override
            public void onTextMessage(RtmMsg message) {
                param[2] = message.getText();
                mRootView.uploadMedia(param[0], param[1], param[2], param[3]);
            }

            @Override
            public void onCodeMessage(RtmMsg message, int sticker) {
                param[2] = mRootView.getActivity().getString(R.string.STRID_im_sticker);
                mRootView.uploadMedia(param[0], param[1], param[2], param[3]);
            }

            @Override
            public void onQuoteMessage(RtmMsg msg, RtmQuote quote, MessageContent content) {
                param[2] = quote.getV();
                mRootView.uploadMedia(param[0], param[1], param[2], param[3]);
            }

            @Override
            public void onQuotePhotoMessage(RtmMsg message, RtmQuote quote, MessageContent quotedContent, RtmPhoto photo) {
                param[2] = quote.getV();
                mRootView.uploadMedia(param[0], param[1], param[2], param[3]);
            }

            @Override
            public void onPhotoMessage(RtmMsg message, RtmPhoto photo) {
                param[2] = mRootView.getActivity().getString(R.string.STRID_im_photo);
                mRootView.uploadMedia(param[0], param[1], param[2], param[3]);
            }

            @Override
            public void onErrorMessage(RtmMsg rtm) {
                param[2] = mRootView.getActivity().getString(R.string.STRID_im_sticker);
                mRootView.uploadMedia(param[0], param[1], param[2], param[3]);
            }

            // Custom messages produce no notice.
            @Override
            public void onCustomMessage(RtmMsg message) {
            }

            @Override
            public void onOtherMessage(RtmMsg message) {
                param[2] = mRootView.getActivity().getString(R.string.STRID_im_unknown_type);
                mRootView.uploadMedia(param[0], param[1], param[2], param[3]);
            }
        });
        // The id is kept so onDestroy can cancel the dispatch, and the unread scroll position is
        // refreshed.
        pendingSubscriptions.add(id);
        refreshUnreadUser();
    }

    @Subscriber
    public void onClearChatHistory(RtmClearHistoryEvent event) {
        // Reacts only when the cleared history belongs to this channel.
        if (channelId.equals(event.getPeerId())) {
            mRootView.stopRecording();
        }
    }


    /**
     * Branches on the clicked view's id. Quote and report read the message from the view tag; the
     * new-message banner reads the peer id from tag id0 and the name from tag id1, and opens a
     * channel chat or a direct chat depending on isChannelId.
     */
    public View.OnClickListener clickListener = view1 -> {
        if (view1.getId() == R.id.imgQuote) {
            quotedMsg = (RtmMsg) view1.getTag();
            mRootView.refreshMessages();
            mRootView.dismissDialog();
        } else if (view1.getId() == R.id.imgReport) {
            // A missing tag skips the delete, but the list is still refreshed and the report event
            // logged.
            if (view1.getTag() != null) {
                mRootView.deleteMessage((RtmMsg) view1.getTag());
            }
            mRootView.refreshMessages();
            App.logEvent("ClientLog", Action.ChannelChat_Report);
        } else if (view1.getId() == R.id.imgQuoteClose) {
            mRootView.startRecording();
        } else if (view1.getId() == R.id.imgScroll2Bottom) {
            mRootView.showRecordDialog();
            mRootView.scrollToBottom();
        } else if (view1.getId() == R.id.layoutNewMsg) {
            if (view1.getTag(R.id.id0) != null) {
                String peerId = (String) view1.getTag(R.id.id0);
                String peerName = (String) view1.getTag(R.id.id1);
                if (RtmManager.isChannelId(peerId)) {
                    ChannelChatActivity.startChannelChat(mRootView.getActivity(),
                            peerId, peerName);
                } else {
                    ChatActivity.start(mRootView.getActivity(), peerId, peerName);
                }
            }
        } else if (view1.getId() == R.id.viewHideKeyboard) {
            mRootView.clearInput();
        }
    };
}
