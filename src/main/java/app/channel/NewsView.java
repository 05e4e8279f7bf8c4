/*
 * View contract for news loading, end and error states, plus access to its Activity.
 */
package app.channel;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface NewsView extends IView {
    void showNewsLoading();

    void showNewsEnd();

    Activity getActivity();

    void showNewsError();
}
