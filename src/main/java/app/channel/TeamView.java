/*
 * View contract for team listing: a shown start-to-end range, empty and end states, an item count,
 * and its Activity.
 */
package app.channel;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface TeamView extends IView {

    void showTeamRange(int start, int end);

    void showTeamEmpty();

    void showTeamEnd();

    void showTeamItem(int size);

    Activity getActivity();
}
