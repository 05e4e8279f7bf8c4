/*
 * Model contract returning RxJava Observables that set or cancel a follow and fetch a simple user
 * record, each for an int user id.
 */
package app.mvp.contract.follow;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.UserSimpleResp;

import io.reactivex.Observable;

public interface UserProfileModel extends IModel {

    Observable<BaseResponse> setFollowState(int state, int userId);

    Observable<BaseResponse> cancelFollow(int userId);

    Observable<UserSimpleResp> fetchUserSimple(int userId);

}
