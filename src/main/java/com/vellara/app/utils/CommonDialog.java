/*
 * DialogFragment that shows an AlertDialog built on a custom one-button or two-button layout.
 * Callers construct it with a Context, call one setContent overload to resolve texts and store
 * listeners, and then call show; onCreateDialog later inflates the layout and binds those stored
 * values. Builder, texts and listeners live only in fields, so an instance recreated through the
 * no-arg constructor has none of them, and onCreate dismisses it. An empty cancelText selects the
 * single-button layout.
 */
package com.vellara.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.vellara.app.App;
import com.vellara.mobile.R;

public class CommonDialog extends DialogFragment {
    /**
     * Builder is created with the passed context in the constructor. A fragment that the system
     * restores (after the process was ended) comes through the no-arg constructor without builder,
     * texts or listeners, so onCreate closes it at once.
     */
    public CommonDialog(Context context) {
        this.builder = new AlertDialog.Builder(context, R.style.MyDialog);
    }

    public CommonDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // builder is null only after the no-arg constructor; turning showsDialog off before
        // dismissing keeps onCreateDialog, which needs builder and the texts, from running.
        if (builder == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Created in the Context constructor, made cancelable or not by every setContent overload, and
     * given the inflated view in onCreateDialog.
     */
    private AlertDialog.Builder builder;
    private String titleText;
    private String messageText;
    /**
     * Also acts as the layout switch in onCreateDialog. Single-button overloads never write it, so
     * it keeps any earlier value and is null on a fresh instance.
     */
    private String cancelText;
    private String confirmText;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    /**
     * Needs the Context constructor, because builder must be non-null here. Each id is resolved at
     * once through the application's Resources, so the fragment holds plain strings. cancelable
     * goes both to the builder and to the fragment, whose own flag the DialogFragment applies to
     * the dialog it shows.
     */
    public CommonDialog setContent(int titleText, int messageText,
                                   int cancelText, int confirmText,
                                   View.OnClickListener cancelListener,
                                   View.OnClickListener confirmListener, boolean cancelable) {
        this.titleText = App.getApplication().getResources().getString(titleText);
        this.messageText = App.getApplication().getResources().getString(messageText);
        this.cancelText = App.getApplication().getResources().getString(cancelText);
        this.confirmText = App.getApplication().getResources().getString(confirmText);
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;

        builder.setCancelable(cancelable);
        setCancelable(cancelable);
        return this;
    }

    /**
     * Single-button form: sets only the title, message and confirm fields, and leaves the cancel
     * text and listener as they were.
     */
    public CommonDialog setContent(int titleText, int messageText,
                                   int confirmText,
                                   View.OnClickListener confirmListener, boolean cancelable) {
        this.titleText = App.getApplication().getResources().getString(titleText);
        this.messageText = App.getApplication().getResources().getString(messageText);
        this.confirmText = App.getApplication().getResources().getString(confirmText);
        this.confirmListener = confirmListener;

        builder.setCancelable(cancelable);
        setCancelable(cancelable);
        return this;
    }

    /**
     * Same as the first overload except that the message is taken as a String, so text built at
     * runtime can be shown.
     */
    public CommonDialog setContent(int titleText, String messageText,
                                   int cancelText, int confirmText,
                                   View.OnClickListener cancelListener,
                                   View.OnClickListener confirmListener, boolean cancelable) {
        this.titleText = App.getApplication().getResources().getString(titleText);
        this.messageText = messageText;
        this.cancelText = App.getApplication().getResources().getString(cancelText);
        this.confirmText = App.getApplication().getResources().getString(confirmText);
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;

        builder.setCancelable(cancelable);
        setCancelable(cancelable);
        return this;
    }

    /**
     * String-message counterpart of the single-button overload; it sets the same four fields.
     */
    public CommonDialog setContent(int titleText, String messageText,
                                     int confirmText,
                                     View.OnClickListener confirmListener, boolean cancelable) {
        this.titleText = App.getApplication().getResources().getString(titleText);
        this.messageText = messageText;
        this.confirmText = App.getApplication().getResources().getString(confirmText);
        this.confirmListener = confirmListener;
        builder.setCancelable(cancelable);
        setCancelable(cancelable);
        return this;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView;
        // A null or empty cancelText, as after a single-button overload on a fresh instance, picks
        // custom_dialog_view_single.
        if(TextUtils.isEmpty(cancelText)){
            dialogView = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog_view_single, null);
        } else {
            dialogView = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog_view, null);
        }
        // Both layouts are searched for the same four ids, tvCancel included, so each layout must
        // define all of them.
        final TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        final TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
        final TextView tvCancel = (TextView) dialogView.findViewById(R.id.tvCancel);
        final TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tvComfirm);

        tvTitle.setText(titleText);
        tvMessage.setText(messageText);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs before the caller's listener, so the dialog is already closing when
                // the listener runs; with a null listener the button only closes it.
                dismiss();
                if (cancelListener != null)
                    cancelListener.onClick(view);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (confirmListener != null)
                    confirmListener.onClick(view);
            }
        });

        // Empty texts hide their views, e.g. a single-button dialog has its tvCancel set to GONE.
        if (TextUtils.isEmpty(titleText))
            tvTitle.setVisibility(View.GONE);
        if (TextUtils.isEmpty(cancelText))
            tvCancel.setVisibility(View.GONE);
        if (TextUtils.isEmpty(confirmText))
            tvConfirm.setVisibility(View.GONE);
        builder.setView(dialogView);
        return builder.create();
    }

}
