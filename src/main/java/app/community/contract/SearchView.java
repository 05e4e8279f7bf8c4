/*
 * Search view contract that declares nothing beyond the framework's IView.
 */
package app.community.contract;

import com.jess.arms.mvp.IView;

public interface SearchView extends IView {


}
