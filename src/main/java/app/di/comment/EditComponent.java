/*
 * Declares how EditActivity is injected: a builder takes a HeroCommentProfileDataView and an a
 * instance, and build() returns the injecting component.
 */
package app.di.comment;

import app.hero.comment.contract.HeroCommentProfileDataView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.hero.EditActivity;

public interface EditComponent {
    void inject(EditActivity activity);

    interface Builder{
        Builder module(HeroCommentProfileDataView module);
        Builder appComponent(a appComponent);
        EditComponent build();
    }
}
