/*
 * Profile screen callbacks: show an error with a status code and message, show or hide a loading
 * view, and provide two Context getters.
 */
package app.social;

import android.content.Context;

import com.jess.arms.mvp.IView;

public interface ProfileView extends IView {
    Context getContext();

    void showError(int status, String message);

    void showLoadingView();

    void hideLoadingView();

    Context getViewContext();
}
