/*
 * Base RecyclerView holder for one chat message row. bind stores the message and sets the time
 * header. bindData then has the subclass build views into six content rows and a reject row
 * (layoutItem) and attach handlers (bindEvents). It then registers the message with
 * ImMessageDispatcher and marks the message read off the main thread. The dispatcher reports back
 * through messageListener, which forwards each callback to an overridable hook that is empty here.
 * recycle reverses bindData: it cancels the dispatch handle, disposes subscriptions and empties
 * every content row, so the holder can be bound again.
 */
package app.chat.holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.e.a;
import com.vellara.app.event.RtmReadMessageEvent;
import com.vellara.app.localData.ChatLocalData;
import com.vellara.app.rtm.ImMessageDispatcher;
import com.vellara.app.utils.FormatUtils;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.im.MessageContent;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.model.entity.im.RtmQuote;
import com.vellara.mvp.model.entity.im.RtmUser;
import com.vellara.mvp.model.entity.im.response.RtmPhoto;
import com.vellara.mvp.ui.adapter.contact.ChatAdapter;
import com.vellara.mvp.ui.adapter.contact.channel.ChannelChatAdapter;
import com.vellara.mvp.ui.widget.NetImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public abstract class BaseMessageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Square avatar size, fixed in the constructor from a.a(context, 32) and used by subclasses
     * when they add the avatar.
     */
    protected final int avatarSize;
    protected LinearLayout contentLayout0;
    protected LinearLayout contentLayout1;
    protected LinearLayout contentLayout2;
    protected LinearLayout contentLayout3;
    protected LinearLayout contentLayout4;
    protected LinearLayout contentLayout5;
    /**
     * Row for the blocked-message tip; it is also in contentLayouts, so clearContentViews empties
     * it along with the content rows.
     */
    private LinearLayout rejectLayout;

    /**
     * 聊天内容布局
     */
    protected Set<ViewGroup> contentLayouts = new HashSet<>();
    /**
     * Subscriptions started while binding; recycle disposes any that are still live.
     */
    protected Set<Disposable> disposables = new HashSet<>();
    /**
     * Handle returned by ImMessageDispatcher.dispatch in bindData and handed back to
     * ImMessageDispatcher.cancel in recycle.
     */
    private Long timerHandle;
    /**
     * Stays null until a subclass creates and adds one; onUserUpdated checks for that before using
     * it.
     */
    protected NetImageView avatarView;

    protected Context context;
    /**
     * Only one of the two listeners is set, depending on which public constructor ran; the other
     * stays null.
     */
    protected ChatAdapter.ChatListener clickListener;
    protected ChannelChatAdapter.ChannelChatListener longClickListener;

    /**
     * Set by bind; bindData, the read marking and the read receipt all read it, so bind must run
     * before bindData.
     */
    protected RtmMsg message;
    /**
     * Routes dispatcher callbacks to this holder's hooks. The pairings follow the code, not the
     * names: onCodeMessage feeds onProgressChanged, onOtherMessage feeds onMessageRetry,
     * onCustomMessage feeds onMessageReceived and onErrorMessage feeds onMessageRevoked.
     */
    private ImMessageDispatcher.MessageListener messageListener = new ImMessageDispatcher.MessageListener() {
        @Override
        public void onTextMessage(RtmMsg message) {
            onMessageUpdated(message);
        }

        @Override
        public void onCodeMessage(RtmMsg message, int progress) {
            onProgressChanged(message, progress);
        }

        @Override
        public void onQuoteMessage(RtmMsg message, RtmQuote rtmQuote, MessageContent readMessage) {
            onQuoteBound(message, rtmQuote, readMessage);
        }

        @Override
        public void onQuotePhotoMessage(RtmMsg message, RtmQuote rtmQuote, MessageContent readMessage, RtmPhoto photo) {
            onQuotePhotoBound(message, rtmQuote, readMessage, photo);
        }

        @Override
        public void onPhotoMessage(RtmMsg message, RtmPhoto photo) {
            onPhotoBound(message, photo);
        }

        @Override
        public void onUserLoaded(RtmUser rtmUser) {
            onUserUpdated(rtmUser);

        }

        @Override
        public void onOtherMessage(RtmMsg message) {
            onMessageRetry(message);
        }

        @Override
        public void onCustomMessage(RtmMsg message) {
            onMessageReceived(message);
        }

        @Override
        public void onErrorMessage(RtmMsg message) {
            onMessageRevoked(message);
        }
    };

    /**
     * Shared setup for both public constructors: looks up the six content rows and the reject row
     * and collects them so they can be cleared together.
     */
    private BaseMessageViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        contentLayout0 = (LinearLayout) itemView.findViewById(R.id.layoutContent0);
        contentLayout1 = (LinearLayout) itemView.findViewById(R.id.layoutContent1);
        contentLayout2 = (LinearLayout) itemView.findViewById(R.id.layoutContent2);
        contentLayout3 = (LinearLayout) itemView.findViewById(R.id.layoutContent3);
        contentLayout4 = (LinearLayout) itemView.findViewById(R.id.layoutContent4);
        contentLayout5 = (LinearLayout) itemView.findViewById(R.id.layoutContent5);
        rejectLayout = (LinearLayout) itemView.findViewById(R.id.layoutReject);
        contentLayouts.add(contentLayout0);
        contentLayouts.add(contentLayout1);
        contentLayouts.add(contentLayout2);
        contentLayouts.add(contentLayout3);
        contentLayouts.add(contentLayout4);
        contentLayouts.add(contentLayout5);
        contentLayouts.add(rejectLayout);

        avatarSize = a.a(context, 32);
    }

    public BaseMessageViewHolder(View itemView, ChatAdapter.ChatListener clickListener) {
        this(itemView);
        this.clickListener = clickListener;

    }

    public BaseMessageViewHolder(View itemView, ChannelChatAdapter.ChannelChatListener longClickListener) {
        this(itemView);
        this.longClickListener = longClickListener;
    }

    public void onMessageReceived(RtmMsg message) {
    }

    /**
     * 显示时间
     *
     * @param msg      当前消息
     * @param prevTime 前一条消息时间
     */
    private void showTime(RtmMsg msg, Long prevTime, Integer position) {
        Long time = msg.getCreateTime();
        TextView textView = (TextView) itemView.findViewById(R.id.tvTime);
        // Shows the header when there is no previous time or the gap is at least 5 * 60 * 1000 =
        // 300000 ms; a gap of 299000 ms hides it, a gap of 300000 ms shows it.
        if (prevTime == null || time - prevTime >= 5 * 60 * 1000) {
            // Only the first row (position 0) gets extra top padding; position is unboxed here, so
            // it must not be null when the header is shown.
            int paddingTop = position == 0 ? a.a(context, 8) : 0;
            textView.setVisibility(View.VISIBLE);

            textView.setText(FormatUtils.formatRelativeTime(time));
            textView.setPadding(0, paddingTop, 0, 0);
        } else {
            // 与前一条消息相隔不到5分钟时不显示时间
            textView.setVisibility(View.GONE);
            // Text and padding are reset as well, so a reused row does not keep an earlier header.
            textView.setText(null);
            textView.setPadding(0, 0, 0, 0);
        }
    }

    public void onProgressChanged(RtmMsg message, int value) {
    }

    public void onQuoteBound(RtmMsg message, RtmQuote rtmQuote, MessageContent readMessage) {
    }

    public void onQuotePhotoBound(RtmMsg message, RtmQuote rtmQuote, MessageContent readMessage, RtmPhoto photo) {
    }

    public void onPhotoBound(RtmMsg message, RtmPhoto rtmPhoto) {
    }

    /**
     * Must run before bindData; timestamp is the previous message's time, or null to always show
     * the header.
     */
    public void bind(RtmMsg message, Long timestamp, Integer position) {
        this.message = message;
        showTime(message, timestamp, position);
    }

    /**
     * Reached through messageListener when the sender is loaded; a null user passes a null url
     * together with the default header drawable.
     */
    public void onUserUpdated(RtmUser rtmUser) {
        String rtmAvatar = rtmUser != null ? rtmUser.getAvatar() : null;
        if (avatarView == null) {
            Timber.d("set avatar error. ImageView no exist");
            return;
        }
        avatarView.setCircleUrl(rtmAvatar, R.drawable.icon_header_default2, R.drawable.icon_header_default2);
    }

    /**
     * Order matters: layoutItem creates the views that bindEvents and the dispatcher callbacks
     * touch, so it runs first, and dispatch returns the handle that recycle cancels.
     */
    public void bindData() {
        layoutItem();
        bindEvents();
        timerHandle = ImMessageDispatcher.dispatch(message, messageListener);
        markReadAsync();
    }

    public abstract void layoutItem();

    public abstract void bindEvents();

    public void onMessageRevoked(RtmMsg message) {
    }

    public void clearContentViews() {
        for (ViewGroup layout : contentLayouts) {
            // Entries can be null because findViewById returns null when the item layout has no
            // row with that id.
            if (layout != null) {
                layout.removeAllViews();
            }
        }
    }

    public void onMessageUpdated(RtmMsg message) {
    }

    public NetImageView createAvatarView() {
        NetImageView view = new NetImageView(context);
        return view;
    }

    public void onMessageRetry(RtmMsg message) {
    }

    /**
     * Marks the message read in ChatLocalData on an io thread, then posts the read receipt on the
     * main thread; errors are only printed. The subscription is kept so recycle can dispose it,
     * and disposing before completion means no receipt is posted.
     */
    private void markReadAsync() {
        Disposable disposable = Observable.create(e -> {
            ChatLocalData.getInstance().markMessageRead(message);
            e.onNext(true);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(o -> {
            sendReadReceipt();
        }, Throwable::printStackTrace);
        disposables.add(disposable);
    }

    /**
     * 释放资源
     */
    public void recycle() {
        // Hands the handle from bindData back to the dispatcher before disposing subscriptions and
        // emptying the rows.
        ImMessageDispatcher.cancel(timerHandle);
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        clearContentViews();
    }

    protected void sendReadReceipt() {
        // Posts the sender id, not the message id, on the default EventBus; the message id is only
        // logged.
        EventBus.getDefault().post(new RtmReadMessageEvent(message.getFromId()));
        Timber.d("read msg msgID:%s", message.getId());
    }

    protected void addWarningIcon() {
        // Appends a square warning image to the end of row 0, centered vertically with a margin of
        // half its size on every side; if a.a returns 48 here, each margin is 24. No duplicate
        // check is made, so it relies on recycle clearing row 0.
        int size = a.a(context, 24);
        int inset = size / 2;
        ImageView imageView = new ImageView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        imageView.setImageResource(R.drawable.icon_im_block_warning);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(inset, inset, inset, inset);

        contentLayout0.addView(imageView, params);
    }

    /**
     * 被屏蔽时提示
     */
    protected void addBlockedTip() {
        // Guard so a second call in the same binding does not stack a second tip; recycle empties
        // this row between bindings.
        if (rejectLayout.getChildCount() > 0) {
            return;
        }

        int py = a.a(context, 8);
        int px = a.a(context, 50);
        TextView label = new TextView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(px, py, px, py);

        // Grey text color, chosen by the night-mode flag at the moment of the call.
        label.setTextColor(ContextCompat.getColor(context, ThemeUtils.isNightMode ? R.color.c_999_night : R.color.c_999));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        label.setText(R.string.STRID_im_group_blocktips1);
        rejectLayout.addView(label, params);
    }
}
