/*
 * Model contract for comment messages. It reads messages either by user id and limit or by a param
 * string and offset, and posts a review operation that returns a BaseResponse.
 */
package app.community.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.CommMessageListResp;

import io.reactivex.Observable;

public interface ReviewModel extends IModel {

    Observable<CommMessageListResp> requestCommMessages(String userId, int limit);

    Observable<CommMessageListResp> requestCommMessagesByType(String param, int offset);

    Observable<BaseResponse> postReviewOperation(int operation, int like, int targetId, int reviewId);
}
