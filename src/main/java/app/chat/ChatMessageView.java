/*
 * Defines what a chat message screen exposes to its presenter: it renders and edits the message
 * list, scrolls, composes and sends text or media, and runs a recording dialog and voice capture.
 * It also hands back the Fragment, Activity and RxPermissions the presenter needs to start intents
 * and request permissions.
 */
package app.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * 聊天消息 View 接口
 */
public interface ChatMessageView extends IView {

    void onNoticeShown(String message);

    void addMessage(String message, int action);

    void loadImage(String url, ImageView imageView, int type);

    void scrollToPosition(int position);

    void startIntent(Intent intent);

    void showMessageMenu(View view, RtmMsg message);

    void deleteMessage(RtmMsg message);

    /**
     * All four arguments are strings, the timestamp included, so the caller sets their format.
     */
    void uploadMedia(String mediaType, String channelId, String timestamp, String subtype);

    void sendMessage(RtmMsg message);

    /**
     * The text arrives apart from the RtmMsg it goes with.
     */
    void sendTextMessage(RtmMsg message, String text);

    Fragment getFragment();

    Activity getActivity();

    RxPermissions getPermissions();

    void clearInput();

    void setInputText(String content);

    // recording
    void showRecordDialog();
    void dismissDialog();

    // messages
    void showMessages(List<RtmMsg> list);
    void refreshMessages();

    // navigation
    void scrollToBottom();

    // voice
    void startRecording();
    void stopRecording();

    // unread count
    int getUnreadCount();
}
