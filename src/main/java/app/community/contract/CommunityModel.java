/*
 * Community model contract that adds no methods beyond the framework's IModel.
 */
package app.community.contract;

import com.jess.arms.mvp.IModel;

public interface CommunityModel extends IModel {

}
