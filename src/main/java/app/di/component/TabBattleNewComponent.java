/*
 * Declares injection into TabBattleNewFragment. The nested Builder takes a RoleView module and the
 * app component, and build returns the component.
 */
package app.di.component;

import app.channel.RoleView;
import com.vellara.mvp.ui.fragment.TabBattleNewFragment;

public interface TabBattleNewComponent {
    void inject(TabBattleNewFragment fragment);

    interface Builder {
        Builder setModule(RoleView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);

        TabBattleNewComponent build();
    }

}
