/*
 * View contract for the calendar screen. It shows the days around a current time, live and listed
 * matches, appended pages and the selected date, and it handles loading, retry, empty and paging
 * states.
 */
package app.esports.contract;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.esport.Match;

import java.util.List;

public interface CalendarView extends IView {


    void showCalendarDays(List<String> allDate, long currentTime);

    void showCalendarLive(List<Match> lives);

    void showCalendarMatches(List<Match> matches);

    void hideCalendarLoading();

    void showCalendarState(boolean isRefresh, boolean canLoadMore);

    void showCalendarSelection(long date);

    void showCalendarRetry();

    void showCalendarEmpty();

    Context getContext();

    void showCalendarPage(int newSize);

    void appendCalendarMatches(List<Match> matches);
}
