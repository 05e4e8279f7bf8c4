/*
 * Esports view contract that declares nothing beyond the framework's IView.
 */
package app.esports.contract;

import com.jess.arms.mvp.IView;

public interface EsportsView extends IView {



}
