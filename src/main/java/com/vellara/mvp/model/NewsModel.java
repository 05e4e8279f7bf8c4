/*
 * Fetches one page of official news. getOfficialNews passes lang, tag and pageIndex unchanged to
 * fetchOfficialNews and returns its observable. No paging state is kept here, so the caller tracks
 * pageIndex and requests each page itself.
 */
package com.vellara.mvp.model;

import app.channel.OfficialNewsService;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.OfficalNewsResp;

import io.reactivex.Observable;

public class NewsModel extends BaseModel implements OfficialNewsService {


    public NewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OfficalNewsResp> getOfficialNews(String lang,
                                                       int tag,
                                                       int pageIndex
    ) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).
                fetchOfficialNews(lang, tag, pageIndex);
    }
}
