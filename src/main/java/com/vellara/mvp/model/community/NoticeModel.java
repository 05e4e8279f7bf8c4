/*
 * Pages through notices and marks one as read. Both calls go to ApiService endpoints obtained from
 * the repository manager, and their Observables are returned for the caller to subscribe to.
 */
package com.vellara.mvp.model.community;

import app.community.contract.NoticeModel2;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.NoticeListResp;

import io.reactivex.Observable;

public class NoticeModel extends BaseModel implements NoticeModel2 {

    public NoticeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NoticeListResp> requestNotices(int page, int count) {
        // Passes page and count unchanged to fetchNoticeList.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .fetchNoticeList(page, count);
    }

    @Override
    public Observable<BaseResponse> postNoticeRead(int id) {
        // Sends only the given id to postNoticeRead.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postNoticeRead(id);
    }
}
