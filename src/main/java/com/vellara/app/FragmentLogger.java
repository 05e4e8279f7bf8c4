/*
 * Fragment lifecycle callbacks that log each event at info level with the fragment's toString and
 * set every created fragment to retain its instance. Destroyed fragments are handed to a
 * RefWatcher taken from the shared cache. GlobalConfiguration adds these callbacks to the fragment
 * lifecycle list.
 */
package com.vellara.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.d.p.c_2;
import com.squareup.leakcanary.RefWatcher;

import timber.log.Timber;

public class FragmentLogger extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        Timber.i(f.toString() + " - onFragmentActivityCreated");
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        Timber.i(f.toString() + " - onFragmentAttached");
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        // Retaining applies to every fragment, so each one outlives the recreation of its activity
        // and must not keep references to the old activity.
        Timber.i(f.toString() + " - onFragmentCreated");
        // 让每一个 Fragment 都具有保留实例的功能
        f.setRetainInstance(true);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        Timber.i(f.toString() + " - onFragmentDestroyed");
        // The watcher is read under the same key LeakCanaryModule stores it under. If nothing was
        // stored, the cast yields null and watch throws, so that module must run first. With the
        // RefWatcher.DISABLED value it stores, watch does nothing.
        RefWatcher refWatcher = (RefWatcher) com.jess.arms.e.a.d(f.getActivity()).g()
                .get(c_2.d(RefWatcher.class.getName()));
        refWatcher.watch(f);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        Timber.i(f.toString() + " - onFragmentDetached");
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        Timber.i(f.toString() + " - onFragmentPaused");
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        Timber.i(f.toString() + " - onFragmentResumed");
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        Timber.i(f.toString() + " - onFragmentSaveInstanceState");
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        Timber.i(f.toString() + " - onFragmentStarted");
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        Timber.i(f.toString() + " - onFragmentStopped");
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        Timber.i(f.toString() + " - onFragmentViewCreated");
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        Timber.i(f.toString() + " - onFragmentViewDestroyed");
    }
}
