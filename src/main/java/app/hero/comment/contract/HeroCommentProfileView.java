/*
 * Declares the same four members as HeroCommentProfileDataView: access to the context and
 * activity, showing a comment profile, and finishing the screen.
 */
package app.hero.comment.contract;

import android.app.Activity;
import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.hero.HeroCommentProfileData;

public interface HeroCommentProfileView extends IView {

    Context getContext();

    Activity getActivity();

    void showCommentProfile(HeroCommentProfileData commentProfile);

    void finish();

}
