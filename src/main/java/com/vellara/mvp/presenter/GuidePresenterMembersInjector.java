/*
 * Assigns the Application to GuidePresenter's field directly, which works only because both
 * classes share this package.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

public final class GuidePresenterMembersInjector {

    public static void injectApplication(GuidePresenter instance, Application application) {
        instance.application = application;
    }
}
