/*
 * Runs one channel chat screen: a toolbar shows the channel name with a member count, the
 * sub-channel label and a mute icon, and a ChannelChatFragment fills the content area. Setup in
 * a(Bundle) reads the intent extras into j_2, then calls findChannel, resolveSubChannel and
 * joinChannel. Later callbacks (showDialog, updateTitle, showTab) place the fragment and refresh
 * the toolbar. A banner for messages from other chats fades in, and a shared handler hides it
 * after a delay. Event-bus subscribers react to leave and mute events for the current sub-channel,
 * and closeChat is the one path out that releases the fragment and clears pending work.
 */
package com.vellara.mvp.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import app.chat.di.DaggerChannelChatComponent;
import app.chat.ChatView;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.event.RtmLeaveChannelEvent;
import com.vellara.app.event.RtmMuteEvent;
import com.vellara.app.localData.MuteStore;
import com.vellara.app.rtm.RtmChannelHelper;
import com.vellara.app.rtm.RtmManager;
import com.vellara.app.utils.AppUtils;
import com.vellara.app.utils.BadgeDrawables;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.app.utils.ViewportHeightFixer;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.im.ChannelChatActPresenter;
import com.vellara.mvp.ui.fragment.im.ChannelChatFragment;
import com.vellara.mvp.ui.widget.NetImageView;

import org.simple.eventbus.Subscriber;

public class ChannelChatActivity extends f_2<ChannelChatActPresenter> implements ChatView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layoutTitle)
    View layoutTitle;
    @BindView(R.id.toolbar_title)
    TextView tvChannelName;
    @BindView(R.id.tvLan)
    TextView tvLan;
    @BindView(R.id.imgSwitch)
    ImageView imgSwitch;
    @BindView(R.id.imgMute)
    ImageView imgMute;

    @BindView(R.id.layoutNewMsg)
    View layoutNewMsg;
    @BindView(R.id.imgNewAvatar)
    NetImageView imgNewAvatar;
    @BindView(R.id.tvNewTitle)
    TextView tvNewTitle;
    @BindView(R.id.tvNewContent)
    TextView tvNewContent;

    /**
     * Bound to the looper of the thread that builds the activity. Both the banner timer and
     * closeChat use it; closeChat drops everything queued on it.
     */
    private Handler hideHandler = new Handler();
    /**
     * A single Runnable instance, so removeCallbacks can find and cancel the pending hide by
     * identity. A new lambda on each call would never match.
     */
    private Runnable hideNewMsgTask = this::hideNewMessageBanner;

    /**
     * The extra keys must match the ones a(Bundle) and showDialog read back. The OfficialChat
     * event is logged after the start request is sent.
     */
    public static void startChannelChat(Context context, String channelId, String channelName) {
        com.jess.arms.d.f_2.f().d();

        Intent intent = new Intent(context, ChannelChatActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("extra_channel_id", channelId);
        intent.putExtra("extra_channel_name", channelName);
        context.startActivity(intent);
        App.logEvent("ClientLog", Action.OfficialChat);
    }

    private void fadeIn(View view) {
        // Clearing first stops a running exit animation before the entry animation starts over it.
        view.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.notice_enter);
        // A repeat count of 0 plays the animation once.
        animation.setRepeatCount(0);
        animation.setRepeatMode(0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Setting visibility at start makes a banner that was GONE visible while it
                // animates in.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(animation);
    }

    private void fadeOut(View view) {
        // The view stays visible while the exit animation plays and turns GONE only in
        // onAnimationEnd.
        view.clearAnimation();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.notice_exit);
        animation.setRepeatCount(0);
        animation.setRepeatMode(0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    private void updateMuteIcon() {
        // The mute state is looked up by subChannelId, so it follows whichever sub-channel is
        // current. When unmuted, the drawable is also cleared.
        if (MuteStore.getInstance().isMuted(j_2.subChannelId)) {
            imgMute.setVisibility(View.VISIBLE);
            imgMute.setImageResource(R.drawable.icon_mute);
        } else {
            imgMute.setVisibility(View.GONE);
            imgMute.setImageDrawable(null);
        }
    }

    private void updateSwitchVisibility() {
        // The switch icon appears only when there is at least one sub-channel to switch to.
        imgSwitch.setVisibility(j_2.subChannels.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void cancelNewMsgAnimation() {
        // Cancels both a property animation and the view Animation that fadeIn or fadeOut started.
        layoutNewMsg.animate().cancel();
        layoutNewMsg.clearAnimation();
    }

    // Forwards to the view interface's default implementations
    @Override
    public void J() {
        g_2.b(this);
    }

    @Override
    public void M() {
        g_2.a(this);
    }

    @Override
    public void W() {
        g_2.c(this);
    }


    @Override
    public void showLoading() {
        // Loading is shown through the switch icon's selected state, not through a separate
        // progress view.
        imgSwitch.setSelected(true);

    }

    @Override
    public void hideLoading() {
        imgSwitch.setSelected(false);

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showTab(int count) {
        // Measured height is 0 until the toolbar has been measured. With a 168px toolbar and
        // getClientType() returning 2, the badge gets 166.
        int baseMargin = toolbar.getMeasuredHeight() - AppUtils.getClientType();
        toolbar.setNavigationIcon(BadgeDrawables.createBadgeDrawable(this, count, baseMargin));
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // The status bar colour follows the night-mode flag.
        StatusBarUtil.a(this, ContextCompat.getColor(this, ThemeUtils.nightMode ? R.color.white_title_night : R.color.white_title));

        // Clears the activity title so the toolbar does not draw it next to the custom title view.
        setTitle(null);
        new ViewportHeightFixer(this);

        layoutTitle.setOnClickListener(this::onClick);
        layoutNewMsg.setOnClickListener(this::onClick);

        Intent intent = getIntent();
        // The id goes only to the j_2 calls. j_2.channelId gets the name extra, and updateTitle
        // shows it.
        String channelId = intent.getStringExtra("extra_channel_id");
        j_2.channelId = intent.getStringExtra("extra_channel_name");

        j_2.findChannel(channelId);
        j_2.resolveSubChannel(channelId);

        j_2.joinChannel();

        // These run after the j_2 calls because they read the subChannels and subChannelId those
        // calls leave behind.
        updateSwitchVisibility();
        updateMuteIcon();
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerChannelChatComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    public void showNewMessage(String url, String title, String body, String channelId) {
        // Cancelling the pending hide lets each new message restart the timer. Messages at 0s and
        // 3s hide the banner at 7s, not 4s.
        hideHandler.removeCallbacks(hideNewMsgTask);
        // The tags carry the target id and title to onClick. A banner never filled has no id tag
        // and ignores taps.
        layoutNewMsg.setTag(R.id.id0, channelId);
        layoutNewMsg.setTag(R.id.id1, title);

        // Skipping fadeIn when the banner is already visible keeps the entry animation from
        // replaying for every message.
        if (layoutNewMsg.getVisibility() != View.VISIBLE)
            fadeIn(layoutNewMsg);

        imgNewAvatar.setCircleUrl(url
                ,R.drawable.icon_header_default2, R.drawable.icon_header_default2);
        tvNewTitle.setText(title);
        tvNewContent.setText(body);
        // The banner hides itself after four seconds
        hideHandler.postDelayed(hideNewMsgTask, 4000);
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_im_channel_chat;
    }

    public void hideNewMessageBanner() {
        // Returns early if unbind has nulled the field or the banner is already GONE, which avoids
        // replaying the exit animation.
        if (layoutNewMsg == null)
            return;

        if (layoutNewMsg.getVisibility() == View.GONE)
            return;

        fadeOut(layoutNewMsg);
    }

    @Override
    public void showDialog(String lan, String channelId) {
        Intent intent = getIntent();

        // Each call creates a new fragment and replaces whatever is in frameContainer. Storing it
        // in j_2.chatFragment lets back handling and the menu reach it.
        j_2.chatFragment = new ChannelChatFragment();
        Bundle args = new Bundle();
        args.putString("extra_channel_id", channelId);
        // The name comes from the intent, but the id and lan come from the caller, so they can
        // differ from the extras.
        args.putString("extra_channel_name", intent.getStringExtra("extra_channel_name"));
        args.putString("extra_channel_lan", lan);
        j_2.chatFragment.setArguments(args);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frameContainer, j_2.chatFragment);
        // commit() only schedules the transaction, so the fragment is attached after this method
        // returns.
        ft.commit();
    }

    @Override
    public void showLanguage(String lan) {

    }


    @Override
    public void updateTitle(int count) {
        // A count of 0 shows the name alone. A name of "Lobby" with 12 shows "Lobby(12)".
        if (count == 0)
            tvChannelName.setText(j_2.channelId);
        else
            tvChannelName.setText(String.format("%s(%d)", j_2.channelId, count));

        tvLan.setText(j_2.subChannel.getName());
    }


    @Override
    public void onBackPressed() {
        ChannelChatFragment chatFragment = j_2.chatFragment;

        if (chatFragment != null) {
            // While input is shown, back only clears it. A second press closes the chat.
            if (chatFragment.isInputShown()) {
                chatFragment.clearInput();
                return;
            }
        }
        closeChat();
    }

    /** Releases the chat and closes the screen, whatever input or panel is open. */
    private void closeChat() {
        // The fragment is released before the activity finishes. A fragment that was never created
        // is skipped.
        if (j_2.chatFragment != null) {
            j_2.chatFragment.release();
        }

        cancelNewMsgAnimation();
        // Passing null removes every pending callback, including the banner hide, so nothing runs
        // on a finished screen.
        hideHandler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }

    public void onClick(View view) {
        // A title tap opens the language dialog. A banner tap opens a channel or direct chat,
        // depending on RtmManager.isChannelId for the stored id.
        if (view.getId() == R.id.layoutTitle) {
            j_2.showLanguageDialog();
        } else if (view.getId() == R.id.layoutNewMsg) {
            if (view.getTag(R.id.id0) == null)
                return;

            String id = (String) view.getTag(R.id.id0);
            String title = (String) view.getTag(R.id.id1);

            if (RtmManager.isChannelId(id)) {
                ChannelChatActivity.startChannelChat(this, id, title);
            } else {
                ChatActivity.start(this, id, title);
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource is picked by night mode so its icons match the theme.
        getMenuInflater().inflate(ThemeUtils.nightMode ? R.menu.menu_more_night : R.menu.menu_more, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Subscriber
    public void onLeave(RtmLeaveChannelEvent leaveChannelEvent) {
        // Returns without acting when j_2 has not been set.
        if (j_2 == null)
            return;

        // Only a leave event for the current sub-channel is handled. The peer session is left,
        // released and unregistered before the screen closes.
        if (leaveChannelEvent.getId().equals(j_2.subChannelId)) {

            RtmChannelHelper channelHelper = RtmManager.getInstance().getPeerSession(j_2.subChannelId);
            if (channelHelper != null) {
                channelHelper.leave();
                channelHelper.release();
                RtmManager.getInstance().removePeerSession(j_2.subChannelId);
            }
            // The close is posted to the main looper so closeChat runs on the UI thread, whichever
            // thread delivered the event.
            new Handler(Looper.getMainLooper()).postDelayed(this::closeChat, 40);
        }
    }

    @Subscriber
    public void onMuteEvent(RtmMuteEvent muteEvent) {
        if (j_2 == null)
            return;

        // Mute events for other channels are ignored.
        if (muteEvent.getId().equals(j_2.subChannelId))
            updateMuteIcon();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_menu_more) {
            // The settings open only once the fragment exists, but the click is logged either way.
            if (j_2.chatFragment != null) {
                j_2.chatFragment.openChannelSetting();
            }

            App.logEvent("ClientLog", Action.ChannelChat_Setting);
        }

        return super.onOptionsItemSelected(item);
    }
}
