/*
 * Account data source for search. It passes its arguments in order to ApiService and returns the
 * resulting Observable without changing it. It holds no state beyond what BaseModel keeps.
 */
package com.vellara.mvp.model.search;

import app.search.SearchAccountModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.SearchAccountListResp;

import io.reactivex.Observable;

public class SearchUserModel extends BaseModel implements SearchAccountModel {

    public SearchUserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> getAccountPage(int page, int accountType) {
        // getAccountPage is mapped to postFollow with page and accountType as its two int
        // arguments.
        return mRepositoryManager.a(ApiService.class).postFollow(page, accountType);
    }

    @Override
    public Observable<SearchAccountListResp> searchAccounts(String keyword, int curPage, String last) {
        // Account search through postSearchUser; keyword, curPage and last go through unchanged.
        return mRepositoryManager.a(ApiService.class).postSearchUser(keyword, curPage, last);
    }
}
