/*
 * Login screen callbacks: toggle whether login is allowed, show submit progress, report the
 * outcome, and expose the host Activity.
 */
package app.login;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface LoginView extends IView {

    void setLoginEnabled(boolean enable);
    Activity getActivity();
    void setSubmitting(boolean isProgressShowing);
    void onLoginResult(boolean isSuccess, String msg);

    void onLoginFailed();

}
