/*
 * Model contract for a team page that reads the team by long id and, in a separate call, that
 * team's match list.
 */
package app.esports.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.esport.EsportsMatchListResp;
import com.vellara.mvp.model.entity.esport.EsportsTeamGetResp;

import io.reactivex.Observable;

public interface TeamModel extends IModel {

    Observable<EsportsTeamGetResp> requestTeam(long teamId);

    Observable<EsportsMatchListResp> requestTeamMatches(long teamId);
}
