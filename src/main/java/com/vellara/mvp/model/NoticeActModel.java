/*
 * Implements NoticeContract without any requests.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.NoticeContract;

import com.jess.arms.mvp.BaseModel;

public class NoticeActModel extends BaseModel implements NoticeContract {


    /**
     * Hands null to BaseModel, so mRepositoryManager is null in this instance.
     */
    protected NoticeActModel() {
        super(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
    }

}
