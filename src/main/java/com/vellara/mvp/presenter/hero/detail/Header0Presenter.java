/*
 * Declares an empty presenter whose model and view types are both Object.
 */
package com.vellara.mvp.presenter.hero.detail;

import com.jess.arms.mvp.BasePresenter;

public final class Header0Presenter extends BasePresenter<Object, Object> {

}
