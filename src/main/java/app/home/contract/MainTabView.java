/*
 * Main tab view contract with no methods of its own.
 */
package app.home.contract;

import com.jess.arms.mvp.IView;

public interface MainTabView extends IView {

}
