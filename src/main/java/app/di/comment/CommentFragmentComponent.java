package app.di.comment;

import app.hero.comment.contract.HeroCommentListView;
import com.jess.arms.b.a.a;
import com.vellara.mvp.ui.fragment.hero.CommentsFragment;

/**
 * Injection contract for the comments fragment, built from the list view and the app-level
 * component.
 */
public interface CommentFragmentComponent {
    void inject(CommentsFragment fragment);

    interface Builder{
        Builder module(HeroCommentListView module);
        Builder appComponent(a appComponent);
        CommentFragmentComponent build();
    }
}
