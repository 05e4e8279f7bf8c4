/*
 * Esports model contract that declares nothing beyond the framework's IModel.
 */
package app.esports.contract;

import com.jess.arms.mvp.IModel;

public interface EsportsModel extends IModel {
}
