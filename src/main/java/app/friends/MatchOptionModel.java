/*
 * Fetches match options as an RxJava Observable of one MatchOptionRep response.
 */
package app.friends;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.MatchOptionRep;

import io.reactivex.Observable;

public interface MatchOptionModel extends IModel {
    Observable<MatchOptionRep> getMatchOptions();
}
