/*
 * Loads the user's community messages of two kinds, chosen by messageType: 2 loads comments and 3
 * loads likes. handleMessage continues paging from the cursor of a CommMessage item, choosing
 * comments or likes by the item's own kind. Each successful page goes to the view and is followed
 * by a PayloadEvent carrying 2 or 3 on the default EventBus.
 */
package com.vellara.mvp.presenter.community;

import app.community.contract.ReviewListView;
import app.community.contract.ReviewModel;

import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.event.PayloadEvent;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.CommMessage;

import org.simple.eventbus.EventBus;

public class MyCommunityPresenter extends BasePresenter<ReviewModel, ReviewListView> {

    /**
     * Any value other than 2 or 3 makes reloadMessages do nothing.
     */
    public int messageType;

    public MyCommunityPresenter(ReviewModel model, ReviewListView rootView) {
        super(model, rootView);
    }

    public void reloadMessages() {
        if (messageType == 2) {
            loadComments("0");
        } else if (messageType == 3) {
            loadLikes("0");
        }
    }

    /**
     * Items that are not CommMessage, and messages that are neither comments nor likes, are
     * ignored.
     */
    public void handleMessage(Object item) {
        if (item instanceof CommMessage) {
            CommMessage orginMsg = (CommMessage) item;
            if (orginMsg.isMessageComment()) {
                //load comments
                loadComments(orginMsg.cursor);
            } else if (orginMsg.isMessageLike()) {
                //load likes
                loadLikes(orginMsg.cursor);
            }
        }
    }

    public void loadComments(String offset) {
        // The last argument is true only for the first page, when the offset is "0".
        a("getMyCommMessage", c_4.requestCommMessagesByType(offset, 10), res -> {
            if (res.isSuccess()) {
                f.showReviewList("0".equals(offset), res.getData().getDataList());
                EventBus.getDefault().post(new PayloadEvent(2));
            }
        }, err -> {

        }, "0".equals(offset));
    }

    public void loadLikes(String offset) {
        a("getMyCommMessageLike", c_4.requestCommMessages(offset, 10), res -> {
            if (res.isSuccess()) {
                f.showMoreReviews("0".equals(offset), res.getData().getDataList());
                EventBus.getDefault().post(new PayloadEvent(3));
            }
        }, err -> {

        }, "0".equals(offset));
    }

    /**
     * item and its commMessageReview must be non-null, because their topic and review ids, plus a
     * trailing 0, build the request.
     */
    public void reportCommMessage(CommMessage item, int reportType) {
        a("reportCommMessage", c_4.postReviewOperation(reportType, item.commMessageReview.reviewTopicID, item.commMessageReview.reviewID, 0), res -> {
            if (res.isSuccess()) {
                f.g(f.getActivity().getResources().getString(R.string.STRID_success));
            }
        }, err -> {

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
