/*
 * Home view contract with no methods beyond the framework's IView.
 */
package app.home.contract;

import com.jess.arms.mvp.IView;

public interface HomeView extends IView {


}
