/*
 * Topic data source for search. Each of its three methods forwards its arguments in order to one
 * ApiService call and returns that call's Observable unchanged. It keeps no state of its own, so
 * several callers can share one instance.
 */
package com.vellara.mvp.model.search;

import app.search.TopicListModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.vellara.mvp.model.api.ApiService;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.TopicListResp;

import io.reactivex.Observable;

public class SearchPostModel extends BaseModel implements TopicListModel {

    public SearchPostModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse> getTopics(int moduleType, int pageNo, int selectType, int uid) {
        // Sends moduleType, pageNo, selectType and uid to postTopicReport in that order; all four
        // are int, so a swapped order would still compile.
        return mRepositoryManager.a(ApiService.class).postTopicReport(moduleType, pageNo , selectType , uid);
    }

    @Override
    public Observable<BaseResponse> getTopicPage(int pageNo, int selectType) {
        // Paged fetch mapped to postTopicLike; only the page number and select type are sent.
        return mRepositoryManager.a(ApiService.class).postTopicLike(pageNo, selectType);
    }

    @Override
    public Observable<TopicListResp> searchTopics(String keyword, int curPage, String last) {
        // Keyword search through postSearchTopic; curPage and last are passed on as given, with no
        // check for null or empty.
        return mRepositoryManager.a(ApiService.class).postSearchTopic(keyword, curPage, last);
    }
}
