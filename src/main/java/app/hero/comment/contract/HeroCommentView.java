/*
 * View contract for a comment screen that takes comments one at a time, a total count and the
 * profile, and can clear what it has shown.
 */
package app.hero.comment.contract;

import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.hero.HeroComment;
import com.vellara.mvp.model.entity.hero.HeroCommentProfileData;

public interface HeroCommentView extends IView {

    Context getContext();

    void showComment(HeroComment comment);
    void showCommentTotal(int out);

    void showCommentProfile(HeroCommentProfileData profileData);

    void clearComments();
}
