// Stand-in for MVPArms' BaseActivity under its obfuscated name and member names: a(component) sets up Dagger,
// b(Bundle) gives the layout, a(Bundle) runs the init, j_2 is the presenter. The behaviour is in BaseActivity.
package com.jess.arms.a;

import android.os.Bundle;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

public abstract class f_2<P extends IPresenter> extends BaseActivity<P> {
    protected P j_2;

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        a((com.jess.arms.b.a.a) appComponent);
    }

    @Override
    public final int initView(Bundle savedInstanceState) {
        return b(savedInstanceState);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    public abstract void a(com.jess.arms.b.a.a appComponent);

    public abstract int b(Bundle savedInstanceState);

    public abstract void a(Bundle savedInstanceState);
}
