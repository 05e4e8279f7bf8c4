// Stand-in for the Dagger members injector of MVPArms' BaseActivity (obfuscated name): sets the presenter.
package com.jess.arms.a;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

public class g_2 {
    public static <P extends IPresenter> void a(f_2<P> instance, P presenter) {
        instance.j_2 = presenter;
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter);
    }

    public static <P extends IPresenter> void a(com.jess.arms.base.BaseActivity<P> instance, P presenter) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter);
    }
}
