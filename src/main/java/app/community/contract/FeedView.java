/*
 * View contract that receives feed lists with success and refresh flags, a new-message count and
 * an empty state.
 */
package app.community.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

import java.util.ArrayList;

public interface FeedView extends IView {


    void showFeedList(boolean success, ArrayList data, boolean isRefresh);

    void appendFeedList(boolean success, ArrayList data, boolean isRefresh);

    void showFeedCount(int newMsgCount);

    void showFeedEmpty();

    Activity getActivity();
}
