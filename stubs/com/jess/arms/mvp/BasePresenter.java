// Stand-in for MVPArms' BasePresenter: holds the model (c_4) and the view (f), runs the model's calls off the
// main thread and hands results and errors back on it; failed calls also go to the app's RxErrorHandler.
package com.jess.arms.mvp;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<M, V> implements IPresenter, LifecycleObserver {
    protected M c_4;
    protected V f;
    /** The same model and view under their readable names. */
    protected M mModel;
    protected V mRootView;
    protected CompositeDisposable mCompositeDisposable;
    private final Map<String, Disposable> requests = new HashMap<>();

    public BasePresenter(M model, V rootView) {
        this.c_4 = model;
        this.f = rootView;
        this.mModel = model;
        this.mRootView = rootView;
        a();
    }

    public BasePresenter(V rootView) {
        this.f = rootView;
        this.mRootView = rootView;
        a();
    }

    public BasePresenter() {
        a();
    }

    @Override
    public void a() {
        if (f instanceof LifecycleOwner) {
            ((LifecycleOwner) f).getLifecycle().addObserver(this);
            if (c_4 instanceof LifecycleObserver) {
                ((LifecycleOwner) f).getLifecycle().addObserver((LifecycleObserver) c_4);
            }
        }
        com.jess.arms.integration.EventBusManager.register(this);
    }

    @Override
    public void onDestroy() {
        com.jess.arms.integration.EventBusManager.unregister(this);
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        requests.clear();
        if (c_4 instanceof IModel) {
            ((IModel) c_4).onDestroy();
        }
        c_4 = null;
        f = null;
        mModel = null;
        mRootView = null;
        mCompositeDisposable = null;
    }

    /** addDispose under its obfuscated name. */
    public void a(Disposable disposable) {
        addDispose(disposable);
    }

    public void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public <T> void a(String tag, Observable<T> source, Consumer<T> onNext) {
        a(tag, source, onNext, null, false);
    }

    public <T> void a(String tag, Observable<T> source, Consumer<T> onNext, boolean showLoading) {
        a(tag, source, onNext, null, showLoading);
    }

    public <T> void a(String tag, Observable<T> source, Consumer<T> onNext, Consumer<Throwable> onError) {
        a(tag, source, onNext, onError, false);
    }

    /**
     * Subscribes to source on an io thread and delivers on the main thread. A new request under the same tag
     * replaces the one still running. With showLoading the view's loading is shown; when the call ends the view's
     * loading (and refresh) stops.
     */
    public <T> void a(String tag, Observable<T> source, Consumer<T> onNext, Consumer<Throwable> onError, boolean showLoading) {
        Disposable previous = requests.remove(tag);
        if (previous != null) {
            previous.dispose();
        }
        Observable<T> call = source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (showLoading && f instanceof IView) {
            ((IView) f).W();
        }
        call = call.doFinally(() -> {
            if (f instanceof IView) {
                ((IView) f).M();
            }
        });
        Disposable disposable = call.subscribe(value -> {
            if (f != null) {
                onNext.accept(value);
            }
        }, t -> {
            timber.log.Timber.e(t, "%s failed", tag);
            if (onError != null && f != null) {
                onError.accept(t);
            }
            Application app = com.jess.arms.a.e_2.b.a();
            if (app != null) {
                com.jess.arms.e.a.d(app).b().handleError(t);
            }
        });
        requests.put(tag, disposable);
        addDispose(disposable);
    }
}
