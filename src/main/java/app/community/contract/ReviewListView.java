/*
 * View contract for a review list that separates the first page from further pages, each delivered
 * with a success flag.
 */
package app.community.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

import java.util.ArrayList;

public interface ReviewListView extends IView {


    void showReviewList(boolean success, ArrayList data);

    Activity getActivity();

    void showMoreReviews(boolean success, ArrayList data);
}
