/*
 * Declares the injector for AddCharacterActivity and a builder that must be given a LoginView and
 * an a before build() returns the component.
 */
package app.injection.player;

import app.login.LoginView;

import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.player.AddCharacterActivity;

/**
 * 角色
 * fileName : app.injection.player
 */
public interface AddCharacterComponent {
    void inject(AddCharacterActivity activity);

    interface  Builder{
        Builder module(LoginView module);
        Builder appComponent(a appComponent);
        AddCharacterComponent build();
    }
}
