/*
 * Searches accounts by name, page and tag, and loads an account page of a given type and data
 * count, both as RxJava Observables.
 */
package app.search;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.SearchAccountListResp;

import io.reactivex.Observable;

public interface SearchAccountModel extends IModel {
    Observable<SearchAccountListResp> searchAccounts(String name, int page, String tag);

    Observable<BaseResponse> getAccountPage(int type, int dataCount);
}
