/*
 * Provides a transparent, vertically centred progress dialog that touches outside it cannot
 * cancel. Pressing back while it shows dismisses it and also finishes the activity that
 * ChatViewManager reports as current, so backing out of a load closes that screen too.
 */
package com.miraro.chatbot.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.miraro.chatbot.network.ResourceUtil;
import com.miraro.chatbot.view.ChatViewManager;

public class LoadingDialog extends Dialog {
    private Context context;

    public LoadingDialog(Context context) {
        // Uses the style named WinDialog, resolved by name through ResourceUtil.
        this(context, ResourceUtil.getStyleId(context, "WinDialog"));
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        View loadingView = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "ab_progress_loading_view"), null);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setGravity(Gravity.CENTER_VERTICAL);
        }
        setCanceledOnTouchOutside(false);
        setContentView(loadingView);
    }

    /**
     * msg is not displayed; the dialog shows only its inflated layout.
     */
    public void showLoading(String msg) {
        show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            LoadingDialog.this.dismiss();
            Activity chatMainActivity = ChatViewManager.getCurrentActivity();
            if(chatMainActivity!=null){
                chatMainActivity.finish();
            }
        }

        // The event still reaches the base handler after the custom back handling.
        return super.onKeyDown(keyCode, event);
    }
}
