/*
 * View contract for the account screen: a presenter pushes the account list, link and bind
 * outcomes, verify-code states and Google or MLBB binding changes into it.
 */
package app.channel;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.account.AccountList;

public interface AccountView extends IView {


    void showAccountList(AccountList accountList);

    /**
     * Exposes the hosting Activity for work that needs an Activity context.
     */
    Activity getActivity();

    void showLinkResult(String gameID,String gamePlatform);

    void showBindSuccess();

    void showBindFailed();

    void showVerifyCodeSent();

    void showVerifyRequired();

    void showLinkSuccess();

    void showLinkLoading();

    void hideLinkLoading();
    void onGoogleBound();
    void onGoogleUnbound();
    void onGoogleUnboundSilently();
    void onMlbbBound();
    void showError();
}
