// Stand-in for the Dagger members injector of MVPArms' BaseFragment (obfuscated name): sets the presenter.
package com.jess.arms.a;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

public class i {
    public static <P extends IPresenter> void a(h<P> instance, P presenter) {
        instance.f = presenter;
        BaseFragment_MembersInjector.injectMPresenter(instance, presenter);
    }
}
