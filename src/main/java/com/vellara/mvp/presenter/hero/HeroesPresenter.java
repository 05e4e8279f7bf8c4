/*
 * Adds nothing to BasePresenter, and both of its type arguments are plain Object.
 */
package com.vellara.mvp.presenter.hero;

import com.jess.arms.mvp.BasePresenter;

public final class HeroesPresenter extends BasePresenter<Object, Object> {

}
