/*
 * Runs a chat screen with two modes that share one message list view. In bot mode (showType 0,
 * transferMode false), typed text goes either to the local AliceBotHelper or to the server as a
 * ChatMessageCommand, and the conversation is kept in messages and drawn by updateMessageAdapter.
 * In transfer mode (showType 3, transferMode true), messages are sent as ChatMessageRequest tasks
 * and the conversation is kept in displayMessages and drawn by refreshMessageView. Other code
 * calls the public methods, often from background threads, which post their view work to the UI
 * thread. switchState decides the mode flags and the state of the "goto" tip and red dot. Setup
 * runs once in onViewCreated; onResume registers a connectivity receiver that onPause unregisters.
 */
package com.miraro.chatbot.chat2;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.miraro.chatbot.FAQActivity;
import com.miraro.chatbot.OPActivity;
import com.miraro.chatbot.PhotoView.PhotoView;
import com.miraro.chatbot.WebViewActivity;
import com.miraro.chatbot.chat.AliceBotHelper;
import com.miraro.chatbot.core.BackgroundTasks;
import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.message.FaqDetail;
import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.lang.FaqRepository;
import com.miraro.chatbot.faq.FaqListAdapter;
import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.model.SessionInfo;
import com.miraro.chatbot.network.ChatSettings;
import com.miraro.chatbot.network.ChatUtils;
import com.miraro.chatbot.network.MediaUtils;
import com.miraro.chatbot.network.MessageCache;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.network.MqttChatHelper;
import com.miraro.chatbot.network.NetworkChangeReceiver;
import com.miraro.chatbot.network.NetworkCheck;
import com.miraro.chatbot.network.PrefsStore;
import com.miraro.chatbot.network.ResourceUtil;
import com.miraro.chatbot.command.ChatMessageCommand;
import com.miraro.chatbot.command.ChatMessageRequest;
import com.miraro.chatbot.command.EvaluateRequest;
import com.miraro.chatbot.command.LogoutCommand;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.task2.SetFlagTask;
import com.miraro.chatbot.task3.MessageStatusHelper;
import com.miraro.chatbot.task3.MessageTimeoutTask;
import com.miraro.chatbot.view.BaseFragment;
import com.miraro.chatbot.view.ChatViewManager;
import com.miraro.chatbot.view.MessageAdapter;
import com.miraro.chatbot.view.leftmessage.EvaluationPanel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ChatFragment extends BaseFragment {
	private TextView titleView, conversationView;
	private ImageView redDotView;
	private LinearLayout albumContainer;
	public ListView messageList;
	private ImageButton sendButton, albumButton, faqButton;
	private EditText inputEdit;
	private ProgressBar loadingBar;
	private View rootView;
	/**
	 * When true, every edit of the input is saved as the "draftTxt" preference so that
	 * restoreDraft can put it back; startHumanChat and onConversationShowClick set it, and
	 * handleBack clears it when returning to bot mode.
	 */
	private boolean humanRequested;
	private boolean hasPendingReply;
	/**
	 * Length of the FAQ question last copied into the input; searchFaq skips any keyword of
	 * exactly this length, so picking a suggestion does not reopen the list.
	 */
	private int lastInputLength;
	/**
	 * Bot-mode conversation, drawn only while transferMode is false; updateMessageStatus and
	 * markMessageRead change its entries.
	 */
	private ArrayList<ChatMessage2> messages = new ArrayList<ChatMessage2>();
	/**
	 * Second copy of each addHistoryMessage entry plus hint messages; exitAndSubmit sends it with
	 * the logout only when the local bot is ready.
	 */
	private ArrayList<ChatMessage2> pendingMessages = new ArrayList<ChatMessage2>();
	/**
	 * Filled from receiveBotReply's history lists and sent as a name array in the logout payloads.
	 */
	private ArrayList<ChatMessage2> historyMessages = new ArrayList<ChatMessage2>();
	/**
	 * Transfer-mode conversation, drawn only while transferMode is true; setDisplayMessages can
	 * replace it with a caller's list.
	 */
	private ArrayList<ChatMessage2> displayMessages = new ArrayList<ChatMessage2>();
	private ArrayList<String> faqQuestions = new ArrayList<String>();
	private ArrayList<String> faqAnswers = new ArrayList<String>();
	/**
	 * Rows shown in the FAQ popup, reduced by searchFaq to the output of takeFirstThree.
	 */
	private List<FaqDetail> faqSuggestions = new ArrayList<FaqDetail>();
	private FaqListAdapter faqAdapter;
	private FaqRepository searchHelper;
	public RelativeLayout layoutList, layoutPlaceholder;
	public FrameLayout frameVideo;
	public boolean faqEnabled;
	public ImageView videoLoadingView;
	public VideoView videoView;
	public PhotoView photoView;
	/**
	 * Set once any delivery arrives in onMessagesDelivered; after that, updateTipForShowType shows
	 * the tip only under extra conditions.
	 */
	private boolean afterRelease;
	private NetworkChangeReceiver networkReceiver;
	private ListView faqAlertList;
	/**
	 * Set by enterHumanMode when the local bot is ready, consumed once by refreshOnResume, which
	 * turns it into hasNewMessage2 = true.
	 */
	private boolean reportPending;
	/**
	 * True only after switchState(2) or another state outside 0, 1, 3 and 4; it chooses the list
	 * that is drawn, the send path in onSendClick and the back behaviour.
	 */
	public boolean transferMode;
	public boolean isWaiting;
	/**
	 * Read by handleBack: true returns to bot mode, false logs out and closes the screen.
	 */
	public boolean hasNewMessage2;
	/**
	 * When true, showGotoTip also shows the red dot if the SDK reports unread messages; set by
	 * switchState(3) and cleared on entering transfer mode.
	 */
	private boolean showGotoTip;
	/**
	 * Size of displayMessages when an evaluation happened; hasUserMessages counts only messages
	 * added after this point.
	 */
	private int unreadBase;
	/**
	 * Last state given to switchState; updateBotTipVisibility hides the tip while it is 2.
	 */
	private int showState;
	/**
	 * Taken from the "showType" argument and changed by the mode switches; 0 starts the chat
	 * thread and 3 the human chat (see initShowType).
	 */
	private int showType;
	/**
	 * Static, so it outlives the fragment; while true, refreshOnResume does nothing, and
	 * handleBack resets it.
	 */
	public static boolean isTransitioning;

	/**
	 * The saved draft is restored only in showType 3, with the cursor placed after its last
	 * character.
	 */
	private void restoreDraft() {
		if (showType == 3) {
			String text = PrefsStore.getString("draftTxt");
			inputEdit.setText(text);
			inputEdit.setSelection(text.length());
		}
	}

	/**
	 * Returns the screen to the message list by showing the list layout and hiding the placeholder
	 * and every full-screen photo and video view.
	 */
	private void hideContentViews() {
		layoutList.setVisibility(View.VISIBLE);
		layoutPlaceholder.setVisibility(View.GONE);
		frameVideo.setVisibility(View.GONE);
		photoView.setVisibility(View.GONE);
		videoView.setVisibility(View.GONE);
	}

	/**
	 * Bot-mode send. For text (imgFlag false) the txt argument is replaced by the input field's
	 * contents, the input and FAQ state are cleared and the text is recorded as the user's message
	 * before going to AliceBotHelper. For images, txt is passed on unchanged and nothing is added
	 * to the list.
	 */
	private void sendTextMessage(boolean imgFlag, String txt) {
		SessionInfo userInfo = ElvaSdk.getInstance().getUserInfo();
		Map<String, String> params = new HashMap<String, String>();

		if (!imgFlag) {
			if (inputEdit == null) {
				return;
			}
			txt = inputEdit.getText().toString();
			inputEdit.setText("");
			if (faqAlertList != null) {
				faqAlertList.setVisibility(View.GONE);
			}
			faqQuestions.clear();
			faqAnswers.clear();
		} else {
			params.put("imgFlag", "1");
		}
		params.put("msg", txt);
		if (!imgFlag) {
			addHistoryMessage(userInfo.getName(), userInfo.getUserId(), params, 0);
		}
		// The keyboard is hidden only while the fragment is attached, since hideKeyboard needs the
		// activity.
		if (getActivity() != null) {
			ChatUtils.hideKeyboard(getActivity());
		}
		AliceBotHelper.sendMessage(txt);
	}

	/**
	 * Sends only while attached and connected; otherwise the message is dropped silently. The
	 * timeout is scheduled before the request is queued and is keyed by the same timestamp, which
	 * must parse as a long or Long.valueOf throws.
	 */
	private void sendRecordedMessage(String type, String msg, String timeStamp) {
		if (getActivity() != null) {
			ChatUtils.hideKeyboard(getActivity());
			if (MqttChatHelper.checkConnectionState(getActivity())) {
				MessageStatusHelper.scheduleTimeout(timeStamp);

				ChatMessageRequest messageRequest = new ChatMessageRequest(msg, type, Long.valueOf(timeStamp));
				BackgroundTasks.getInstance().startTask(messageRequest);
			}
		}
	}

	/**
	 * Called from onCreate, before any view exists. Without arguments, showType keeps its default
	 * 0 and no locale or settings are applied.
	 */
	private void loadArguments() {
		Bundle args = getArguments();
		if (args != null) {
			if (getActivity() != null) {
				ResourceUtil.setLocale(getActivity(),
						ChatUtils.normalizeLocaleForApp(ElvaSettings.getInstance().getLanguage()));
			}

			// A missing "showType" key means 0, the bot mode.
			showType = args.containsKey("showType") ? args.getInt("showType") : 0;
			ChatSettings.getInstance().applyArguments(args, showType);
		}
	}

	/**
	 * Must run after findViews, because every listener here is attached to a view found there.
	 */
	private void bindListeners() {
		if (ElvaSdk.getInstance().getSdkConfig().getCustomTitle() != null) {
			titleView.setText(ElvaSdk.getInstance().getSdkConfig().getCustomTitle());
		} else {
			titleView.setText(ElvaSdk.getInstance().getSdkConfig().getDefaultTitle());
		}

		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChatFragment.this.onSendClick();
			}
		});

		albumButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker opens only once the transfer conversation has at least one message;
				// otherwise a reminder toast is shown.
				if (ChatFragment.this.displayMessages != null && ChatFragment.this.displayMessages.size() > 0) {
					Intent intent = new Intent(Intent.ACTION_PICK);
					// From KitKat on, EXTRA_MIME_TYPES lets the picker accept several types, so
					// videos are offered when MediaUtils allows them; older versions get a single
					// image type.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
						if (MediaUtils.isVideoEnabled()) {
							intent.setType("image/*, video/*");
							String[] mimeTypes = { "image/*", "video/*" };
							intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
						} else {
							intent.setType("image/*");
							String[] mimeTypes = { "image/*" };
							intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
						}
					} else {
						intent.setType("image/*");
					}
					// Request code 1 is the one onActivityResult routes to the album handler.
					startActivityForResult(intent, 1);
				} else {
					if (getActivity() != null) {
						Toast.makeText(getActivity(),
								getActivity()
										.getString(ResourceUtil.getResourceId(getActivity(), "string", "break_off_remind")),
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		photoView.a();
		photoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ChatFragment.this.photoView.getVisibility() == View.VISIBLE) {
					hideContentViews();
				}
			}
		});

		faqAlertList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list is cleared after a pick, so the guard stops a second tap from reading a
				// stale position.
				if (ChatFragment.this.faqSuggestions != null && ChatFragment.this.faqSuggestions.size() > 0) {
					String question = ChatFragment.this.faqSuggestions.get(position).getQuestion();
					// Stores the question's length so the text change caused by setText below does
					// not trigger a new search (see searchFaq).
					lastInputLength = question.length();
					inputEdit.setText(question);
					inputEdit.setSelection(lastInputLength);
					faqAlertList.setVisibility(View.GONE);
					faqSuggestions.clear();
				}
			}
		});

		frameVideo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ChatFragment.this.videoView.getVisibility() == View.VISIBLE) {
					if (ChatFragment.this.videoView.isPlaying()) {
						ChatFragment.this.videoView.stopPlayback();
					}
					hideContentViews();
				}
			}
		});

		inputEdit.addTextChangedListener(new TextWatcher() {
			private CharSequence previousText;

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				previousText = s;
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Drafts are saved only after human chat has been requested.
				if (humanRequested) {
					PrefsStore.putString("draftTxt", s.toString());
				}

				// FAQ suggestions are searched only in showType 0.
				if (!s.equals("") && showType == 0) {
					ChatFragment.this.searchFaq(previousText.toString());
				}
				updateSendButtonState();
			}
		});
		restoreDraft();
		updateSendButtonState();
	}

	/**
	 * The title, tip, red dot, FAQ button and loading bar belong to the host activity's layout and
	 * are found only while attached; the rest come from rootView. All ids are looked up by name
	 * through ResourceUtil.
	 */
	private void findViews() {
		if (getActivity() != null) {
			titleView = (TextView) getActivity().findViewById(ResourceUtil.getResourceId(getActivity(), "id", "tv_op_title"));
			conversationView = (TextView) getActivity().findViewById(ResourceUtil.getResourceId(getActivity(), "id", "tv_op_conversation"));
			redDotView = (ImageView) getActivity().findViewById(ResourceUtil.getResourceId(getActivity(), "id", "iv_op_reddot_alert"));
			faqButton = (ImageButton) getActivity().findViewById(ResourceUtil.getResourceId(getActivity(), "id", "ib_op_faqlist"));
			loadingBar = (ProgressBar) getActivity().findViewById(ResourceUtil.getResourceId(getActivity(), "id", "pb_loading_op"));
		}
		albumContainer = (LinearLayout) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "ab__open_albumParent"));
		messageList = (ListView) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "ab__msg_list"));
		sendButton = (ImageButton) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "ab__input_send_btn"));
		albumButton = (ImageButton) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "ab__open_album"));
		inputEdit = (EditText) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "ab__input_edit"));
		layoutList = (RelativeLayout) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "rl_id1"));
		layoutPlaceholder = (RelativeLayout) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "rl_id2"));
		frameVideo = (FrameLayout) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "rl_id3"));
		videoView = (VideoView) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "videoView"));
		videoLoadingView = (ImageView) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "load_vedio_anim"));
		photoView = (PhotoView) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "imageViewFull"));
		faqAlertList = (ListView) rootView.findViewById(ResourceUtil.getResourceId(getActivity(), "id", "lv_alert_faq"));
	}

	/**
	 * Only types 0 and 3 start a flow; any other value leaves the screen idle until switchState is
	 * called.
	 */
	private void initShowType() {
		switch (showType) {
		case 0:
			startChatThread();
			break;
		case 3:
			startHumanChat();
			break;
		}
	}

	/**
	 * Resets process-wide state that a previous chat screen may have left behind: queued tasks,
	 * the four lists, the cached MQTT messages, auto-reconnect and the bot and dialog flags. It
	 * also registers this fragment with ChatViewManager so that other code can call back into it.
	 */
	private void initComponents() {
		ChatSettings.getInstance().attachActivity(getActivity());
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getActivity()));
		ChatViewManager.setChatFragment(this);
		BackgroundTasks.getInstance().cancelTasks();
		historyMessages.clear();
		displayMessages.clear();
		messages.clear();
		pendingMessages.clear();
		MqttChatHelper.setCachedMsgs("");
		MqttChatHelper.setAutoReconnect(false);
		AliceBotHelper.replying = false;
		NetworkCheck.dialogShowing = false;
		searchHelper = new FaqRepository();
		faqAdapter = new FaqListAdapter(getActivity());
	}

	/**
	 * Tells whether the transfer conversation holds anything beyond system or pre-evaluation
	 * messages. Example: with unreadBase 5, six messages give true and five give false. With
	 * unreadBase 0, a single message from "System" or with chatId 1 gives false, while a single
	 * null message, or two or more messages, give true.
	 */
	private boolean hasUserMessages() {
		if (displayMessages != null && displayMessages.size() > 0) {
			int count = displayMessages.size();
			if (unreadBase > 0) {
				return count > unreadBase;
			} else if (count == 1) {
				ChatMessage2 msg = displayMessages.get(0);
				if (msg != null) {
					int chatid = msg.getChatId();
					String userName = msg.getUserName();
					if (userName == null) {
						userName = "";
					}
					boolean isSystem = userName.equalsIgnoreCase("System") || 1 == chatid;
					return !isSystem;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * The messages list is drawn only in bot mode; in transfer mode the ListView belongs to
	 * displayMessages.
	 */
	private void refreshMessagesIfVisible() {
		if (transferMode) {
			return;
		}
		updateMessageAdapter();
	}

	/**
	 * Closes with logout type 1, carrying a network code derived from messages, the pending
	 * messages (only when the local bot is ready) and the history names. It then unregisters from
	 * ChatViewManager and finishes the activity, so the fragment must be attached when this is
	 * called.
	 */
	private void exitAndSubmit() {
		isWaiting = false;
		String netCode = NetworkCheck.getNetworkCode(messages);

		LogoutCommand logoutRequest;
		if (AliceBotHelper.ready) {
			logoutRequest = new LogoutCommand(1, netCode, MessageUtils.toMessageJsonArray(pendingMessages),
					MessageUtils.toNameJsonArray(historyMessages));
		} else {
			logoutRequest = new LogoutCommand(1, netCode, null, MessageUtils.toNameJsonArray(historyMessages));
		}

		BackgroundTasks.getInstance().startTask(logoutRequest);

		ChatViewManager.setChatFragment(null);
		getActivity().finish();
	}

	/**
	 * switchState(2) must come before refreshMessageView, because refreshMessageView does nothing
	 * until transferMode is true. The newest message's timestamp is saved first, so that
	 * checkNewMessages later treats everything up to it as seen.
	 */
	private void enterHumanMode() {
		showType = 3;
		if (displayMessages.size() > 0) {
			ElvaSettings.getInstance().updateChatTimeStamp(displayMessages.get(displayMessages.size() - 1).getTimeStamp());
		}
		PrefsStore.putInt("unreadCount", MqttChatHelper.countUnread(displayMessages, unreadBase));
		if (!AliceBotHelper.ready) {
			reportPending = false;
		} else {
			reportPending = true;
		}
		isWaiting = true;
		restoreDraft();
		showAlbumButton();
		switchState(2);
		refreshMessageView();
		hasNewMessage2 = true;
		showGotoTip = false;
	}

	/**
	 * Builds a new MessageAdapter on each call instead of notifying an existing one, so the list
	 * always shows the current messages contents.
	 */
	private void updateMessageAdapter() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						ChatFragment.this.messageList.setAdapter(new MessageAdapter(ChatFragment.this.getActivity(), messages));
						ChatFragment.this.messageList.setSelection(130);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * Hides the red dot when the saved chat timestamp is at or beyond the newest remaining
	 * message. An empty list compares against 0. Timestamps must be numeric strings, or parseLong
	 * throws.
	 */
	private void checkNewMessages() {
		long chatTimestamp = ElvaSettings.getInstance().getChatTimeStamp();
		long pendingTimestamp = 0;
		if (displayMessages != null && displayMessages.size() > 0) {
			pendingTimestamp = Long.parseLong(displayMessages.get(displayMessages.size() - 1).getTimeStamp());
		}
		if (chatTimestamp >= pendingTimestamp && getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					hideRedDot();
				}
			});
		}
	}

	/**
	 * Whitespace-only input counts as empty. Example: "  " trims to length 0, so the button is
	 * disabled and its background is dimmed to alpha 80 of 255.
	 */
	private void updateSendButtonState() {
		int length = inputEdit.getText().toString().trim().length();
		if (length == 0) {
			sendButton.setEnabled(false);
			sendButton.getBackground().setAlpha(80);
		} else {
			sendButton.setEnabled(true);
			sendButton.getBackground().setAlpha(255);
		}
	}

	/**
	 * In bot mode with no connection, text stays in the input so it can be sent later, unless the
	 * button is disabled. The local bot path is used when AliceBotHelper is ready, and the server
	 * path otherwise. Transfer mode uses the current time in milliseconds as the message
	 * timestamp.
	 */
	private void onSendClick() {
		if (!transferMode) {
			if (!MqttChatHelper.checkConnectionState(getActivity())) {
				if (!sendButton.isEnabled()) {
					inputEdit.setText("");
				}
				return;
			}
			if (!sendButton.isEnabled()) {
				inputEdit.setText("");
				return;
			}
			if (AliceBotHelper.ready) {
				sendTextMessage(false, "");
			} else {
				sendImageOrText("0", "");
			}
		} else {
			sendUserMessage("0", "", String.valueOf(System.currentTimeMillis()));
		}
	}

	/**
	 * Runs on the UI thread because it changes the popup. A blank keyword, or one whose length
	 * equals lastInputLength, hides the popup. Otherwise the matches found by tag are
	 * de-duplicated, trimmed by takeFirstThree and shown, and the popup is hidden when nothing
	 * matches. Exceptions are printed and swallowed.
	 */
	private void searchFaq(final String keyword) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						if (!MessageUtils.isBlank(keyword) && keyword.length() != ChatFragment.this.lastInputLength) {
							FaqListAdapter.highlightText = keyword;
							faqSuggestions = ChatFragment.this.searchHelper.getListByTag(keyword);
							if (faqSuggestions != null && ChatFragment.this.faqSuggestions.size() > 0) {
								ChatFragment.this.faqAlertList.setVisibility(View.VISIBLE);
								MessageUtils.removeDuplicateRecords(faqSuggestions);
								faqSuggestions = MessageUtils.takeFirstThree(faqSuggestions);
								faqAdapter.updateItems(faqSuggestions);
								ChatFragment.this.faqAlertList.setAdapter(ChatFragment.this.faqAdapter);
							} else {
								ChatFragment.this.faqAlertList.setVisibility(View.GONE);
							}
						} else {
							faqAlertList.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	private void hideConversationTip() {
		conversationView.setVisibility(View.GONE);
		hideRedDot();
	}

	private void hideRedDot() {
		redDotView.setVisibility(View.GONE);
	}

	private void hideAlbumButton() {
		albumContainer.setVisibility(View.GONE);
		if (albumButton.getVisibility() != View.GONE) {
			albumButton.setVisibility(View.GONE);
		}
	}

	private void showRedDot() {
		redDotView.setVisibility(View.VISIBLE);
	}

	/**
	 * Called at the end of switchState with the same state. In state 0 with user messages, the tip
	 * is shown and transfer mode is entered. Otherwise the tip needs FAQ enabled, the FAQ button
	 * hidden and MQTT initialized; before any delivery that is enough, and afterwards the feature
	 * flag, user messages or state 3 is also required.
	 */
	private void updateTipForShowType(final int state) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						if (state == 3 && conversationView.getVisibility() == View.VISIBLE) {
							showRedDot();
						} else {
							hideRedDot();
						}
						if (state == 0 && hasUserMessages()) {
							showGotoTip();
							enterHumanModeAsync();
						} else if (faqEnabled && faqButton.getVisibility() != View.VISIBLE && ElvaMqttManager.initialized) {
							if (!afterRelease) {
								showGotoTip();
							} else {
								if (MessageUtils.isFeatureEnabled() || hasUserMessages() || state == 3) {
									showGotoTip();
								} else {
									hideConversationTip();
								}
							}
						} else {
							hideConversationTip();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * Has no effect outside showType 0. The red dot shows only when showGotoTip is set and the SDK
	 * reports more than zero unread messages.
	 */
	private void showGotoTip() {
		if (showType == 0) {
			conversationView.setVisibility(View.VISIBLE);
			conversationView.setText(ResourceUtil.getResourceId(getContext(), "string", "goto_Elva"));
			if (showGotoTip) {
				if (ElvaSdk.getInstance().getUnread() > 0) {
					showRedDot();
				}
			}
		}
	}

	/**
	 * The tip can show only while ChatFlags.isShowingRobot is set and MQTT is initialized, and
	 * only if FAQ is enabled, the feature flag is on or there are user messages;
	 * updateBotTipVisibility adds the showState check.
	 */
	private void refreshFlowState() {
		if (ChatFlags.isShowingRobot) {
			if ((faqEnabled || MessageUtils.isFeatureEnabled() || hasUserMessages())
					&& ElvaMqttManager.initialized) {
				updateBotTipVisibility(true);
			} else {
				updateBotTipVisibility(false);
			}
		} else {
			updateBotTipVisibility(false);
		}
	}

	private void showAlbumButton() {
		albumContainer.setVisibility(View.VISIBLE);
		if (albumButton.getVisibility() != View.VISIBLE) {
			albumButton.setVisibility(View.VISIBLE);
		}
	}

	public int getShowType() {
		return showType;
	}

	public boolean isTransferMode() {
		return transferMode;
	}

	/**
	 * Has no effect in bot mode. An empty displayMessages leaves the previous adapter in place.
	 * evaluationShown is reset before the adapter is rebuilt, so the new adapter starts with it
	 * false.
	 */
	public void refreshMessageView() {
		if (!transferMode) {
			return;
		}
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						hideConversationTip();
						if (showType == 3) {
							PrefsStore.putInt("unreadCount", MqttChatHelper.countUnread(displayMessages, unreadBase));
						}

						if (displayMessages != null && displayMessages.size() > 0) {
							EvaluationPanel.evaluationShown = false;
							messageList.setAdapter(new MessageAdapter(getActivity(), displayMessages));
							messageList.setSelection(130);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * The appended message has type 10 and status 1; status 1 is the value onMessagesDelivered
	 * later changes to 2.
	 */
	public void addWelcomeMessage() {
		ElvaSdk.getInstance().setWaiting(true);
		isWaiting = true;

		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ChatMessage2 msg = new ChatMessage2();
					msg.setType(10);
					msg.setStatus(1);
					displayMessages.add(msg);
					refreshMessageView();
				}
			});
		}
	}

	/**
	 * Posts to the UI thread because switchState(4) and updateTipForShowType may call it from any
	 * thread.
	 */
	public void enterHumanModeAsync() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						enterHumanMode();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * The network check is started on the calling thread right after the hide is posted, not
	 * inside the posted task.
	 */
	public void hideLoading() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						loadingBar.setVisibility(View.GONE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			NetworkCheck.initNetworkCheck(getActivity());
		}
	}

	/**
	 * The user's name and id are read on the calling thread, and the message is added to
	 * displayMessages on the UI thread with isOperator 0.
	 */
	public void sendBotMessage(int params, final Map<String, String> map) {
		final String name = ElvaSdk.getInstance().getUserInfo().getName();
		final String id = ElvaSdk.getInstance().getUserInfo().getUserId();
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ChatFragment.this.appendMessage(name, id, map, 0);
				}
			});
		}
	}

	/**
	 * Only while connected: queues the evaluation and sets unreadBase to the current display size,
	 * so that hasUserMessages counts only later messages. It also sets both activities'
	 * evaluateState to 2 and turns off SDK waiting.
	 */
	public void sendFaqSelection(int i, JSONArray array, String data) {
		if (MqttChatHelper.checkConnectionState(getActivity())) {
			EvaluationPanel.resetState();
			EvaluateRequest evaluateRequest = new EvaluateRequest(i, array, data);
			BackgroundTasks.getInstance().startTask(evaluateRequest);
			unreadBase = displayMessages.size();
			FAQActivity.evaluateState = 2;
			WebViewActivity.evaluateState = 2;
			ElvaSdk.getInstance().setWaiting(false);
		}
	}

	/**
	 * Only bot-mode messages with this local id that are still in status 1 are updated. A result
	 * of 2 maps to status 3, and any other result (e.g. 1 or 0) maps to 2. A non-empty mediaUrl
	 * also marks the message as media. localId must not be null.
	 */
	public void updateMessageStatus(String messageId, String localId, int result, String mediaUrl) {
		for (int i = 0; i < messages.size(); i++) {
			ChatMessage2 message = messages.get(i);
			if (localId.equals(message.getLocalId()) && 1 == message.getStatus()) {
				message.setMessageId(messageId);
				int status = 2;
				if (1 != result && 2 == result) {
					status = 3;
				}
				message.setStatus(status);
				if (mediaUrl != null && !mediaUrl.equals("")) {
					message.setMediaFlag(1);
					message.setMediaUrl(mediaUrl);
				}
			}
		}
		refreshMessagesIfVisible();
	}

	/**
	 * Transfer-mode send. For type "0" the text is read from the input, and a disabled button only
	 * clears it. Other types use msg as given and add the type as "imgFlag". When connected, text
	 * is cached, a timeout is scheduled and the request is queued, but nothing is appended here.
	 * When offline, text is appended with msgStatus 2 and other types are dropped.
	 */
	public void sendUserMessage(String type, String msg, String timeStamp) {
		ElvaMqttManager.sendMode = 0;
		Map<String, String> params = new HashMap<String, String>();
		String msgType;
		if ("0".equals(type)) {
			if (!sendButton.isEnabled()) {
				inputEdit.setText("");
				return;
			}
			msg = inputEdit.getText().toString();
			inputEdit.setText("");
			faqQuestions.clear();
			faqAnswers.clear();
			msgType = "0";
		} else {
			params.put("imgFlag", type);
			msgType = type;
		}
		params.put("timeStamp", timeStamp);
		params.put("msg", msg);
		if (getActivity() != null) {
			ChatUtils.hideKeyboard(getActivity());
		}
		boolean connected = MqttChatHelper.checkConnectionState(getActivity());
		boolean isText = "0".equals(type);
		if (connected) {
			if (isText) {
				MessageCache.save(params, getActivity());
			}
			MessageStatusHelper.scheduleTimeout(timeStamp);
			ChatMessageRequest messageRequest = new ChatMessageRequest(msg, msgType, Long.valueOf(timeStamp));
			BackgroundTasks.getInstance().startTask(messageRequest);
		} else if (isText) {
			// offline: show the message locally as failed
			params.put("msgStatus", String.valueOf(2));
			SessionInfo userInfo = ElvaSdk.getInstance().getUserInfo();
			appendMessage(userInfo.getName(), userInfo.getUserId(), params, 0);
		}
	}

	/**
	 * Like sendUserMessage, but msg is sent as given without reading the input, no timeout is
	 * scheduled, the request always uses type "0", and ElvaMqttManager.sendMode is set to the
	 * caller's mode first.
	 */
	public void sendMessageWithMode(String type, String msg, String timeStamp, int sendMode) {
		ElvaMqttManager.sendMode = sendMode;
		Map<String, String> params = new HashMap<String, String>();
		params.put("timeStamp", timeStamp);
		params.put("msg", msg);
		if (getActivity() != null) {
			ChatUtils.hideKeyboard(getActivity());
		}
		boolean connected = MqttChatHelper.checkConnectionState(getActivity());
		boolean isText = "0".equals(type);
		if (connected) {
			if (isText) {
				MessageCache.save(params, getActivity());
			}
			ChatMessageRequest messageRequest = new ChatMessageRequest(msg, "0", Long.valueOf(timeStamp));
			BackgroundTasks.getInstance().startTask(messageRequest);
		} else if (isText) {
			params.put("msgStatus", String.valueOf(2));
			SessionInfo userInfo = ElvaSdk.getInstance().getUserInfo();
			appendMessage(userInfo.getName(), userInfo.getUserId(), params, 0);
		}
	}

	/**
	 * Must run on the UI thread, since it appends to the list that the adapter reads and redraws
	 * it immediately.
	 */
	public void appendMessage(String userName, String userKey, Map<String, String> parmas, int isOperator) {
		displayMessages.add(MessageUtils.buildLocalMessage(userName, userKey, parmas, isOperator));
		refreshFlowState();
		refreshMessageView();
	}

	public void appendMessageWithCallback(String userName, String userKey, Map<String, String> cParams, int isBot, int isRead,
			MessageTimeoutTask timeoutTask) {
		displayMessages.add(MessageUtils.buildMessageWithCallback(userName, userKey, cParams, isBot, isRead, timeoutTask));
		refreshFlowState();
		refreshMessageView();
	}

	/**
	 * History is appended and network-checked on the calling thread; the reply itself is added to
	 * the bot list on the UI thread as operator 1 under the name "Bot".
	 */
	public void receiveBotReply(final Map<String, String> params, ArrayList<ChatMessage2> historyList) {
		if (historyList != null && historyList.size() > 0) {
			historyMessages.addAll(historyList);
			NetworkCheck.runNetworkCheck(getActivity(), historyList);
		}

		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ChatFragment.this.addHistoryMessage("Bot", "", params, 1);
				}
			});
		}
	}

	public void showLoading() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						loadingBar.setVisibility(View.VISIBLE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * Routes through the UI thread because sendRecordedMessage hides the keyboard; exceptions are
	 * printed and swallowed.
	 */
	public void logChatRecord(final String msg, final String type, final String timeStamp) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						sendRecordedMessage(type, msg, timeStamp);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * Builds the message twice, once for the drawn bot list and once for the pending list sent
	 * with the logout, and then redraws in bot mode.
	 */
	public void addHistoryMessage(String userName, String userKey, Map<String, String> data, int isOperator) {
		messages.add(MessageUtils.buildMessage(userName, userKey, data, isOperator));
		pendingMessages.add(MessageUtils.buildMessage(userName, userKey, data, isOperator));
		refreshMessagesIfVisible();
	}

	/**
	 * Loads the bot welcome only when the local bot is ready; SetFlagTask(0) runs on its own
	 * thread.
	 */
	public void startChatThread() {
		showType = 0;
		if (AliceBotHelper.ready) {
			AliceBotHelper.loadWelcome();
		}

		SetFlagTask setFlagTask = new SetFlagTask(0);
		new Thread(setFlagTask, "窗口一").start();
	}

	/**
	 * A map without "nickname" gives an empty sender name; the message is added as operator 1.
	 */
	public void sendNicknameMessage(final Map<String, String> map) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String nickName = "";
					if (map.containsKey("nickname")) {
						nickName = map.get("nickname");
					}
					ChatFragment.this.appendMessage(nickName, "", map, 1);
				}
			});
		}
	}

	/**
	 * Does nothing while isTransitioning is set. Otherwise it marks the newest message as seen,
	 * switches to transfer mode and turns a pending report into hasNewMessage2 = true, consuming
	 * it once.
	 */
	public void refreshOnResume() {
		if (!isTransitioning) {
			if (displayMessages.size() > 0) {
				ElvaSettings.getInstance().updateChatTimeStamp(displayMessages.get(displayMessages.size() - 1).getTimeStamp());
			}
			switchState(2);
			refreshMessageView();
			if (!reportPending) {
				hasNewMessage2 = false;
			} else {
				hasNewMessage2 = true;
				reportPending = false;
			}
			showGotoTip = false;
		}
	}

	public void sendFlowMessage(final Map<String, String> map) {
		final String name = ElvaSdk.getInstance().getUserInfo().getName();
		final String id = ElvaSdk.getInstance().getUserInfo().getUserId();
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ChatFragment.this.addHistoryMessage(name, id, map, 0);
				}
			});
		}
	}

	/**
	 * Always returns true, so the host never applies its own back handling; handleBack decides
	 * whether to close.
	 */
	@Override
	public boolean onBackPressed() {
		handleBack();
		return true;
	}

	/**
	 * Marks human chat as requested, so typed drafts are saved, and stores the unread count before
	 * SetFlagTask(3) starts on its own thread.
	 */
	public void startHumanChat() {
		showType = 3;
		showAlbumButton();
		humanRequested = true;
		PrefsStore.putInt("unreadCount", MqttChatHelper.countUnread(displayMessages, unreadBase));
		SetFlagTask setFlagTask = new SetFlagTask(3);
		new Thread(setFlagTask, "窗口一").start();
	}

	/**
	 * Maps a state to mode flags and reapplies the locale first. 0 is bot mode without FAQ. 1 is
	 * bot mode with FAQ, but with an active conversation it raises unread to at least 1 and
	 * continues as 3. 3 is bot mode with FAQ, the tip and a pending reply. 4 only enters transfer
	 * mode and returns early. Any other value, e.g. 2, is transfer mode with unread reset to 0.
	 * Example: switchState(1) with an active conversation and unread 0 sets unread to 1 and then
	 * runs updateTipForShowType(3).
	 */
	public void switchState(int state) {
		if (getActivity() != null) {
			ResourceUtil.setLocale(getActivity(), ChatUtils.normalizeLocaleForApp(ElvaSettings.getInstance().getLanguage()));
		}
		showState = state;
		if (state == 0) {
			showType = 0;
			transferMode = false;
			faqEnabled = false;
		} else if (state == 1) {
			showType = 0;
			if (ElvaSdk.getInstance().hasActiveConversation()) {
				if (ElvaSdk.getInstance().getUnread() == 0) {
					ElvaSdk.getInstance().setUnread(1);
				}
				switchState(3);
				return;
			}
			transferMode = false;
			faqEnabled = true;
		} else if (state == 3) {
			showType = 0;
			transferMode = false;
			faqEnabled = true;
			showGotoTip = true;
			hasPendingReply = true;
		} else {
			if (state == 4) {
				enterHumanModeAsync();
				return;
			}
			showType = 3;
			transferMode = true;
			faqEnabled = false;
			ElvaSdk.getInstance().setUnread(0);
		}
		updateTipForShowType(state);
	}

	/**
	 * Server path used when the local bot is not ready; when offline, nothing happens and the
	 * input keeps its text. For text, the input's contents replace the image argument and are
	 * recorded locally; for other types, nothing is recorded before the command is queued.
	 */
	public void sendImageOrText(String type, String image) {
		if (MqttChatHelper.checkConnectionState(getActivity())) {
			SessionInfo userInfo = ElvaSdk.getInstance().getUserInfo();
			Map<String, String> params = new HashMap<String, String>();

			String richMessage;
			if ("0".equals(type)) {
				if (inputEdit == null) {
					return;
				}
				image = inputEdit.getText().toString();
				inputEdit.setText("");
				if (faqAlertList != null) {
					faqAlertList.setVisibility(View.GONE);
				}
				faqQuestions.clear();
				faqAnswers.clear();
				richMessage = "0";
			} else {
				params.put("imgFlag", type);
				richMessage = type;
			}

			params.put("msg", image);
			if ("0".equals(type)) {
				addHistoryMessage(userInfo.getName(), userInfo.getUserId(), params, 0);
			}

			if (getActivity() != null) {
				ChatUtils.hideKeyboard(getActivity());
			}
			ChatMessageCommand messageRequest2 = new ChatMessageCommand(image, richMessage, false);
			BackgroundTasks.getInstance().startTask(messageRequest2);
		}
	}

	/**
	 * Adds only to the pending list sent at logout; it is never drawn.
	 */
	public void addHintMessage(Map<String, String> cParams) {
		final String name = ElvaSdk.getInstance().getUserInfo().getName();
		final String id = ElvaSdk.getInstance().getUserInfo().getUserId();
		pendingMessages.add(MessageUtils.buildMessage(name, id, cParams, 0));
	}

	/**
	 * Splits on a literal bar, which must be escaped because split takes a regex. Example: "a|b|c"
	 * gives three questions. A null or empty argument leaves the previous list untouched.
	 */
	public void setFaqOptions(String questions, String answers) {
		if (questions != null && !questions.equals("")) {
			String[] parts = questions.split("\\|");
			faqQuestions.clear();
			for (int i = 0; i < parts.length; i++) {
				faqQuestions.add(parts[i]);
			}
		}
		if (answers != null && !answers.equals("")) {
			String[] parts = answers.split("\\|");
			faqAnswers.clear();
			for (int i = 0; i < parts.length; i++) {
				faqAnswers.add(parts[i]);
			}
		}
	}

	/**
	 * Every display message still in status 1 is set to 2, and the media URL and extra are
	 * attached to each of them. If the screen was waiting and the conversation is not locked, it
	 * returns to bot mode via state 1 and shows the input again.
	 */
	public void onMessagesDelivered(String mediaUrl, String mediaExtra) {
		afterRelease = true;
		for (int i = 0; i < displayMessages.size(); i++) {
			ChatMessage2 message = displayMessages.get(i);
			if (1 == message.getStatus()) {
				message.setStatus(2);
				if (mediaUrl != null && !mediaUrl.equals("")) {
					message.setMediaFlag(1);
					message.setMediaUrl(mediaUrl);
					if (mediaExtra != null && !mediaExtra.equals("")) {
						message.setMediaExtra(mediaExtra);
					}
				}
			}
		}
		refreshMessageView();
		if (isWaiting && !ElvaSdk.getInstance().isConversationLocked()) {
			isWaiting = false;
			switchState(1);
			updateMessageAdapter();
			setInputVisible(true);
		}
	}

	/**
	 * A blank reply is ignored; otherwise the reply is shown through sendBotMessage with the
	 * current time as its timestamp.
	 */
	public void onEvaluateResult(String reply, String rateStore) {
		if (!MessageUtils.isBlank(reply)) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("msg", reply);
			params.put("timeStamp", String.valueOf(System.currentTimeMillis()));
			sendBotMessage(1, params);
		}
	}

	/**
	 * Matches messages by timestamp, so timeMillis must not be null; every matching message gets
	 * the ticket and like state.
	 */
	public void updateLikeState(String ticketId, String timeMillis, int isLike, String feedback) {
		for (ChatMessage2 message : displayMessages) {
			if (timeMillis.equals(message.getTimeStamp())) {
				message.setTicketId(ticketId);
				message.setCommentStatus(isLike);
			}
		}
		refreshMessageView();
	}

	public void onFeedbackSubmitted(String createTime) {
		for (ChatMessage2 message : displayMessages) {
			if (createTime != null && createTime.equals(message.getCreateTime())) {
				message.setCommentStatus(3);
			}
		}
		refreshMessageView();
	}

	/**
	 * true makes hasUserMessages ignore the messages already shown; false makes it count all of
	 * them.
	 */
	public void setEvaluated(boolean evaluated) {
		unreadBase = evaluated ? displayMessages.size() : 0;
	}

	/**
	 * Does not redraw, so the list keeps showing the old rows until the next refreshMessageView.
	 */
	public void clearDisplayMessages() {
		if (displayMessages != null) {
			displayMessages.clear();
		}
	}

	/**
	 * Keeps the caller's list itself, so later appends here also change that list.
	 */
	public void setDisplayMessages(ArrayList<ChatMessage2> list) {
		displayMessages = list;
		refreshMessageView();
	}

	/**
	 * Sends the text without showing it locally and clears the input; nothing happens when
	 * offline.
	 */
	public void sendRawText(String richMessage) {
		if (!MqttChatHelper.checkConnectionState(getActivity())) {
			return;
		}

		if (inputEdit == null) {
			return;
		}
		inputEdit.setText("");
		faqQuestions.clear();
		faqAnswers.clear();

		if (getActivity() != null) {
			ChatUtils.hideKeyboard(getActivity());
		}
		ChatMessageCommand messageRequest = new ChatMessageCommand(richMessage, "0", true);
		BackgroundTasks.getInstance().startTask(messageRequest);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK, so cancelled picks and failed recognitions are ignored.
		if (resultCode == -1) {
			if (requestCode == 1) {
				ChatUtils.checkStoragePermissionAndHandle(getActivity(), data, 3, requestCode, resultCode);
			} else if (requestCode == 2) {// 语音
				// Speech results are appended to the existing input, using only the first
				// candidate, and the cursor is moved to the end.
				final ArrayList<String> list = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				if (list != null && list.size() > 0) {
					StringBuffer stringBuffer = new StringBuffer(inputEdit
							.getText().toString());
					stringBuffer.append(list.get(0));
					inputEdit.setText(stringBuffer.toString());
					inputEdit.setSelection(stringBuffer.length());
				}
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The locale is set again because a configuration change can replace the app's locale.
		if (getActivity() != null) {
			ResourceUtil.setLocale(getActivity(), ChatUtils.normalizeLocaleForApp(ElvaSettings.getInstance().getLanguage()));
		}
	}

	/**
	 * Sets showType to 3 before enterHumanMode so that restoreDraft, which checks for 3, restores
	 * the draft.
	 */
	public void onConversationShowClick(View v) {
		showType = 3;
		enterHumanMode();
		MessageUtils.clearViewAnimation(v);
		faqAlertList.setVisibility(View.GONE);
		humanRequested = true;
		restoreDraft();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadArguments();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Hides the keyboard on any press that lands outside the focused edit text; the cast
		// assumes the host is an OPActivity.
		OPActivity.TouchListener listener = new OPActivity.TouchListener() {
			@Override
			public void onTouchEvent(MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN && getActivity() != null) {
					View touchOutsideView = getActivity().getCurrentFocus();
					if (ChatUtils.isTouchOutsideEditText(touchOutsideView, event)) {
						ChatUtils.hideKeyboard(getActivity());
					}
				}
			}
		};
		if (getActivity() != null) {
			((OPActivity) getActivity()).setTouchListener(listener);
		}

		// rootView is stored in onViewCreated, which runs the setup only once
		if (rootView == null) {
			return inflater.inflate(ResourceUtil.getResourceId(getActivity(), "layout", "ab_op_main_message"), container,
					false);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets process-wide state so that the next chat screen starts clean: unread, MQTT init,
		// reconnect, bot flags, chat-open, the lists and the three network codes. A type 2 logout
		// is queued as well.
		ElvaSdk.getInstance().setUnread(0);
		videoView.stopPlayback();
		ElvaMqttManager.initialized = false;
		MqttChatHelper.setAutoReconnect(false);
		AliceBotHelper.replying = false;
		LogoutCommand logout = new LogoutCommand(2, "", null, null);
		BackgroundTasks.getInstance().startTask(logout);
		ElvaSdk.getInstance().setChatOpen(false);
		historyMessages.clear();
		displayMessages.clear();
		messages.clear();
		pendingMessages.clear();
		MqttChatHelper.setCachedMsgs("");
		NetworkCheck.defaultNetCode ="0";
		NetworkCheck.sevenNetCode ="0";
		NetworkCheck.eightNetCode ="0";
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ElvaSdk.getInstance().setChatOpen(false);
		NetworkCheck.defaultNetCode ="0";
		NetworkCheck.sevenNetCode ="0";
		NetworkCheck.eightNetCode ="0";
	}

	@Override
	public void onPause() {
		// Unregisters the receiver from the application context, the same context it was
		// registered on in onResume; the two calls must stay paired.
		super.onPause();
		hideContentViews();
		if (getActivity() != null) {
			getActivity().getApplicationContext().unregisterReceiver(networkReceiver);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		hideContentViews();
		// Registers this fragment again on every resume, because exitAndSubmit and handleBack
		// clear the registration.
		ChatViewManager.setChatFragment(this);
		refreshFlowState();
		if (networkReceiver == null) {
			networkReceiver = new NetworkChangeReceiver();
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		if (getActivity() != null) {
			getActivity().getApplicationContext().registerReceiver(networkReceiver, filter);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Setup runs only the first time a view is created; the order matters because findViews
		// needs the activity and bindListeners needs the found views.
		if (this.rootView != null) {
			return;
		}

		this.rootView = view;
		initComponents();
		findViews();
		bindListeners();
		initShowType();
	}

	/**
	 * Shows the text locally in the bot list and passes it to the local bot, without touching the
	 * input field.
	 */
	public void sendLocalMessage(String userKey) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("msg", userKey);
		addHistoryMessage(ElvaSdk.getInstance().getUserInfo().getName(), ElvaSdk.getInstance().getUserInfo().getUserId(), params, 0);
		AliceBotHelper.sendMessage(userKey);
		faqQuestions.clear();
		faqAnswers.clear();
	}

	/**
	 * A back press first closes an open photo or video. In transfer mode while the robot flag is
	 * set, it returns to bot mode if hasNewMessage2 is set; otherwise it logs out with type 2 and
	 * closes. Every other case closes through exitAndSubmit with type 1.
	 */
	public void handleBack() {
		if (getActivity() != null) {
			if (!closeOverlayIfShown()) {
				return;
			}

			if (transferMode) {
				EvaluationPanel.resetState();
				if (ChatFlags.isShowingRobot) {
					isTransitioning = false;
					isWaiting = false;
					if (hasNewMessage2) {
						humanRequested = false;
						inputEdit.setText("");
						showType = 0;
						switchState(1);
						refreshMessagesIfVisible();
						setInputVisible(true);
						showGotoTip();
					} else {
						LogoutCommand logoutRequest = new LogoutCommand(2, "", null,
								MessageUtils.toNameJsonArray(historyMessages));
						BackgroundTasks.getInstance().startTask(logoutRequest);
						ChatViewManager.setChatFragment(null);
						getActivity().finish();
					}
					return;
				}
			}
			exitAndSubmit();
		}
	}

	/**
	 * Returns false when it consumed the back press by closing an overlay, and true when there was
	 * nothing to close.
	 */
	private boolean closeOverlayIfShown() {
		if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
			if (videoView.isPlaying()) {
				videoView.stopPlayback();
			}
			hideContentViews();
			return false;
		}
		if (photoView != null && photoView.getVisibility() == View.VISIBLE) {
			hideContentViews();
			return false;
		}
		return true;
	}

	/**
	 * Removes only the first message with this timestamp; returning right after the removal keeps
	 * the loop from running on with the old size. It then redraws and rechecks the red dot.
	 */
	public void removeMessage(String timeStamp) {
		if (displayMessages != null && displayMessages.size() > 0 && !MessageUtils.isBlank(timeStamp)) {
			int size = displayMessages.size();
			for (int i = 0; i < size; i++) {
				ChatMessage2 message = displayMessages.get(i);
				if (message != null) {
					String messageTime = message.getTimeStamp();
					if (!MessageUtils.isBlank(messageTime) && messageTime.equals(timeStamp)) {
						displayMessages.remove(i);
						refreshMessageView();
						checkNewMessages();
						return;
					}
				}
			}
		}
	}

	public ArrayList<ChatMessage2> getDisplayMessages() {
		return displayMessages;
	}

	/**
	 * Sends when connected and records the text in the bot list; the input is cleared on the UI
	 * thread because this may be called from elsewhere.
	 */
	public void sendTextWithServer(String msg) {
		if (!MqttChatHelper.checkConnectionState(getActivity())) {
			return;
		}
		Map<String, String> cParams = new HashMap<String, String>();
		cParams.put("msg", msg);
		addHistoryMessage(ElvaSdk.getInstance().getUserInfo().getName(), ElvaSdk.getInstance().getUserInfo().getUserId(), cParams, 0);
		ChatMessageCommand messageRequest3 = new ChatMessageCommand(msg, "0", false);
		BackgroundTasks.getInstance().startTask(messageRequest3);
		clearInputOnUi();
		faqQuestions.clear();
		faqAnswers.clear();
	}

	private void clearInputOnUi() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						inputEdit.setText("");
						faqAlertList.setVisibility(View.GONE);
						faqSuggestions.clear();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * The id is compared with message timestamps, not message ids; nothing is redrawn when the bot
	 * list is empty.
	 */
	public void markMessageRead(final String messageId) {
		if (!MessageUtils.isBlank(messageId)) {
			if (messages != null && messages.size() > 0) {
				for (int i = 0; i < messages.size(); i++) {
					ChatMessage2 message = messages.get(i);
					if (messageId.equals(message.getTimeStamp())) {
						message.setRead(true);
					}
				}
				refreshMessagesIfVisible();
			}
		}
	}

	/**
	 * The tip is shown only when botState is true, the screen is not in state 2 and MQTT is
	 * initialized.
	 */
	public void updateBotTipVisibility(final boolean botState) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						if (botState && showState != 2 && ElvaMqttManager.initialized) {
							showGotoTip();
						} else {
							hideConversationTip();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	public void setFaqButtonVisible(final boolean state) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						if (state) {
							faqButton.setVisibility(View.VISIBLE);
						} else {
							faqButton.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * The tip requires humanState and MQTT init, plus a pending reply or the feature flag, and
	 * never shows in transfer mode.
	 */
	public void updateHumanTipVisibility(final boolean humanState) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						if (humanState && ElvaMqttManager.initialized) {
							if (hasPendingReply && !transferMode) {
								showGotoTip();
							} else if (MessageUtils.isFeatureEnabled() && !transferMode) {
								showGotoTip();
							} else {
								hideConversationTip();
							}
						} else {
							hideConversationTip();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * Showing the input brings back the album button only in transfer mode; hiding it also hides
	 * the keyboard and the album button.
	 */
	public void setInputVisible(final boolean visible) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (visible) {
						if (transferMode) {
							showAlbumButton();
						} else {
							hideAlbumButton();
						}
						if (inputEdit.getVisibility() != View.VISIBLE) {
							inputEdit.setVisibility(View.VISIBLE);
						}
						if (sendButton.getVisibility() != View.VISIBLE) {
							sendButton.setVisibility(View.VISIBLE);
						}
					} else {
						ChatUtils.hideKeyboard(getActivity());
						if (inputEdit.getVisibility() != View.GONE) {
							inputEdit.setVisibility(View.GONE);
						}
						hideAlbumButton();
						if (sendButton.getVisibility() != View.GONE) {
							sendButton.setVisibility(View.GONE);
						}
					}
				}
			});
		}
	}
}
