/*
 * View contract for a single review screen. It shows the review, its replies with a success flag,
 * a count and a page index, and it signals list, reply and review refreshes.
 */
package app.community.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.comm.Review;

import java.util.ArrayList;

public interface ReviewView extends IView {


    void showReview(Review review);

    void refreshReplies();

    void showReplies(boolean success, ArrayList data);

    void refreshList();

    void showReviewCount(int count);

    void showReviewPage(int pageIndex);

    Activity getActivity();

    void finishReviewRefresh();
}
