/*
 * Declares no methods beyond those inherited from IView.
 */
package app.mvp.contract.follow;

import com.jess.arms.mvp.IView;

public interface FollowPageView extends IView {

}
