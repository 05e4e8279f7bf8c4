// MVPArms' base fragment (obfuscated name); the behaviour is in com.jess.arms.base.BaseFragment.
package com.jess.arms.application;

import com.jess.arms.mvp.IPresenter;

/**
 * P is the fragment's presenter type; this class adds no members.
 */
public abstract class h<P extends IPresenter> extends com.jess.arms.a.h<P> {
}
