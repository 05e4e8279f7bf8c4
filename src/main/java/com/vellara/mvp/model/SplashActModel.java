/*
 * Implements SplashContract with no requests. Its only behaviour is a debug log written when an
 * observed lifecycle pauses.
 */
package com.vellara.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.SplashContract;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import timber.log.Timber;

public class SplashActModel extends BaseModel implements SplashContract {



    public SplashActModel(IRepositoryManager manager) {
        super(manager);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        // Timber outputs this line only if a Tree has been planted. The empty Object array
        // supplies no format arguments.
        Timber.d("Release Resource", new Object[0]);
    }

}
