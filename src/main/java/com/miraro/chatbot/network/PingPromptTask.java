/*
 * Builds the yes/no prompt for a network tool result on the UI thread. It carries the result text
 * and type so that the yes button's PromptYesListener can send them as a chat message.
 * NetworkCheck.dialogShowing keeps a second prompt from opening until the first one is dismissed.
 */
package com.miraro.chatbot.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

final class PingPromptTask implements Runnable {
    final Activity activity;
    final String message;
    final int type;

    PingPromptTask(Activity activity, String msg, int type) {
        this.activity = activity;
        this.message = msg;
        this.type = type;
    }

    @Override
    public void run() {
        // Nothing is shown for a finishing activity, and dialogShowing is left untouched.
        if (activity.isFinishing()) {
            return;
        }
        if (!NetworkCheck.dialogShowing) {

            // Set before the dialog is built, so any later task run finds the prompt busy.
            NetworkCheck.dialogShowing = true;

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(ResourceUtil.getResourceId(activity, "string", "network_ping")));
            // Configure the dialog buttons
            builder.setPositiveButton(activity.getString(ResourceUtil.getResourceId(activity, "string", "mark_yes")),
                    new PromptYesListener(this));

            builder.setNegativeButton(activity.getString(ResourceUtil.getResourceId(activity, "string", "mark_no")),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            AlertDialog ad = builder.create();
            ad.show();
            // Dismissing through either button, or by cancelling, resets the flag so that the next
            // result can prompt again.
            ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    NetworkCheck.dialogShowing = false;
                }
            });
        }
    }
}
