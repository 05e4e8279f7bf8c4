/*
 * Esports home model contract that adds no methods beyond IModel.
 */
package app.esports.contract;

import com.jess.arms.mvp.IModel;

public interface EsportsHomeModel extends IModel {
}
