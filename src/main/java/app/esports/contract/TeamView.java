/*
 * View contract for a team page that shows the team info and its matches, and exposes a Context.
 */
package app.esports.contract;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.esport.Match;
import com.vellara.mvp.model.entity.esport.TeamInfo;

import java.util.List;

public interface TeamView extends IView {

    void showTeamMatches(List<Match> matches);

    void showTeamInfo(TeamInfo teamInfo);

    Context getContext();
}
