/*
 * Shows raw account results and toggles the searching state.
 */
package app.search;

import com.jess.arms.mvp.IView;

import java.util.ArrayList;

public interface SearchAccountView extends IView {
    void showAccounts(ArrayList items);

    void setSearching(boolean searching);
}
