/*
 * Shows one FeedbackDialog at a time and applies show and cancelable changes through a static
 * Handler. Because that Handler is built when the class is first initialized, the changes run on
 * that thread's looper rather than on the caller's thread. showDialog replaces the dialog and
 * posts a show message; postCancelable posts a Boolean, which showResult receives only while the
 * dialog is showing.
 */
package com.miraro.chatbot.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.miraro.chatbot.dialog.FeedbackDialog;
import com.miraro.chatbot.model.ChatMessage2;

public class LoadingDialogManager {

	private static LoadingDialogManager instance = null;
	private static final int MSG_SHOW = 0;
	private static final int MSG_CHANGE_CANCELABLE = 4;

	private FeedbackDialog dialog;

	private LoadingDialogManager() {
	}

	public static LoadingDialogManager getInstance() {
		if (instance == null) {
			instance = new LoadingDialogManager();
		}
		return instance;
	}

	public void dismissDialog() {
		if (null != dialog && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private void setDialogCancelable(boolean cancelable) {
		if (null != dialog && dialog.isShowing()) {
			dialog.showResult(cancelable);
		}
	}

	private void showDialogIfHidden() {
		if (null != dialog && !dialog.isShowing()) {
			dialog.showFeedback();
		}
	}

	/**
	 * 显示dialog
	 */
	public void showDialog(Activity activity, String str, ChatMessage2 recMsg) {
		// The old dialog is dismissed before the field is replaced, so it is not left open once
		// the new one is stored.
		dismissDialog();
		dialog = new FeedbackDialog(activity, str, recMsg);
		Message m = Message.obtain();
		m.what = MSG_SHOW;
		handler.sendMessage(m);
	}

	public void postCancelable(boolean cancelable) {
		Message m = Message.obtain();
		m.what = MSG_CHANGE_CANCELABLE;
		m.obj = cancelable;
		handler.sendMessage(m);
	}

	private static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SHOW:
				getInstance().showDialogIfHidden();
				break;
			case MSG_CHANGE_CANCELABLE:
				getInstance().setDialogCancelable((Boolean) msg.obj);
				break;
			}
		}
	};
}
