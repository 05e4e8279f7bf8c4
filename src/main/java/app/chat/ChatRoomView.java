/*
 * Defines everything a chat room presenter drives: the message list with paging, empty and loading
 * states, per-message menus, recall and append, and quoting. It also covers avatars and image
 * previews, the input, keyboard and recording panels, and mute, block and sticky-top settings with
 * their switch handlers. Unread and new-message tips and accessors for the Activity and permission
 * helper complete it.
 */
package app.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * 聊天室 View 接口
 */
public interface ChatRoomView extends IView {

    void showMessageList(List<RtmMsg> messages);

    void setLoadingMore(boolean loading);

    void setVisible(boolean visible);

    void hideLoadingView();

    void showEmptyView();

    /**
     * Has the same signature as showMessageMenu; both take the anchor View and the RtmMsg it
     * belongs to.
     */
    void showPopupMenu(View view, RtmMsg message);

    void recallMessage(RtmMsg message);

    void appendMessage(RtmMsg message);

    void scrollToEnd();

    void showAvatar(String eventType, ImageView imageView, int category);

    void startChatActivity(Intent intent);

    void setMute(boolean muted);

    void showGiftPanel();

    void clearMessages();

    void finishChat();

    void setUnreadCount(int count);

    /**
     * Takes the ids and message fields as plain strings instead of an RtmMsg.
     */
    void sendCustomMessage(String userId, String text, String type, String msgId);

    void showReconnect();

    void setTyping(boolean typing);

    void setRecording(boolean recording);

    void showRecordPanel();

    void showKeyboard();

    void hideKeyboard();

    RxPermissions getPermissionHelper();

    void refreshChat();

    Activity getActivity();

    void refreshUserInfo();

    int getMessageCount();

    void showReceivedMessage(RtmMsg message);

    void setBlockSwitch(boolean block);

    void showMessageMenu(View view, RtmMsg message);

    void showImagePreview(String url, ImageView view, int position);

    void showQuote();

    void clearQuote();

    /**
     * Separate from setStickyTopSwitch, which takes the same kind of boolean for the switch.
     */
    void setStickyTop(boolean top);

    void setStickyTopSwitch(boolean top);

    void showNewMessageTip(String avatar, String title, String content, String peerId);

    void dismissMessagePopup();

    void dismissSettings();

    void scrollToBottom();

    void hideScrollToBottom();

    void onMuteSwitchClicked();

    void onBlockSwitchClicked();

    void showBlockConfirmDialog();

    void onStickyTopSwitchClicked();
}
