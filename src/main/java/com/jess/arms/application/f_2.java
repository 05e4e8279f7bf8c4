// MVPArms' base activity (obfuscated name); the behaviour is in com.jess.arms.base.BaseActivity.
package com.jess.arms.application;

import com.jess.arms.mvp.IPresenter;

/**
 * P is the presenter type of the subclass's screen; this class adds no members.
 */
public abstract class f_2<P extends IPresenter> extends com.jess.arms.a.f_2<P> {
}
