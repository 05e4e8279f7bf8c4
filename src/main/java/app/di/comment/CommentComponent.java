/*
 * Declares how CommentActivity is injected: a builder takes a HeroCommentProfileView and an a
 * instance, and build() returns the component that injects it.
 */
package app.di.comment;

import app.hero.comment.contract.HeroCommentProfileView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.hero.CommentActivity;

public interface CommentComponent {
    void inject(CommentActivity activity);

    interface Builder{
        Builder module(HeroCommentProfileView module);
        Builder appComponent(a appComponent);
        CommentComponent build();
    }
}
