/*
 * Drives the channel chat screen. It reads the channel id and name from the fragment arguments,
 * shows a RecyclerView over a LinkedList of RtmMsg, and routes clicks, input-panel events and
 * channel events to listeners held in f. Older pages of messages are prepended by showMessages,
 * and new ones go through the adapter; the scroll-to-bottom button fades in or out depending on
 * whether the newest row is visible. A global layout listener compares the input panel's window Y
 * with its first recorded Y to decide whether the keyboard is up. The quote preview, message popup
 * menu, report dialog and settings bottom sheet are built here, and release() tears down the
 * listeners, pending posts and open dialogs.
 */
package com.vellara.mvp.ui.fragment.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.zhouwei.library.a;
import com.jess.arms.application.h;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.rtm.ImManager;
import com.vellara.app.rtm.RtmManager;
import com.vellara.app.utils.CommonDialog;
import com.vellara.app.utils.ImageCompressUtils;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.im.MessageContent;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.model.entity.im.RtmQuote;
import com.vellara.mvp.model.entity.im.response.RtmPhoto;
import com.vellara.mvp.presenter.im.ChannelChatPresenter;
import com.vellara.mvp.ui.activity.im.ChannelChatActivity;
import com.vellara.mvp.ui.activity.im.ChannelSettingActivity;
import com.vellara.mvp.ui.adapter.contact.channel.ChannelChatAdapter;
import com.vellara.mvp.ui.widget.BottomDialog;
import com.vellara.mvp.ui.widget.ChatInputPanel;
import com.vellara.mvp.ui.widget.GlideImageLoader;
import com.vellara.mvp.ui.widget.IMPhoto;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.chat.ChatMessageView;
import app.chat.ChatView;
import app.chat.di.ChannelChatFragmentComponent;
import app.chat.di.DaggerChannelChatFragmentComponent;

import timber.log.Timber;

import java.util.LinkedList;
import java.util.List;

/**
 * The field f supplies channelId, channelName, quotedMsg and the click, input and channel
 * listeners used throughout this class.
 */
public class ChannelChatFragment extends h<ChannelChatPresenter>
		implements ChatMessageView {
	@BindView(R.id.imgScroll2Bottom)
	View imgScroll2Bottom;

	@BindView(R.id.viewHideKeyboard)
	View inActiveInputView;

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.layoutQuote)
	View layoutQuote;
	@BindView(R.id.imgQuoteClose)
	View imgQuoteClose;
	@BindView(R.id.tvQuoteNickName)
	TextView tvQuoteNickName;
	@BindView(R.id.tvQuoteMsg)
	TextView tvQuoteMsg;
	@BindView(R.id.imgQuote)
	IMPhoto imgQuote;
	

	@BindView(R.id.chatInputPanel)
	ChatInputPanel chatInputPanel;
	/**
	 * The adapter is constructed with this same list instance, and the fragment mutates it
	 * directly before notifying the adapter. showMessages inserts loaded pages at index 0, and the
	 * scroll checks treat size()-1 as the newest row.
	 */
	private List<RtmMsg> messages;
	private ChannelChatAdapter adapter;
	private LinearLayoutManager layoutManager;
	private a popupWindow;
	/**
	 * Both tasks below are posted with a 200 ms delay, and release() drops them together with
	 * removeCallbacksAndMessages(null).
	 */
	private Handler handler = new Handler();
	private Runnable scrollToBottomTask = this::scrollToBottom2;
	private Runnable loadLatestTask = this::loadLatest;
	public RxPermissions rxPermissions;
	
	/**
	 * Zero means the base has not been recorded yet. The first layout pass with a nonzero Y
	 * becomes the keyboard-closed reference.
	 */
	private int baseLocationY;
	/**
	 * Reused buffer for getLocationInWindow, so the layout listener allocates nothing on each
	 * pass.
	 */
	private int[] inputPanelLocation = new int[2];
	private BottomDialog settingDialog = null;

	/**
	 * Stops both a property animation and a view Animation (fadeIn and fadeOut use the latter), so
	 * the button stops changing after release.
	 */
	private void cancelIconAnimation() {
		imgScroll2Bottom.animate().cancel();
		imgScroll2Bottom.clearAnimation();
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1002 comes from openChannelSetting. The settings sheet is closed whatever
		// the result code, which is why this check runs before the RESULT_OK check.
		if(requestCode==1002){
			dismissSettingDialog();
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			// 1001 is the code used by startIntent, and only a non-null picked Uri is forwarded to
			// f.sendImage.
			if (requestCode == 1001) {
				if (data != null && data.getData() != null) {
					f.sendImage(data.getData());
				}
			}
		}
	}

	private CommonDialog reportDialog;
	// The input panel sits above its first recorded position while the keyboard is open
	private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener=new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			// Example: with a base Y of 1800, the keyboard pushes the panel up to 1000; since 1000
			// < 1800 the hide-keyboard overlay becomes visible, and it goes GONE again once the
			// panel returns to 1800.
			chatInputPanel.getLocationInWindow(inputPanelLocation);
			int newY = inputPanelLocation[1];
			// Because the base is recorded only while it is zero, a first reading of 0 keeps being
			// replaced until a real position arrives.
			if (baseLocationY == 0) {
				baseLocationY = inputPanelLocation[1];
			}
			boolean keyboardShown = !(newY >= baseLocationY);
			inActiveInputView.setVisibility(keyboardShown ? View.VISIBLE : View.GONE);

		}
	};


	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so the XML root's layout_* attributes are not
		// resolved against container.
		return inflater.inflate(R.layout.fragment_channel_chat, null, false);
	}

	@Override
	public void scrollToPosition(int position) {
		Activity activity = getActivity();
		if(activity==null){
			return;
		}
		((ChatView)activity).showTab(position);
	}

	@Override
	public void startIntent(Intent intent) {
		// Request code 1001 routes the result back to the image branch of onActivityResult.
		startActivityForResult(intent, 1001);
	}


	/**
	 * Order matters here. The channel id and name are read first because later calls on f use
	 * them, loadLatestTask runs 200 ms after this setup, and messages and the adapter are created
	 * before the scroll listener that reads both.
	 */
	@Override
	public void a(Bundle savedInstanceState) {
		Bundle args = getArguments();
		f.channelId = args.getString("extra_channel_id");
		f.channelName = args.getString("extra_channel_name");
		f.channel =  RtmManager.getInstance().getPeerSession(f.channelId);
		// Sets the activity title to the channel name with no unread suffix (count 0).
		addMessage(f.channelName,0);
		Timber.d("chat with %s  userId:%s start..", f.channelName, f.channelId);
		handler.postDelayed(loadLatestTask, 200);
		layoutManager = new LinearLayoutManager(getContext());
		messages = new LinkedList<>();
		adapter = new ChannelChatAdapter(getContext(), messages, f.getItemListener());
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				//第一个可见的view的位置，即listscroll不可见的view个数
				int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
				// A first visible row of 0 means the oldest loaded message is on screen, so
				// f.loadMsgList() is called for an earlier page. This repeats on every scroll
				// event while row 0 stays visible.
				if (lastVisibleItem == 0) {
					f.loadMsgList();
				}
				int lastItemPosition = layoutManager.findLastVisibleItemPosition();
				// Reaching the newest row fades the scroll-to-bottom button out; showRecordDialog
				// does only that.
				if (lastItemPosition == messages.size() - 1) {
					showRecordDialog();
				}
			}
		});
		chatInputPanel.setFragment(this);
		chatInputPanel.setListener(f.inputPanelListener);
		// The same listener instance is removed in release(), so the field must not be replaced.
		chatInputPanel.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
		// The listener is keyed by channel id, and release() removes it with the same key and
		// handler.
		RtmManager.addPeerListener(f.channelId, f.channelEventHandler);
		f.loadMsgList();
		f.disconnectChannel();
		f.refreshMuteInfo();
		imgQuoteClose.setOnClickListener(f.clickListener);
		f.markAllRead();
		imgScroll2Bottom.setOnClickListener(f.clickListener);
		inActiveInputView.setOnClickListener(f.clickListener);
		f.createChannelLocal();
		chatInputPanel.setChannel(true);
	}

	@Override
	public void a(com.jess.arms.b.a.a appComponent) {
		// Builds the Dagger component from the app component and this view, then injects this
		// fragment.
		ChannelChatFragmentComponent.Builder builder = DaggerChannelChatFragmentComponent.builder();
		builder.appComponent(appComponent);
		builder.view(this);
		builder.build().inject(this);
	}


	@Override
	public void sendMessage(final RtmMsg message) {
		adapter.addMessage(message);
		smoothScrollToBottom();
	}


	@Override
	public void sendTextMessage(RtmMsg m, String content) {
		adapter.addMessage(m);
		// After the add, the row that was newest sits at size()-2, and if it was visible the user
		// was at the bottom. Example: with 10 messages and row 9 visible, adding one gives size 11
		// and 11-2=9, so the list follows the new message; otherwise the button fades in instead.
		if (layoutManager.findLastVisibleItemPosition() == messages.size() - 2) {
			smoothScrollToBottom();
			showRecordDialog();
		} else {
			showScrollToBottomButton();
		}
	}

	

	@Override
	public void addMessage(String userName,int unreadCount) {
		Activity activity = getActivity();
		if(activity==null){
			return;
		}
		String title = userName;
		if (unreadCount != 0) {
			title = String.format("%s(%d)", userName, unreadCount);
		}
		activity.setTitle(title);
	}

	@Override
	public void loadImage(String url,ImageView imageView,final int position) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		com.lxj.xpopup.c.f_2 popup = new com.lxj.xpopup.a.a_2(getContext())
				.a(imageView, url, new GlideImageLoader());
		popup.s();
		popup.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {

			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				adapter.notifyItemChanged(position);
			}
		});
	}

	@Override
	public void uploadMedia(String mediaName, String md5, String width, String height) {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}
		if (activity instanceof ChannelChatActivity) {
			((ChannelChatActivity) getActivity()).showNewMessage(mediaName, md5, width, height);
		}
	}

	/**
	 * This runs from the delayed scrollToBottomTask, so it checks for an empty list and a null
	 * recyclerView before jumping to the last row without animation.
	 */
	public void scrollToBottom2() {
		if (messages.isEmpty()) {
			return;
		}
		if (recyclerView == null) {
			return;
		}
		recyclerView.scrollToPosition(messages.size()-1);
	}


	@Override
	public RxPermissions getPermissions() {
		return rxPermissions;
	}

	@Override
	public void deleteMessage(RtmMsg RtmMsg) {
		MessageContent msgContent = RtmMsg.getMsgContent();
		if (msgContent == null) {
			return;
		}
		String content = msgContent.getContent();
		// For content type 4, the report content gets a prefix before the stored content value.
		if (RtmMsg.getContentType() == 4) {
			content = "举报发表情 stickerId:" + content;
		}
		String nickName = msgContent.getNickName();
		String userId = RtmMsg.getFromId();
		int userId2 = 0;
		// If the parsed id is not numeric, the exception is swallowed and userId2 stays 0, so no
		// dialog opens. A parsed id of 0 is rejected the same way.
		try {
			userId2 = Integer.parseInt(RtmManager.parseUserId(userId));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (userId2 == 0) {
			return;
		}
		// Only one report dialog is kept at a time: a showing one is dismissed before reportDialog
		// is replaced.
		if (reportDialog != null && reportDialog.getDialog() != null && reportDialog.getDialog().isShowing()) {
			reportDialog.dismiss();
		}
		final String finalContent = content;
		final int finalUserId2 = userId2;
		String title = getString(R.string.STRID_im_report_sb, nickName);
		CommonDialog dialog = new CommonDialog(getContext());
		// Both buttons dismiss through the reportDialog field. That field is set to this dialog
		// just below, before show(), so a click dismisses this instance.
		dialog.setContent(R.string.STRID_tip, title, R.string.STRID_cancel, R.string.STRID_okey, v -> reportDialog.dismiss(), v ->
				{
					reportDialog.dismiss();
					f.reportUser(finalContent, finalUserId2);
				}
				, true);
		reportDialog = dialog;
		dialog.show(getChildFragmentManager(),null);
	}


	/**
	 * A 1000 ms fade from alpha 1 to 0 with no repeat. The view becomes GONE only when the fade
	 * ends, so it still reports VISIBLE while it is fading.
	 */
	private void fadeOut(View imgScroll2Bottom) {
		imgScroll2Bottom.clearAnimation();
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(1000);
		animation.setRepeatCount(0);
		animation.setRepeatMode(0);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				imgScroll2Bottom.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		imgScroll2Bottom.startAnimation(animation);
	}

	/**
	 * Setting VISIBLE at animation start lets the 0-to-1 fade be drawn; a GONE view would show
	 * nothing.
	 */
	private void fadeIn(View imgScroll2Bottom) {
		imgScroll2Bottom.clearAnimation();
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(1000);
		animation.setRepeatCount(0);
		animation.setRepeatMode(0);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				imgScroll2Bottom.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				imgScroll2Bottom.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		imgScroll2Bottom.startAnimation(animation);
	}

	public void smoothScrollToBottom() {
		// The empty check avoids asking for position -1.
		if (messages.isEmpty()) {
			return;
		}
		recyclerView.smoothScrollToPosition(messages.size()-1);
	}


	public void showScrollToBottomButton() {
		// Skips when the button is already VISIBLE, which includes the middle of a fade-out, so a
		// run of new messages does not restart the fade-in.
		if (imgScroll2Bottom.getVisibility() == View.VISIBLE) {
			return;
		}
		fadeIn(imgScroll2Bottom);
	}

	@Override
	public void showMessages(List<RtmMsg> messages) {
		boolean isEmpty=this.messages.isEmpty();
		this.messages.addAll(0, messages);
		adapter.notifyItemRangeInserted(0, messages.size());
		if (isEmpty) {
			handler.postDelayed(scrollToBottomTask, 200);
		}
	}

	/**
	 * Steps in order: hide the keyboard, detach the layout listener, drop every pending handler
	 * post, stop the button animation, and unregister the channel listener. Finally
	 * refreshMessages closes any open popup menu and report dialog.
	 */
	public void release() {
		chatInputPanel.hideKeyboard();
		chatInputPanel.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
		handler.removeCallbacksAndMessages(null);
		cancelIconAnimation();
		RtmManager.removePeerListener(f.channelId, f.channelEventHandler);
		refreshMessages();
	}

	/**
	 * Launches settings with request code 1002 and shows the bottom sheet on top; onActivityResult
	 * closes that sheet when the 1002 result returns.
	 */
	public void openChannelSetting() {
		ChannelSettingActivity.launch(this, f.channelId, f.channelName, 1002);
		getActivity().overridePendingTransition(R.anim.bottom_dialog_enter,0);
		showSettingDialog();
		App.logEvent("ClientLog", Action.ChannelChat_Setting);
	}

	@Override
	public void onNoticeShown(final String notice) {
	}

	@Override
	public Fragment getFragment() {
		return this;
	}

	@Override
	public void refreshMessages() {
		if(popupWindow!=null&&popupWindow.c().isShowing()){
			popupWindow.a();
		}
		if (reportDialog != null && reportDialog.getDialog() != null && reportDialog.getDialog().isShowing()) {
			reportDialog.dismiss();
		}
	}


	@Override
	public void scrollToBottom() {
		recyclerView.scrollToPosition(messages.size()-1);
	}


	@Override
	public void clearInput() {
		chatInputPanel.closePanel();
	}

	@Override
	public void setInputText(String content) {
		ToastUtils.showToast(getContext(), content);
	}



	@Override
	public void showRecordDialog() {
		if (imgScroll2Bottom.getVisibility() == View.GONE) {
			return;
		}
		fadeOut(imgScroll2Bottom);
	}

	@Override
	public void dismissDialog() {
		App.logEvent("ClientLog", Action.ChannelChat_Quote);
		if(f.quotedMsg==null){
			return;
		}
		layoutQuote.setVisibility(View.VISIBLE);
		MessageContent msgContent = f.quotedMsg.getMsgContent();
		tvQuoteNickName.setText(msgContent.getNickName());
		int type = msgContent.getType();
		if(type==0){
			tvQuoteMsg.setVisibility(View.VISIBLE);
			imgQuote.setVisibility(View.GONE);
			tvQuoteMsg.setText(f.quotedMsg.getText());
		}else  if(msgContent.getType()== 1){
			tvQuoteMsg.setVisibility(View.GONE);
			imgQuote.setVisibility(View.VISIBLE);
			// If the JSON does not parse, the image view is hidden so no stale picture remains.
			RtmPhoto imageContent = RtmPhoto.parseFromJson(msgContent.getContent());
			if( imageContent!=null){
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgQuote.getLayoutParams();
				int[] calculateScaledSize = ImageCompressUtils.calculateScaledSize(getContext(), imageContent.getWidth(), imageContent.getHeight());
				// The preview uses half the scaled size, so a scaled 400x300 becomes 200x150. A
				// third element equal to 1 turns on long-picture mode.
				params.width=calculateScaledSize[0]/2;
				params.height=calculateScaledSize[1]/2;
				imgQuote.setLayoutParams(params);
				imgQuote.setLongPicture(calculateScaledSize[2]==1);
				imgQuote.setDisplayLongTxt(false);
				imgQuote.setUrl(imageContent.getUrl());
				ImManager.getInstance().checkCensor(imageContent.getUrl());
			}else {
				imgQuote.setVisibility(View.GONE);
			}
		}else if(msgContent.getType()== 120){
			tvQuoteMsg.setVisibility(View.VISIBLE);
			imgQuote.setVisibility(View.GONE);
			RtmQuote rtmQuote = RtmQuote.parseFromJson(msgContent.getContent());
			if(rtmQuote!=null){
				tvQuoteMsg.setText(rtmQuote.getV());
			}else {
				// Clears the text so an earlier quote does not linger.
				tvQuoteMsg.setText(null);
			}

		}else {
			tvQuoteMsg.setVisibility(View.GONE);
			imgQuote.setVisibility(View.GONE);
		}
		chatInputPanel.showStickerPanelDelayed();
	}

	@Override
	public void startRecording() {
		f.quotedMsg =null;
		f.quotedPhotoUrl =null;
		layoutQuote.setVisibility(View.GONE);
	}

	@Override
	public void stopRecording() {
		messages.clear();
		adapter.notifyDataSetChanged();
	}

	@Override
	public int getUnreadCount() {
		return messages.size();
	}

	private void dismissSettingDialog() {
		if(settingDialog!=null&&settingDialog.isShowing()){
			settingDialog.dismiss();
		}
	}

	/**
	 * Any previous sheet is dismissed first, so only one is on screen at a time.
	 */
	private void showSettingDialog() {
		dismissSettingDialog();
		View view = getLayoutInflater().inflate(R.layout.bottom_dialog_channel_chat_setting, null,false);
		settingDialog = new BottomDialog(getContext(), view,true);
		settingDialog.show();
	}

	public void hideInput() {
		chatInputPanel.hideKeyboard();
	}

	public boolean isInputShown() {
		return chatInputPanel.isPanelAboveKeyboard();
	}

	public void loadLatest() {
		// Runs from a delayed post, so it returns when f is null.
		if (f == null) {
			return;
		}
		f.refreshUnreadUser();
	}

	@Override
	public void showMessageMenu(View anchor, RtmMsg message) {
		if (popupWindow != null && popupWindow.c().isShowing()) {
			popupWindow.a();
		}
		View view = getLayoutInflater().inflate(R.layout.layout_popup_im_dialogue, null, false);

		View quote = view.findViewById(R.id.imgQuote);
		quote.setTag(message);
		quote.setOnClickListener(f.clickListener);
		view.findViewById(R.id.viewDividerCopy).setVisibility(View.GONE);
		view.findViewById(R.id.imgCopy).setVisibility(View.GONE);
		//复制
		String userId = message.getFromId();
		View copy = view.findViewById(R.id.imgCopy);
		copy.setOnClickListener(f.clickListener);
		//举报
		View viewDividerReport = view.findViewById(R.id.viewDividerReport);
		View report = view.findViewById(R.id.imgReport);
		// The message counts as the user's own when its sender id equals
		// RtmManager.currentUserId().
		if (RtmManager.currentUserId().equals(userId)) {
			viewDividerReport.setVisibility(View.GONE);
			report.setVisibility(View.GONE);
		} else {
			viewDividerReport.setVisibility(View.VISIBLE);
			report.setVisibility(View.VISIBLE);
			report.setTag(message);
		}
		report.setOnClickListener(f.clickListener);
		if (message.getContentType() == 4) {
			quote.setVisibility(View.GONE);
			viewDividerReport.setVisibility(View.GONE);
		}
		a.c_2 builder = new a.c_2(getContext());

		builder.a(view);
		popupWindow = builder.a();
		popupWindow
				.c()
				.setOnDismissListener(() -> popupWindow.a());
		a popupWindow1 = popupWindow;
		// The x offset is anchor width/2 minus d()/2: with d() 300 and anchor width 200 it is -50.
		// The y offset is -(anchor height + b()): with anchor height 80 and b() 120 it is -200.
		popupWindow.a(anchor, -(popupWindow1.d() / 2)+anchor.getWidth()/2, -(anchor.getHeight() + popupWindow.b()));

	}
}
