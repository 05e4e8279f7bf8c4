/*
 * Data calls for finding teammates with several filters and sending one of them an invite, each
 * exposed as an RxJava Observable.
 */
package app.friends;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.TeammateListResp;

import io.reactivex.Observable;

public interface TeammateModel extends IModel {
    /**
     * startIndex and dataCount select the window of results; the other filters are passed as
     * strings.
     */
    Observable<TeammateListResp> getTeammates(String country, int startIndex, String gender, int dataCount, String nickname, String heroId, String levelText);

    Observable<BaseResponse> sendTeammateInvite(int recvUid);
}
