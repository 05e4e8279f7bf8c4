/*
 * Model contract for esports videos. It has a paged read by limit and last sequence, filtered by
 * game and match, and a read of match videos by video id. It also reads day lists, either before a
 * given game and match or after a date.
 */
package app.esports.contract;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.esport.EsportsMatchListResp;
import com.vellara.mvp.model.entity.esport.EsportsVideoDayResp;
import com.vellara.mvp.model.entity.esport.EsportsVideoMoreResp;

import io.reactivex.Observable;

public interface VideoModel extends IModel {

    Observable<EsportsVideoMoreResp> requestVideoMore(int limit, int lastSequence, long gameId, int matchId);

    Observable<EsportsMatchListResp> requestMatchVideos(long videoId, int lastSequence);

    Observable<EsportsVideoDayResp> requestVideoDaysBefore(long gameId, int matchId);

    Observable<EsportsVideoDayResp> requestVideoDaysAfter(long date, int limit);
}
