package app.di.comment;

import app.hero.comment.contract.HeroCommentView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.activity.hero.CommentsActivity;

/**
 * Injection contract for the comment list activity; both builder inputs are required before build.
 */
public interface CommentsComponent {
    void inject(CommentsActivity activity);

    interface Builder{
        Builder module(HeroCommentView module);
        Builder appComponent(a appComponent);
        CommentsComponent build();
    }
}
