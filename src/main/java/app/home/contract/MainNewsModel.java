/*
 * Main news model contract that adds no methods beyond IModel.
 */
package app.home.contract;

import com.jess.arms.mvp.IModel;

public interface MainNewsModel extends IModel {
}
