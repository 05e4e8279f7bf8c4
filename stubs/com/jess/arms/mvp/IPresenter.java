// Stand-in for MVPArms' IPresenter: a() runs once the presenter is made, onDestroy() with its screen.
package com.jess.arms.mvp;

public interface IPresenter {
    void a();

    void onDestroy();
}
