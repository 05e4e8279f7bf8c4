/*
 * Search model contract with no methods beyond the framework's IModel.
 */
package app.community.contract;

import com.jess.arms.mvp.IModel;

public interface SearchModel extends IModel {
}
