/*
 * Splash view contract that declares nothing beyond the framework's IView.
 */
package app.home.contract;

import com.jess.arms.mvp.IView;

public interface SplashView extends IView {



}
