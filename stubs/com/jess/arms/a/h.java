// Stand-in for MVPArms' BaseFragment under its obfuscated name and member names: a(component) sets up Dagger,
// a(inflater, container, state) makes the view, a(Bundle) runs the init, f is the presenter. The behaviour is in
// BaseFragment.
package com.jess.arms.a;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

public abstract class h<P extends IPresenter> extends BaseFragment<P> implements com.jess.arms.mvp.IView {
    protected P f;
    /** The context the fragment is attached to. */
    protected Context b;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        b = context;
    }

    @Override
    public final void setupFragmentComponent(AppComponent appComponent) {
        a((com.jess.arms.b.a.a) appComponent);
    }

    @Override
    public final View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    /** Show loading: the fragment shows nothing unless it overrides this. */
    public void M() {
    }

    /** Hide loading. */
    public void W() {
    }

    /** Whether the user sees this fragment now (shown, and the current page of its pager). */
    public boolean i0() {
        return isVisible() && getUserVisibleHint();
    }

    public abstract void a(com.jess.arms.b.a.a appComponent);

    public abstract View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void a(Bundle savedInstanceState);
}
