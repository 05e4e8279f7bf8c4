/*
 * Declares the injection contract for AccountActivity, and a Builder that must receive a
 * ProfileEditView and an a instance before build.
 */
package app.injection.account;

import app.profileedit.ProfileEditView;

import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.mine.AccountActivity;

public interface AccountComponent {
    void inject(AccountActivity Activity);

    interface Builder {
        Builder view(ProfileEditView view);

        Builder appComponent(a appComponent);

        AccountComponent build();

    }
}
