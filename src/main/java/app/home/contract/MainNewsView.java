/*
 * Main news view contract that declares nothing beyond IView.
 */
package app.home.contract;

import com.jess.arms.mvp.IView;

public interface MainNewsView extends IView {

}
