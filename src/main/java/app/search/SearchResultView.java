/*
 * Shows search results with an isRefresh flag, shows an empty state, and exposes the host
 * Activity.
 */
package app.search;

import android.app.Activity;

import com.jess.arms.mvp.IView;

import java.util.ArrayList;

public interface SearchResultView extends IView {
    void showSearchResults(boolean isRefresh, ArrayList items);

    void showSearchEmpty();

    Activity getActivity();
}
