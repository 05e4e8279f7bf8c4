/*
 * Switches the chat fragment from its message list to the full-screen photo view by toggling three
 * of its views, then loads the image with Universal Image Loader. It does nothing when no chat is
 * open or the chat has no photo view.
 */
package com.miraro.chatbot.view;

import android.view.View;

import com.miraro.chatbot.chat2.ChatFragment;
import com.miraro.chatbot.model.ChatMessage2;

/** A tap on a chat image shows it full screen in the chat's photo view. */
public class ImagePreviewClickListener implements View.OnClickListener {
    private final ChatMessage2 model;

    public ImagePreviewClickListener(ChatMessage2 model) {
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        ChatFragment chatFragment = ChatViewManager.getChatFragment();
        if (chatFragment == null || chatFragment.photoView == null) {
            return;
        }
        // A local copy takes precedence over the message URL, so an image the player just sent
        // shows from the device.
        String path = model.getLocalFilePath() != null ? model.getLocalFilePath() : model.getMsg();
        chatFragment.layoutList.setVisibility(View.GONE);
        chatFragment.layoutPlaceholder.setVisibility(View.VISIBLE);
        chatFragment.photoView.setVisibility(View.VISIBLE);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
                path.startsWith("/") ? "file://" + path : path, chatFragment.photoView);
    }
}
