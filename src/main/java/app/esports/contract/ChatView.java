/*
 * View contract for the chat screen. It exposes the input text and a way to clear it, and shows
 * messages with a direction value plus an attached video.
 */
package app.esports.contract;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.esport.ChatMessage;
import com.vellara.mvp.model.entity.esport.EsportsVideo;

import java.util.List;

public interface ChatView extends IView {


    Context getContext();

    String getChatInput();

    void clearChatInput();

    void showChatMessages(List<ChatMessage> threadChatMessages, long direction);

    void showChatVideo(EsportsVideo video);

    /**
     * Shows or hides the pencil hint icon in the chat input.
     */
    void setEditIconVisible(boolean visible);
}
