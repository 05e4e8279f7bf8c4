/*
 * Shows a support page in a web view, taking its title and URL from the intent's extras "title"
 * and "url", and hands the page's downloads to FileDownloadListener. On create and on each resume
 * it registers itself with ChatViewManager as the current activity. On resume it also refreshes
 * the unread dot from ElvaSdk's unread count.
 */
package com.miraro.chatbot;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.miraro.chatbot.core.ElvaSdk;
import com.miraro.chatbot.network.FileDownloadListener;
import com.miraro.chatbot.network.ResourceUtil;
import com.miraro.chatbot.view.ChatViewManager;

/** The support web screen: an FAQ or help page (extras "url" and "title") in a web view. */
public class WebViewActivity extends Activity {
    /** 2 once the player has rated the conversation (set by the chat). */
    public static int evaluateState;

    private View unreadDot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChatViewManager.setCurrentActivity(this);
        setContentView(ResourceUtil.getResourceId(this, "layout", "ab_webview_main"));
        TextView title = (TextView) findViewById(ResourceUtil.getResourceId(this, "id", "tv_webview_title"));
        unreadDot = findViewById(ResourceUtil.getResourceId(this, "id", "iv_webview_reddot_alert"));
        WebView webView = (WebView) findViewById(ResourceUtil.getResourceId(this, "id", "wv_webview"));
        title.setText(getIntent().getStringExtra("title"));
        // A plain WebViewClient keeps links opened inside this web view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new FileDownloadListener(this));
        String url = getIntent().getStringExtra("url");
        // Without a url extra the page stays blank and only the title shows.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatViewManager.setCurrentActivity(this);
        refreshUnread();
    }

    /** The red dot shows while agent messages are unread. */
    public void refreshUnread() {
        // Posted to the UI thread so it can also be called from other threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                unreadDot.setVisibility(ElvaSdk.getInstance().getUnread() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
