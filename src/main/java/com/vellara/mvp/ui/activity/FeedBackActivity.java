/*
 * Collects a feedback text and an optional contact, and passes both to j_2.sendFeedback when
 * Submit is tapped. The launching intent carries a target account id as a string. a(Bundle) turns
 * that id into j_2.feedbackType and j_2.feedbackSource before any submit can happen, so every
 * sending uses those two values. Plain feedback starts with the id "0", and a report starts with
 * the reported user's id. close finishes the screen and g shows a message as a toast.
 */
package com.vellara.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.channel.QiniuTokenView;
import app.di.component.DaggerFeedbackComponent;

import com.jess.arms.application.f_2;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.QiniuToken;
import com.vellara.mvp.presenter.FeedbackPresenter;

/**
 * Feedback about the app, or a report about another user when opened with that user's id.
 */
public class FeedBackActivity extends f_2<FeedbackPresenter> implements QiniuTokenView {

    EditText etContent;
    EditText etContact;

    /**
     * Plain feedback: the id "0" gives type 0 and source 0.
     */
    public static void start(Context context) {
        start(context, "0");
    }

    /**
     * targetAccountId must be a decimal integer string, because a(Bundle) reads it back with
     * Integer.parseInt.
     */
    public static void start(Context context, String targetAccountId) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_target_account_id", targetAccountId);
        context.startActivity(intent);
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerFeedbackComponent.builder()
                .setAppComponent(appComponent)
                .setFeedBackModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        etContent = findViewById(R.id.etContent);
        etContact = findViewById(R.id.etContact);
        String target = getIntent().getStringExtra("intent_param_target_account_id");
        // Worked example: a missing or empty id gives type 0, "0" also gives 0, and "4821" gives
        // type 4821. Source is 0 for type 0 and 1 for any other value, so an id of 0 cannot be
        // told apart from plain feedback.
        j_2.feedbackType = TextUtils.isEmpty(target) ? 0 : Integer.parseInt(target);
        j_2.feedbackSource = j_2.feedbackType == 0 ? 0 : 1;
        findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content is trimmed, so text of only whitespace counts as empty and nothing is
                // sent. The contact is trimmed too and may be empty.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                j_2.sendFeedback(content, etContact.getText().toString().trim());
            }
        });
    }

    @Override
    public void showQiniuToken(QiniuToken data) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void g(String message) {
        ToastUtils.showToast(this, message);
    }
}
