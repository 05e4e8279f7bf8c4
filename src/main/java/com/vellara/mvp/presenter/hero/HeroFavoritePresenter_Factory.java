/*
 * Assembles a HeroFavoritePresenter each time get() is called. The FavoriteModel and FavoriteView
 * from their providers go to the constructor. The error handler, the f_2 value and the Application
 * are then set through HeroFavoritePresenter_MembersInjector. All five providers are stored
 * without being read by create() or the constructor.
 */
package com.vellara.mvp.presenter.hero;

import android.app.Application;

import app.hero.contract.FavoriteModel;
import app.hero.contract.FavoriteView;

import com.jess.arms.d.f_2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HeroFavoritePresenter_Factory implements Factory<HeroFavoritePresenter> {
    private final Provider<FavoriteModel> modelProvider;
    private final Provider<FavoriteView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<f_2> appManagerProvider;
    private final Provider<Application> applicationProvider;

    public HeroFavoritePresenter_Factory(
            Provider<FavoriteModel> modelProvider,
            Provider<FavoriteView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<f_2> appManagerProvider,
            Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    public static HeroFavoritePresenter_Factory create(
            Provider<FavoriteModel> modelProvider,
            Provider<FavoriteView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<f_2> appManagerProvider,
            Provider<Application> applicationProvider) {
        return new HeroFavoritePresenter_Factory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                appManagerProvider,
                applicationProvider);
    }

    @Override
    public HeroFavoritePresenter get() {
        // The presenter's constructor sees only the model and view. Its three package-private
        // fields stay null until the injector calls that follow, so nothing run during
        // construction can use them.
        HeroFavoritePresenter instance =
                new HeroFavoritePresenter(modelProvider.get(), viewProvider.get());
        // Each of the five providers is read exactly once per get(). The order is model, view,
        // error handler, f_2 and Application, because arguments and statements run left to right
        // and top to bottom.
        HeroFavoritePresenter_MembersInjector.injectErrorHandler(
                instance, errorHandlerProvider.get());
        HeroFavoritePresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
        HeroFavoritePresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }
}
