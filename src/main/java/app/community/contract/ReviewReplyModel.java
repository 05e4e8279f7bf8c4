/*
 * Model contract for a review and its replies. Every write returns a BaseResponse Observable,
 * while the reads return either a reply list or a single review item. Most writes identify their
 * target by a review id plus a reply or target id.
 */
package app.community.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.ReplyListResp;
import com.vellara.mvp.model.entity.responses.ReviewItemResp;

import io.reactivex.Observable;

public interface ReviewReplyModel extends IModel {

    Observable<BaseResponse> postReplyAction(int reviewId, int replyId, int action);

    Observable<BaseResponse> postReplyText(int reviewId, int replyId, String content);

    /**
     * This read carries both an offset and a pageIndex, alongside the limit and a sort string.
     */
    Observable<ReplyListResp> requestReplies(int limit, int offset, String sortBy, int pageIndex);

    Observable<BaseResponse> postReplyLike(int reviewId, int replyId, int above, int op);

    Observable<BaseResponse> postReviewLike(int reviewId, int topicId);

    Observable<BaseResponse> postReviewDelete(int targetType, int targetId, int reviewId);

    Observable<BaseResponse> postReviewReport(int targetType, int targetId, int reviewId, int param);

    Observable<BaseResponse> postReviewTop(int targetId, int noTop, int oldValue, int reviewId);

    Observable<ReviewItemResp> requestReviewDetail(int pageIndex, int mSortId);
}
