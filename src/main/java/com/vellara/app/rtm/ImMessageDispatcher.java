/*
 * Routes an incoming RtmMsg to typed MessageListener callbacks by content type, fills in its
 * MessageContent when missing, and attaches the sender's nickname and avatar. The type callback
 * runs synchronously. A sender found in RtmUserCache is reported at once through onUserLoaded;
 * otherwise it is loaded from ChatLocalData on an io thread and reported later on the main thread.
 * dispatch returns a nanoTime id that keys such a pending load so cancel can stop it, and it
 * caches the message by id at the end.
 */
package com.vellara.app.rtm;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.vellara.app.App;
import com.vellara.app.localData.Account2;
import com.vellara.app.localData.ChatLocalData;
import com.vellara.app.rtm.cache.RtmMsgCache;
import com.vellara.app.rtm.cache.RtmUserCache;
import com.vellara.mvp.model.entity.im.MessageContent;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.model.entity.im.RtmQuote;
import com.vellara.mvp.model.entity.im.RtmUser;
import com.vellara.mvp.model.entity.im.response.RtmPhoto;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ImMessageDispatcher
{
    /**
     * Pending sender loads keyed by dispatch id. Entries are added only on a cache miss and
     * removed by cancel; it is a plain HashMap, so access is not synchronized.
     */
    private static Map<Long, Disposable> pendingSubscriptions = new HashMap<>();

    public static Long dispatch(RtmMsg msg, MessageListener listener)
    {
        // The id is the dispatch time in nanoseconds. It is returned even when no load was queued,
        // in which case cancel finds nothing.
        Long id = System.nanoTime();
        int contentType = msg.getContentType();
        if (contentType == 0) {

            handleText(id, msg, listener);

        } else if (contentType == 1) {

            handlePhoto(id, msg, listener);

        } else if (contentType == 120) {

            handleQuote(id, msg, listener);

        } else if (contentType == 4) {

            handleCode(id, msg, listener);

        } else if (contentType == 5) {

            handleCustom(id, msg, listener);

        } else {

            handleOther(id, msg, listener);

        }

        // Caching after the handler means the stored message already carries its MessageContent.
        RtmMsgCache messageCache = RtmMsgCache.getInstance();
        messageCache.putById(msg);

        return id;
    }

    public static void cancel(Long key)
    {
        // A null or unknown key, such as the id of a message whose sender was cached, is ignored.
        if (key == null) {
            return;
        }

        if (!pendingSubscriptions.containsKey(key)) {
            return ;
        }

        Disposable subscription = pendingSubscriptions.get(key);
        if (!subscription.isDisposed()) {
            subscription.dispose();
        }

        pendingSubscriptions.remove(key);
    }

    public static void handleText(Long id, RtmMsg msg, MessageListener listener)
    {
        MessageContent content;
        // Plain text needs no parsing: the raw text becomes the content and the message's content
        // type becomes its type.
        if ((content = msg.getMsgContent()) == null) {
            content = new MessageContent();
            msg.setMsgContent(content);

            content.setType(msg.getContentType());
            content.setContent(msg.getText());
        }

        // The listener sees the message before the sender is resolved, so nickname and avatar on
        // content may still be unset at this point.
        listener.onTextMessage(msg);
        loadSender(id, msg.getFromId(), content, listener);

    }

    public static void handlePhoto(Long id, RtmMsg rtmMsg, MessageListener listener)
    {
        MessageContent content;

        // The order differs by branch. For newly parsed content the sender is resolved first, so a
        // cache hit fills nickname and avatar before onPhotoMessage; for existing content
        // onPhotoMessage comes first.
        if ((content = rtmMsg.getMsgContent()) == null) {
            content = MessageContent.parseMessageContent(rtmMsg.getText(), rtmMsg.getContentType());
            rtmMsg.setMsgContent(content);

            loadSender(id, rtmMsg.getFromId(), content, listener);

            listener.onPhotoMessage(rtmMsg, RtmPhoto.parseFromJson(content.getContent()));

        } else {

            listener.onPhotoMessage(rtmMsg, RtmPhoto.parseFromJson(content.getContent()));
            loadSender(id, rtmMsg.getFromId(), content, listener);
        }
    }

    private static void loadSender(Long id, String senderId, MessageContent content, MessageListener listener)
    {
        RtmUserCache userCache = RtmUserCache.getInstance();
        RtmUser user;
        if ((user = userCache.getUser(senderId)) != null) {

            // For the signed-in user, the cached profile is overwritten with the local account's
            // avatar and display name and stored back, so their own messages show current values.
            if (user.getId().equals(RtmManager.currentUserId())) {
                Account2 account = Account2.getInstance(App.getApplication());
                user.setAvatar(account.getHeadUrl());
                user.setNickName(account.getDisplayName());
                user.setCurrentAid(user.getId());
                userCache.putUser(user);
            }


            content.setNickName(user.getNickName());
            content.setAvatar(user.getAvatar());
            listener.onUserLoaded(user);
        } else {

            // 缓存中没有时从本地数据库读取用户
            Disposable subscription = Observable.create(new ObservableOnSubscribe<RtmUser>()
            {
                @Override
                public void subscribe(ObservableEmitter<RtmUser> emitter) throws Exception
                {
                    ChatLocalData localData = ChatLocalData.getInstance();
                    RtmUser usr = localData.getUser(senderId);
                    if (usr != null) {
                        emitter.onNext(usr);
                    } else {
                        // An unknown sender ends in the error consumer, which only prints, so
                        // onUserLoaded is never called and content gets no nickname or avatar.
                        emitter.onError(new Throwable(String.format("user: ID:%s no exist", senderId)));
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<RtmUser>() {
                // ChatLocalData.getUser runs on an io thread and this consumer on the main thread,
                // whatever the order of observeOn and subscribeOn above.
                @Override
                public void accept(RtmUser user) throws Exception
                {
                    // The loaded user is cached before the current-user override below is applied.
                    userCache.putUser(user);

                    if (user.getId().equals(RtmManager.currentUserId())) {
                        Account2 account = Account2.getInstance(App.getApplication());
                        user.setAvatar(account.getHeadUrl());
                        user.setNickName(account.getDisplayName());
                        user.setCurrentAid(user.getId());
                    }

                    content.setNickName(user.getNickName());
                    content.setAvatar(user.getAvatar());
                    listener.onUserLoaded(user);

                }
            }, new Consumer<Throwable>()
            {
                @Override
                public void accept(Throwable throwable) throws Exception
                {
                    throwable.printStackTrace();
                }
            });

            pendingSubscriptions.put(id, subscription);
        }
    }

    public static void handleCustom(Long id, RtmMsg msg, MessageListener listener)
    {
        MessageContent content;
        if ((content = msg.getMsgContent()) == null) {
            content = new MessageContent();
            msg.setMsgContent(content);

            content.setType(msg.getContentType());
            content.setContent(msg.getText());
        }

        listener.onCustomMessage(msg);
        loadSender(id, msg.getFromId(), content, listener);
    }

    public static void handleQuote(Long id, RtmMsg msg, MessageListener listener)
    {
        MessageContent content;
        if ((content = msg.getMsgContent()) == null) {
            content = MessageContent.parseMessageContent(msg.getText(), msg.getContentType());
            msg.setMsgContent(content);
        }

        loadSender(id, msg.getFromId(), content, listener);

        // The quote's content is itself a JSON MessageContent. subType 0 gives onQuoteMessage, 1
        // parses a photo from the quoted content for onQuotePhotoMessage, and any other value
        // gives onOtherMessage.
        RtmQuote quote = RtmQuote.parseFromJson(content.getContent()) ;

        // Any exception in these steps is only printed, so malformed quote data produces no
        // message callback, only the sender load.
        try {
            MessageContent quoteMessage = new Gson().fromJson(quote.getContent(), MessageContent.class);

            int subType = quote.getSubType();

            if (subType == 0) {

                listener.onQuoteMessage(msg, quote, quoteMessage);


            } else if (subType == 1) {

                RtmPhoto photo = RtmPhoto.parseFromJson(quoteMessage.getContent());
                listener.onQuotePhotoMessage(msg, quote, quoteMessage, photo);

            } else {

                listener.onOtherMessage(msg);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }



        return ;
    }

    public static void handleCode(Long id, RtmMsg msg, MessageListener listener)
    {
        MessageContent content;
        if ((content = msg.getMsgContent()) == null) {
            content = MessageContent.parseMessageContent(msg.getText(), msg.getContentType());
            msg.setMsgContent(content);

        }

        loadSender(id, msg.getFromId(), content, listener);

        String body = content.getContent();
        // An empty or null body is reported as another message rather than as an error.
        if (TextUtils.isEmpty(body)) {
            listener.onOtherMessage(msg);
            return ;
        }

        try {
            int code = Integer.parseInt(body);
            // Example: body "12" looks up StickerRes.getSticker(12). A non-numeric body throws on
            // parsing and a null lookup throws when unboxed; both end in onErrorMessage.
            Integer sticker = StickerRes.getSticker(code);
            listener.onCodeMessage(msg, (int) sticker);
        } catch (Exception e) {
            listener.onErrorMessage(msg);
        }
    }

    public static void handleOther(Long id, RtmMsg msg, MessageListener listener)
    {
        MessageContent content;
        if ((content = msg.getMsgContent()) == null) {
            content = MessageContent.parseMessageContent(msg.getText(), msg.getContentType());
            msg.setMsgContent(content);
        }

        loadSender(id, msg.getFromId(), content, listener);

        listener.onOtherMessage(msg);
    }

    /**
     * Receives one type callback per dispatched message, plus onUserLoaded when the sender
     * resolves, possibly later and on the main thread.
     */
    public interface MessageListener
    {
        void onTextMessage(RtmMsg message);
        void onCodeMessage(RtmMsg message, int resCode);
        void onQuoteMessage(RtmMsg message, RtmQuote quote, MessageContent content);
        void onQuotePhotoMessage(RtmMsg message, RtmQuote quote, MessageContent content, RtmPhoto photo);

        void onPhotoMessage(RtmMsg message, RtmPhoto photo);
        void onUserLoaded(RtmUser user);
        void onOtherMessage(RtmMsg message);
        void onCustomMessage(RtmMsg message);
        void onErrorMessage(RtmMsg rtmMsg);
    }
}
