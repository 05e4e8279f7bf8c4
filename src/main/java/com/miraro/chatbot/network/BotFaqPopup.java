/*
 * Shows an FAQ answer or a web page in a WebView inside a full-screen PopupWindow placed over a
 * static anchor view. setup() runs a fixed sequence: initViews resolves the activity and inflates
 * the layout, configureWebView and configureWebSettings prepare the WebView, loadContent picks a
 * source from the static url, htmlData, faqId and loadMode fields, applyNotchLayout sets cutout
 * margins, and showPopup displays the window. Dismissing the popup tears the WebView down through
 * clearWebView, which also resets the singleton so the next getInstance builds a fresh object.
 * Custom views the page asks to show full-screen go into a black overlay on the window's decor
 * view.
 */
package com.miraro.chatbot.network;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miraro.chatbot.message.FaqDetail;
import com.miraro.chatbot.lang.FaqRepository;
import com.miraro.chatbot.lang.OperationRepository;
import com.miraro.chatbot.mqtt.ElvaMqttManager;
import com.miraro.chatbot.view.ChatViewManager;

public class BotFaqPopup {

	private Activity activity;
	/**
	 * Static; showPopup positions the window from this view's screen location, and
	 * onOrientationChanged skips the rebuild when it is null.
	 */
	private static View anchorView;
	private static String faqId;
	/**
	 * Chooses which statistics report initViews sends for faqId: values 1 to 4 each map to one
	 * report call, any other value sends none.
	 */
	private static int actionType;
	private static BotFaqPopup instance;
	private static PopupWindow popupWindow;
	private static final FrameLayout.LayoutParams fullLayoutParams =
			new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

	/**
	 * A value of 1 makes postOrLoadUrl POST htmlData to url; any other value does a plain load
	 * after a network check.
	 */
	private static int loadMode;

	/**
	 * Local FAQ source, used by loadFaq unless the source marker is "FromOP", which selects
	 * remoteFaqLoader instead.
	 */
	private FaqRepository faqLoader;

	private OperationRepository remoteFaqLoader;

	/**
	 * Overlay state for page-requested full-screen views; customView being non-null is how
	 * hideCustomView knows an overlay is showing.
	 */
	private FrameLayout customViewContainer;
	private View customView;
	private WebChromeClient.CustomViewCallback customViewCallback;
	

	private static String url = "";
	/**
	 * Depending on the loadContent branch, htmlData holds inline HTML, POST data, or the "FromOP"
	 * source marker.
	 */
	private static String htmlData = "";

	private LinearLayout contentView;
	private static RelativeLayout rootLayout;
	private RelativeLayout webContainer;
	private RelativeLayout webViewContainer;
	private LinearLayout closeButton;
	private LinearLayout netErrorLayout;
	private TextView retryText;
	private WebView webView;
	private ProgressBar progressBar;
	/**
	 * Static and set by applyNotchLayout, so onOrientationChanged can reapply the same margins;
	 * cutoutType 0 is the generic API 28 cutout path and 1 to 4 each match one device brand
	 * string.
	 */
	private static boolean hasNotch = false;
	private static int cutoutType;


	/**
	 * Converts the display's rotation constant to degrees; a null activity counts as portrait (0).
	 */
	private static int getRotationDegrees(Activity activity) {
		if(null == activity) return 0;
		switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
			case Surface.ROTATION_90:
				return 90;
			case Surface.ROTATION_180:
				return 180;
			case Surface.ROTATION_270:
				return 270;
			default:
				return 0;
		}
	}

	/**
	 * 竖屏有刘海屏时清除左右及顶部边距
	 */
	private static void applyPortraitMargins(Boolean hasNotch, int cutoutType, ViewGroup target) {
		if (!hasNotch) return;
		// This covers every cutoutType applyNotchLayout assigns, so in portrait any detected notch
		// clears the top and side margins.
		if (cutoutType == 0 ||
				cutoutType == 1 ||
				cutoutType == 2 ||
				cutoutType == 3 ||
				cutoutType == 4) {
			// The cast requires target's layout params to be LinearLayout.LayoutParams, otherwise
			// it throws ClassCastException.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) target.getLayoutParams();
			params.topMargin = 0;
			params.leftMargin = 0;
			params.rightMargin = 0;
			target.setLayoutParams(params);
		}
	}

	/**
	 * 横屏有刘海屏适配仅简单向内平移安全区域宽度
	 */
	private static void applyLandscapeMargins(Activity activity, Boolean hasNotch, int cutoutType, ViewGroup adjustedView) {
		if (!hasNotch) return;

		// Each case sets equal or fixed side insets and zeroes top and bottom; a cutoutType
		// outside 0 to 4 leaves the margins as they were.
		switch (cutoutType) {
			case 1: // vivo
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) adjustedView.getLayoutParams();
				// Left margin is 32dp converted to pixels, while the right margin is a raw 120
				// pixels.
				int sideMargin = DisplayUtils.dip2px(activity, 32.0F);
				params.leftMargin = sideMargin;
				params.rightMargin = 120;
				params.topMargin = 0;
				params.bottomMargin = 0;
				adjustedView.setLayoutParams(params);
				break;

			case 2: // HUAWEI / HONOR
				// Index 1 of the size array from NotchScreenHelper becomes both side margins.
				int[] huaweiNotchSize = NotchScreenHelper.getHuaweiNotchSize(activity);
				LinearLayout.LayoutParams huaweiParams = (LinearLayout.LayoutParams) adjustedView.getLayoutParams();
				huaweiParams.leftMargin = huaweiNotchSize[1];
				huaweiParams.rightMargin = huaweiNotchSize[1];
				huaweiParams.topMargin = 0;
				huaweiParams.bottomMargin = 0;
				adjustedView.setLayoutParams(huaweiParams);
				break;

			case 3: // OPPO
				LinearLayout.LayoutParams oppoParams = (LinearLayout.LayoutParams) adjustedView.getLayoutParams();
				oppoParams.leftMargin = 80;
				oppoParams.rightMargin = 80;
				oppoParams.topMargin = 0;
				oppoParams.bottomMargin = 0;
				adjustedView.setLayoutParams(oppoParams);
				break;

			case 4: // Xiaomi
				// The status bar height is reused as the inset on both sides.
				int statusBarHeight = NotchScreenHelper.getStatusBarHeight(activity);
				LinearLayout.LayoutParams xiaomiParams = (LinearLayout.LayoutParams) adjustedView.getLayoutParams();
				xiaomiParams.leftMargin = statusBarHeight;
				xiaomiParams.rightMargin = statusBarHeight;
				xiaomiParams.topMargin = 0;
				xiaomiParams.bottomMargin = 0;
				adjustedView.setLayoutParams(xiaomiParams);
				break;

			case 0: // Android P display cutout
				int[] cutoutSize = NotchScreenHelper.getCutoutSize(activity);
				LinearLayout.LayoutParams androidPParams = (LinearLayout.LayoutParams) adjustedView.getLayoutParams();
				androidPParams.leftMargin = cutoutSize[1];
				androidPParams.rightMargin = cutoutSize[1];
				androidPParams.topMargin = 0;
				androidPParams.bottomMargin = 0;
				adjustedView.setLayoutParams(androidPParams);
				break;
		}
	}

	/**
	 * A 180-degree rotation matches neither branch, so no margins are changed in that case.
	 */
	private static void applyMargins(Activity activity, Boolean hasNotch, int cutoutType, ViewGroup adjustedView) {
		if (0 == getRotationDegrees(activity)) {
			applyPortraitMargins(hasNotch, cutoutType, adjustedView);
		} else if (90 == getRotationDegrees(activity) || 270 == getRotationDegrees(activity)){
			applyLandscapeMargins(activity, hasNotch, cutoutType, adjustedView);
		}
	}

	/**
	 * Deletes the WebView databases even when webView is already null, then hides any full-screen
	 * overlay before destroy, since hideCustomView calls webView.setVisibility; instance is reset
	 * only when a live WebView was torn down.
	 */
	private void clearWebView() {
		try {
			activity.deleteDatabase("webview.db");
			activity.deleteDatabase("webviewCache.db");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (webView != null) {
			hideCustomView();
			webView.clearSslPreferences();
			webView.clearDisappearingChildren();
			webView.clearAnimation();
			webView.clearView();
			webView.clearHistory();
			webView.clearCache(true);
			webView.clearFormData();
			webView.removeAllViews();
			webView.freeMemory();
			webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			webView.destroy();
			webView = null;
			instance = null;
		}
	}

	/**
	 * Lazily creates the single popup object; clearWebView sets instance back to null after a
	 * teardown.
	 */
	public static BotFaqPopup getInstance() {
		if (instance == null) {
			instance = new BotFaqPopup();
		}
		return instance;
	}

	/**
	 * Adds a touch-blocking container holding the page's view to the decor view, and keeps the
	 * view and callback so hideCustomView can remove it and notify the WebView.
	 */
	private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
		customViewContainer = new BlockingFrameLayout(activity);
		customViewContainer.addView(view, fullLayoutParams);
		decor.addView(customViewContainer, fullLayoutParams);

		customView = view;
		customViewCallback = callback;
	}

	/**
	 * Returning true from onTouchEvent claims touches its children leave unhandled, so they do not
	 * reach the views beneath the overlay.
	 */
	static class BlockingFrameLayout extends FrameLayout {
		public BlockingFrameLayout(Context context) {
			super(context);
			setBackgroundColor(context.getResources().getColor(android.R.color.black));
		}

		@Override
		public boolean onTouchEvent(MotionEvent motionEvent) {
			return true;
		}
	}

	private class FaqChromeClient extends WebChromeClient {

		@Override
		public void onHideCustomView() {
			hideCustomView();
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Progress of 60 or more hides the bar, anything lower shows it; the early returns
			// skip setting a visibility the bar already has.
			if (60 <= newProgress) {
				if (View.GONE == progressBar.getVisibility()) return;
				progressBar.setVisibility(View.GONE);
			} else {
				if (View.VISIBLE == progressBar.getVisibility()) return;
				progressBar.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			showCustomView(view, callback);
		}
	}

	/**
	 * Order matters: the overlay is removed and the fields cleared before onCustomViewHidden tells
	 * the WebView to restore its own view.
	 */
	private void hideCustomView() {
		if (customView == null) {
			return;
		}

		FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
		decor.removeView(customViewContainer);
		customViewContainer = null;
		customView = null;
		customViewCallback.onCustomViewHidden();
		webView.setVisibility(View.VISIBLE);
	}

	/**
	 * initViews must run first because every later step uses the views and activity it assigns;
	 * showPopup comes last so the content is already loading and margins applied when the window
	 * appears.
	 */
	private void setup() {
		initViews();
		configureWebView();
		configureWebSettings();
		loadContent();
		applyNotchLayout();
		showPopup();
	}

	private void configureWebView() {
		webView.setWebChromeClient(new FaqChromeClient());
		webView.setDownloadListener(new FileDownloadListener(activity));
		webView.requestFocus();
		webView.setBackgroundColor(Color.WHITE);

		if (progressBar.getVisibility() != View.GONE) {
			progressBar.setVisibility(View.GONE);
		}

		// Each navigation is first handed to MqttChatHelper.handleRobotResult, then loaded
		// explicitly in this same WebView; returning true stops the default handling.
		WebViewClient webViewClient = new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				MqttChatHelper.handleRobotResult(url);
				webView.loadUrl(url);
				return true;
			}
		};
		webView.setWebViewClient(webViewClient);
	}

	private void configureWebSettings() {
		WebSettings webSettings = webView.getSettings();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		// Pages are always fetched fresh; the app cache path is set twice below and the later
		// cache-directory path is the one left in effect.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setGeolocationEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportZoom(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setUserAgentString(webSettings.getUserAgentString() + "Rong/2.0");
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setBlockNetworkImage(false);

		webSettings.setAppCacheEnabled(true);
		webSettings.setAppCachePath(activity.getDir("cache", Context.MODE_PRIVATE).getPath());
		webSettings.setAllowFileAccess(false);
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
		webSettings.setAppCachePath(activity.getCacheDir().getAbsolutePath());
		webSettings.setAppCacheEnabled(true);
		webSettings.setDatabaseEnabled(true);//开启数据库缓存
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
		// An explicit database path is set only below KitKat.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
			webSettings.setDatabasePath("/data/data/" + activity.getPackageName() + "/databases/");
		}
	}

	private void loadContent() {
		// Branch order: inline HTML wins when url is blank and htmlData is real content, even if
		// faqId is set; then faqId; then url with htmlData; else a plain load of url. Example: url
		// "", htmlData "FromOP", faqId "12" goes to loadFaq("12", "FromOP"), which reads the
		// remote repository.
		if (MessageUtils.isBlank(url) && !MessageUtils.isBlank(htmlData) && !"FromOP".equals(htmlData)) {
			webView.loadDataWithBaseURL(null, htmlData.replace("height:500px", "height:0"), "text/html", "utf-8", null);
			return;
		} else if (!MessageUtils.isBlank(faqId)) {
			// htmlData is passed as the source marker, or an empty string when blank, so loadFaq
			// picks the local repository unless it is "FromOP".
			String faqUrl = !MessageUtils.isBlank(htmlData) ? htmlData : "";
			loadFaq(faqId, faqUrl);
		} else if (!MessageUtils.isBlank(url) && !MessageUtils.isBlank(htmlData)) {
			postOrLoadUrl(url, htmlData, loadMode);
		} else {
			postOrLoadUrl(url, "", 0);
		}
	}

	private void initViews() {
		// Prefers the activity of the current chat view, falling back to ChatViewManager's own
		// activity.
		activity = ChatViewManager.getCurrentChatView() != null
			? ChatViewManager.getCurrentChatView().getActivity()
			: ChatViewManager.getActivity();
		ResourceUtil.clearResourceCache();
		// Integer.valueOf throws NumberFormatException when faqId is not numeric, which aborts
		// setup before any view is inflated.
		if (!MessageUtils.isBlank(faqId)) {
			if(actionType == 2){
				StatisticsReporter.reportFaqRead(Integer.valueOf(faqId), 1, 2);
			}else if(actionType == 3){
				StatisticsReporter.reportFaqRead(Integer.valueOf(faqId),2, 0);
			}else if(actionType == 1){
				StatisticsReporter.reportFaqRead(Integer.valueOf(faqId),1, 1);
			}else if(actionType == 4){
				StatisticsReporter.reportPublishRead(Integer.valueOf(faqId),1, 2);
			}
		}
		faqLoader = new FaqRepository();
		remoteFaqLoader = new OperationRepository();
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		contentView = (LinearLayout) LayoutInflater.
				from(activity).inflate(ResourceUtil.getLayoutId(activity, "ab_bot_faq_webview"), null);
		rootLayout = (RelativeLayout) contentView.findViewById(
				ResourceUtil.getResourceId(activity, "id", "rl_bot_faq_web_layout"));
		closeButton = (LinearLayout) contentView.findViewById(
				ResourceUtil.getResourceId(activity, "id", "ll_bot_faq_web_close"));
		netErrorLayout = (LinearLayout) contentView.findViewById(
				ResourceUtil.getResourceId(activity, "id", "ll_bot_faq_web_net_err"));
		retryText = (TextView) contentView.findViewById(
				ResourceUtil.getResourceId(activity, "id", "tv_bot_faq_web_net_retry"));
		webContainer = (RelativeLayout) contentView.findViewById(
				ResourceUtil.getResourceId(activity, "id", "rl_bot_faq_web"));
		webViewContainer = (RelativeLayout) contentView.findViewById(
				ResourceUtil.getResourceId(activity, "id", "rl_bot_faq_webview"));
		webView = (WebView) contentView.findViewById(
				ResourceUtil.getResourceId(activity, "id", "ab_bot_faq_web_main"));
		progressBar = (ProgressBar) contentView.findViewById(
				ResourceUtil.getResourceId(activity, "id", "ab_bot_faq_progressbar"));
		retryText.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
                retry();
			}
		});
		// Sizes and bottom-aligns the web container, which needs webContainer assigned just above.
		layoutWebContainer();
	}

	private void applyNotchLayout() {
		// Brands are matched exactly and case-sensitively; for an unmatched brand below API 28,
		// hasNotch and cutoutType keep their earlier static values, initially false and 0.
		String brand = NotchScreenHelper.getBrand();
		if ("vivo".equals(brand)) {
			cutoutType = 1;
			hasNotch = NotchScreenHelper.hasFtNotch(activity);
		} else if ("HUAWEI".equals(brand) || "HONOR".equals(brand)) {
			cutoutType = 2;
			hasNotch = NotchScreenHelper.hasHuaweiNotch(activity);
		} else if ("OPPO".equals(brand)) {
			cutoutType = 3;
			hasNotch = NotchScreenHelper.hasOppoNotch(activity);
		} else if ("Xiaomi".equals(brand)) {
			cutoutType = 4;
			hasNotch = NotchScreenHelper.hasMiuiNotch(activity);
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				cutoutType = 0;
				hasNotch = NotchScreenHelper.hasDisplayCutout(activity);
			}
		}

		applyMargins(activity, hasNotch, cutoutType, rootLayout);
	}

	/**
	 * Without a network, only a toast is shown and the error layout stays; otherwise it switches
	 * back to the web view and reruns the whole loadContent branch choice.
	 */
	private void retry() {
		if (!MqttChatHelper.isNetworkAvailable(activity)) {
			Toast.makeText(activity, activity.getString(ResourceUtil.getResourceId(activity, "string", "ab_net_desc")), Toast.LENGTH_SHORT).show();
			return;
		}
		hideNetError();
		loadContent();
	}

	private void showNetError() {
		netErrorLayout.setVisibility(View.VISIBLE);
		webViewContainer.setVisibility(View.GONE);
	}

	private void hideNetError() {
		netErrorLayout.setVisibility(View.GONE);
		webViewContainer.setVisibility(View.VISIBLE);
	}

	private void layoutWebContainer() {
		// The container takes 70% of screen height in portrait and 60% in landscape; for example a
		// 2000 px portrait screen gives 1400 px.
		int contentHeight = DisplayUtils.getScreenHeight(activity);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.height = (int) (contentHeight * (DisplayUtils.isLandscape(activity) ? 0.6 : 0.7));
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		webContainer.setLayoutParams(layoutParams);
	}

	private void loadFaq(String key, String url) {
		// The url argument must be non-null, since equals is called on it.
		FaqDetail result = !url.equals("FromOP") ? faqLoader.getItemByKey(key) : remoteFaqLoader.getItem(key);
		loadFaqContent(result);
	}

	private void loadFaqContent(FaqDetail result) {
		// A FaqDetail's url field holds HTML that is rendered inline; without it, the static url
		// field is loaded, or a FAQ URL built from faqId when that is blank.
		if (null != result && !TextUtils.isEmpty(result.getUrl())) {
			webView.loadDataWithBaseURL(null, result.getUrl().replace("height:500px", "height:0"), "text/html", "utf-8", null);
			return;
		}
		String postDataStr = "";
		String realUrl = !MessageUtils.isBlank(url) ? url : ElvaMqttManager.buildFaqUrl(faqId);
		postOrLoadUrl(realUrl, postDataStr, 0);
	}

	private void postOrLoadUrl(final String url, final String postDataStr, final int loadMode) {
		// Runs on the UI thread; loadMode 1 posts htmlData's bytes without a network check, while
		// other modes show the error layout when offline.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (1 == loadMode) {
					webView.postUrl(url, postDataStr.getBytes());
				} else {
					if (!MqttChatHelper.isNetworkAvailable(activity)) {
						showNetError();
						return;
					}
					hideNetError();
					webView.loadUrl(url);
				}
			}
		});
	}

	private void showPopup() {
		// The popup covers the full display size, and the y offset is the negative of the anchor's
		// on-screen top.
		popupWindow = new PopupWindow(anchorView,
				activity.getWindowManager().getDefaultDisplay().getWidth(),
				activity.getWindowManager().getDefaultDisplay().getHeight());
		// A non-null background is what lets outside touches dismiss the popup on older platform
		// versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(contentView);
		int[] pos = new int[2];
		anchorView.getLocationOnScreen(pos);
		popupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.BOTTOM, 0, -pos[1]);
		// A close click dismisses, which fires this listener and runs clearWebView, then runs
		// clearWebView again; that second call finds webView null and only deletes the databases.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				if (popupWindow != null) {
					popupWindow.dismiss();
					clearWebView();
				}
			}
		});
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow != null) {
					popupWindow.dismiss();
					clearWebView();
				}
			}
		});
	}

	/**
	 * Dismissing here triggers clearWebView through the dismiss listener, then setup rebuilds
	 * every view in this same object for the new orientation and margins are applied once more.
	 */
	public void onOrientationChanged() {
		if (null != popupWindow && popupWindow.isShowing()) {
			popupWindow.dismiss();
			if (null != anchorView) {
				setup();
				applyMargins(activity, hasNotch, cutoutType, rootLayout);
			}
		}
	}
}
