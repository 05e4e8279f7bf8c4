/*
 * Shows a dialog where the user types feedback on one answer and submits it. initView inflates the
 * layout by resource name, wires both buttons and a text watcher, and sizes the window to a
 * fraction of the screen. The watcher keeps the submit button enabled only while the input is
 * non-blank. Submitting starts FeedbackSubmitTask on a new thread with the session id, the text
 * and the message. showResult then shows a success or failure toast and, on success, notifies the
 * chat activity and fragment with the message's create time.
 */
package com.miraro.chatbot.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.miraro.chatbot.core.LoadingDialogManager;
import com.miraro.chatbot.model.ChatMessage2;
import com.miraro.chatbot.network.DisplayUtils;
import com.miraro.chatbot.network.MessageUtils;
import com.miraro.chatbot.network.ResourceUtil;
import com.miraro.chatbot.view.ChatViewManager;

public class FeedbackDialog extends Dialog implements View.OnClickListener {

    /**
     * The constructor's context; initView casts it to Activity, so it must be one.
     */
    private Context context;
    private TextView noView;
    private TextView yesView;

    private ChatMessage2 faqItem;
    private EditText feedbackInput;
    private String sessionId;

    public FeedbackDialog(Context context,String sessionId,ChatMessage2 faqItem) {
        super(context);
        this.context = context;
        this.sessionId = sessionId;
        this.faqItem = faqItem;
        // initView must run first because it is where yesView gets set; the initial empty text
        // then leaves submit disabled.
        initView();
        this.updateSubmitState("");
    }

    /**
     * 提交按钮状态根据输入框内容更新
     *
     * @param content
     */
    private void updateSubmitState(String content) {
        // A disabled background uses alpha 80 of 255, about a third visible, against full 255 when
        // enabled.
        if (!MessageUtils.isBlank(content)) {
            yesView.setEnabled(true);
            yesView.setTextColor(Color.BLACK);
            yesView.getBackground().setAlpha(255);
        } else {
            yesView.setEnabled(false);
            yesView.setTextColor(Color.GRAY);
            yesView.getBackground().setAlpha(80);
        }
    }

    private void initView() {
        // Views are looked up by name through ResourceUtil rather than through generated resource
        // ids.
        View dialogView = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "ab_feedback_view"), null);
        feedbackInput = (EditText) dialogView.findViewById(ResourceUtil.getResourceId(context, "id", "et_feedback_msg"));
        noView = (TextView) dialogView.findViewById(ResourceUtil.getResourceId(context, "id", "tv_feedback_no"));
        yesView = (TextView) dialogView.findViewById(ResourceUtil.getResourceId(context, "id", "tv_feedback_yes"));
        noView.setOnClickListener(this);
        yesView.setOnClickListener(this);
        bindTextWatcher();
        // Android requires requestWindowFeature before setContentView and throws if content has
        // already been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.setContentView(dialogView);

        Window dialogWindow = this.getWindow();
        // With a 1080x1920 portrait display the window becomes 864 wide by 768 high; in landscape
        // (1920x1080) the factors swap, giving 768 wide by 864 high.
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (m != null) {
            Display d = m.getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            if (DisplayUtils.isLandscape((Activity) context)) {
                p.height = (int) (d.getHeight() * 0.8);
                p.width = (int) (d.getWidth() * 0.4);
            } else {
                p.height = (int) (d.getHeight() * 0.4);
                p.width = (int) (d.getWidth() * 0.8);
            }
            dialogWindow.setAttributes(p);
        }
    }

    private void bindTextWatcher() {
        // Submit state is re-evaluated on every edit; the other two callbacks do nothing.
        feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void reportFeedback() {
        if (ChatViewManager.getChatActivity() != null && faqItem != null) {
            ChatViewManager.getChatActivity().onFeedbackSubmitted(faqItem.getCreateTime());
        }
        if (ChatViewManager.getChatFragment() != null && faqItem != null) {
            ChatViewManager.getChatFragment().onFeedbackSubmitted(faqItem.getCreateTime());
        }
    }

    public void showFeedback() {
        show();
    }

    public void showResult(boolean result) {
        // Only a successful result notifies the chat views; both outcomes show a toast.
        if (result) {
            reportFeedback();
            Toast.makeText(context, context.getString(ResourceUtil.getResourceId(context, "string", "ab_alert_success")), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, context.getString(ResourceUtil.getResourceId(context, "string", "ab_alert_fail")), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View v) {
        // Button ids are resolved by name at click time and compared with the clicked view.
        if (v.getId() == ResourceUtil.getResourceId(context, "id", "tv_feedback_yes")) {
            String message = feedbackInput.getText().toString();
            // Rechecked on click, so a blank message never starts a task.
            updateSubmitState(message);
            if (!MessageUtils.isBlank(message)) {
                // The network call runs off the UI thread; on success, dismissal is left to
                // FeedbackSubmitTask through LoadingDialogManager.
                Thread thread = new Thread(new FeedbackSubmitTask(sessionId, message, faqItem));
                thread.start();
            }
        } else if (v.getId() == ResourceUtil.getResourceId(context, "id", "tv_feedback_no")) {
            // Cancel closes through LoadingDialogManager rather than by calling dismiss on this
            // dialog.
            LoadingDialogManager.getInstance().dismissDialog();
        }

    }
}
