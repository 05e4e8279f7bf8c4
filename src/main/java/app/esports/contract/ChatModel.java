/*
 * Model contract for a match chat. It posts a message to a long chat id and reads messages by chat
 * id, limit and last sequence.
 */
package app.esports.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.esport.EsportsChatListResp;
import com.vellara.mvp.model.entity.responses.BaseResponse;

import io.reactivex.Observable;

public interface ChatModel extends IModel {

    Observable<BaseResponse<Object>> postChatMessage(String message, long chatId);

    Observable<EsportsChatListResp> requestChatMessages(long chatId, long limit, int lastSequence);
}
