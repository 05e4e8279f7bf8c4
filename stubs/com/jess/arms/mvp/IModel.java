// Stand-in for MVPArms' IModel: a model that can be released when its screen goes away.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
