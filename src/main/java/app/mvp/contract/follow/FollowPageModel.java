/*
 * Declares no methods beyond those inherited from IModel.
 */
package app.mvp.contract.follow;

import com.jess.arms.mvp.IModel;

public interface FollowPageModel extends IModel {

}
