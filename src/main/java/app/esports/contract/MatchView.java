/*
 * View contract for the match list. It shows matches, toggles loading-more and refresh, stops
 * refreshing, and shows status or error views that take a new-size count.
 */
package app.esports.contract;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.esport.Match;

import java.util.List;

public interface MatchView extends IView {


    void showMatches(List<Match> matches);

    void setLoadingMore(boolean b);

    void showMatchCount(int i);

    void showMatchStatus(int newSize);

    void showMatchError(int newSize);

    Context getContext();

    void setRefreshEnabled(boolean b);

    void stopRefreshing();
}
