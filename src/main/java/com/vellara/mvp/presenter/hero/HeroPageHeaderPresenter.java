/*
 * An empty presenter whose model and view type arguments are both Object.
 */
package com.vellara.mvp.presenter.hero;

import com.jess.arms.mvp.BasePresenter;

public final class HeroPageHeaderPresenter extends BasePresenter<Object, Object> {
}
