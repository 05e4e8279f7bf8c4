/*
 * Main tab model contract with no methods beyond IModel.
 */
package app.home.contract;

import com.jess.arms.mvp.IModel;

public interface MainTabModel extends IModel {
}
