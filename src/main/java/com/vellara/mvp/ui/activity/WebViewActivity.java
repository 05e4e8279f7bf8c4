/*
 * Shows a web page whose address arrives as an Intent extra, inside a WebView built in code rather
 * than taken from the layout. Setup runs in a(Bundle): initWebView creates and configures the view
 * and attaches both clients, then the link is loaded. The chrome client drives the loading overlay
 * from the page's progress and copies the page title into the activity title. Back presses walk
 * the page history before leaving. onDestroy tears the WebView down and clears the field, which is
 * why other methods check it for null.
 */
package com.vellara.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import app.channel.ChannelSubView;

import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.WebViewPresenter;

import timber.log.Timber;

public class WebViewActivity extends f_2<WebViewPresenter> implements ChannelSubView {

    @BindView(R.id.layoutWebViewContainer)
    FrameLayout layoutWebViewContainer;

    @BindView(R.id.layoutLoading)
    View layoutLoading;

    @BindView(R.id.pbWebView)
    ProgressBar pbWebView;

    public WebView webView;

    public WebSettings webSettings;

    /**
     * The link travels under "extra_link" and is read back in a(Bundle); a null or empty link
     * opens the screen without loading anything.
     */
    public static void start(Context context, String link) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("extra_link", link);
        context.startActivity(intent);
    }

    @Override
    public int b(Bundle bundle) {
        return R.layout.activity_webview;
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // initWebView must come first, since webView stays null until it runs and loadUrl would
        // fail without it.
        initWebView();
        String url = getIntent().getStringExtra("extra_link");
        Timber.d("MBCOMICS:webView url = " + url);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Consumes back presses while the page has history, so the activity only closes once the
        // WebView is at its first page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The current page is replaced with an empty document and the history cleared, then
            // the view is detached from its container before destroy() so no view tree still holds
            // it.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Nulling the field makes the null checks elsewhere treat the view as gone.
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Only logs page start and finish; the other overrides defer to the default behaviour, and
     * with a client set the default keeps link clicks loading inside this WebView.
     */
    WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Timber.d("===========   page finish url:" + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Timber.d("===========   page start url:" + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Timber.d("WebView: newProgress = " + newProgress);
            showProgress(newProgress);
            if (newProgress == 100) {
                hideLoading();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Timber.d("========================WebView: title = " + title);
            // Replaces the activity title with the page's title each time one is received.
            setTitle(title);
        }
    };

    public void initWebView(){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context so the WebView keeps no reference to this activity;
        // index 0 puts it beneath any other children of the container, so they draw over it.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(params);
        layoutWebViewContainer.addView(webView, 0);

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // All three zoom settings are off, so neither pinch zoom nor the on-screen zoom buttons
        // are available.
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);

        // 开启dom storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启 Application Caches 功能
        webSettings.setAppCacheMaxSize(1024*1024*8);
        // The cache limit set just above is 1024*1024*8 = 8,388,608 bytes (8 MiB), stored under
        // the app's private cache directory.
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);

        // setMixedContentMode only exists from API 21, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= 21) {
            // HTTPS 页面只允许加载 HTTP 图片等被动资源，不加载 HTTP 脚本和框架
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }


    /**
     * Both overlay helpers tolerate null views because progress callbacks can still arrive after
     * the bound views are cleared.
     */
    public void hideLoading(){
        if(layoutLoading == null){return;}
        layoutLoading.setVisibility(View.GONE);
    }

    private void showProgress(int newProgress){
        if(layoutLoading != null && pbWebView != null) {
            layoutLoading.setVisibility(View.VISIBLE);
            pbWebView.setProgress(newProgress);
        }
    }

    @Override
    public void M() {
        g_2.a(this);
    }

    @Override
    public void J() {
        g_2.b(this);
    }

    @Override
    public void W() {
        g_2.c(this);
    }

    @Override
    public void g(String message) {
    }
}
