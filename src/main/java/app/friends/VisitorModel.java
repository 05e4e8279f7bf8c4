/*
 * Fetches a window of visitors by start position, like type and count, and clears visitors for a
 * user, both as RxJava Observables.
 */
package app.friends;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.VistorListResp;

import io.reactivex.Observable;

public interface VisitorModel extends IModel {
    Observable<VistorListResp> getVisitors(int startPos, String likeType, int num);

    Observable<BaseResponse> clearVisitors(int userId, int resetTime);
}
