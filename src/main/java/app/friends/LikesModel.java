/*
 * Fetches a window of likes, given a start position, a like type and a count, as an RxJava
 * Observable.
 */
package app.friends;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.LikesListResp;

import io.reactivex.Observable;

public interface LikesModel extends IModel {
    Observable<LikesListResp> getLikesList(int startPos, String likeType, int num);
}
