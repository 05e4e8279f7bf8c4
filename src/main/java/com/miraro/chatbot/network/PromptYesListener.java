/*
 * Yes-button handler that sends the prompted tool text and type through
 * NetworkCheck.sendSystemMessage, then dismisses the dialog.
 */
package com.miraro.chatbot.network;

import android.content.DialogInterface;

class PromptYesListener implements DialogInterface.OnClickListener {

    final PingPromptTask owner;

    PromptYesListener(PingPromptTask parent) {
        owner = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NetworkCheck.sendSystemMessage(owner.message, owner.type);
        dialog.dismiss();
    }
}
