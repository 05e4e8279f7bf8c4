/*
 * Declares injection into PlayerSelectActivity. Its nested Builder receives a RoleListView module
 * and the app component, then build returns the component.
 */
package app.di.component;

import app.channel.RoleListView;
import com.vellara.mvp.ui.activity.player.PlayerSelectActivity;

public interface PlayerSelectComponent {
    void inject(PlayerSelectActivity activity);

    interface Builder {
        Builder setModule(RoleListView module);

        Builder setAppComponent(com.jess.arms.b.a.a appComponent);

        PlayerSelectComponent build();
    }

}
