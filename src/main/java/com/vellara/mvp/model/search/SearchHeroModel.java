/*
 * Model for TopicModel2 that only passes the repository manager to BaseModel and defines no
 * requests.
 */
package com.vellara.mvp.model.search;

import app.search.TopicModel2;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class SearchHeroModel extends BaseModel implements TopicModel2 {

    public SearchHeroModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
