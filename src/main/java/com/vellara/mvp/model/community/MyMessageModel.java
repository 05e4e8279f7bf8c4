/*
 * Keeps the repository manager it is given but makes no requests itself. Its only other member is
 * a pause hook with an empty body.
 */
package com.vellara.mvp.model.community;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.community.contract.CommunityModel;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class MyMessageModel extends BaseModel implements CommunityModel {

    public MyMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {

    }

}
