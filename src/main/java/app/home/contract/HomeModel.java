/*
 * Home model contract that declares nothing beyond the framework's IModel.
 */
package app.home.contract;

import com.jess.arms.mvp.IModel;

public interface HomeModel extends IModel {
}
