/*
 * Follow and follower list screen callbacks: loading and refresh indicators, paging state, counts,
 * the list itself and an empty state.
 */
package app.social;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.user.Follower;

import java.util.List;

/**
 * 此类是关注/粉丝列表的mvp的view，里面放着所有关注/粉丝和页面相关的方法
 */

public interface FollowView extends IView {
    void showLoadingView();

    void hideLoadingView();

    Context getContext();

    Context getViewContext();


    void setFollowCount(int count);

    void setRefreshing(boolean refreshing);

    /**
     * Tells the view whether another page is available to load.
     */
    void setHasMore(boolean has);

    void finishRefresh();

    void showFollowers(List<Follower> list);

    void setEmptyVisible(boolean gone);

    void setTotal(int totalCount);

    void setPage(int page);

    void clearList();
}
