/*
 * View contract for recommended users. It covers a first list with a success flag, appended pages,
 * follow-state updates by position, a single user, an empty state and refresh completion.
 */
package app.community.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.comm.RecomSomeOne;

import java.util.ArrayList;

public interface RecommendUserView extends IView {

    void showEmptyState();

    void updateFollowState(int position, int action);

    void showRecommendUsers(boolean success, ArrayList allData);

    void appendRecommendUsers(ArrayList data);

    void finishRefresh();

    void showRecommendUser(RecomSomeOne someOne);

    Activity getActivity();
}
