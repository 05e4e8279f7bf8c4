/*
 * View contract exposing the screen's Context and Activity, a hook to show a hero comment profile,
 * and a way to close the screen.
 */
package app.hero.comment.contract;

import android.app.Activity;
import android.content.Context;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.hero.HeroCommentProfileData;

public interface HeroCommentProfileDataView extends IView {

    Context getContext();

    Activity getActivity();

    void showCommentProfile(HeroCommentProfileData commentProfile);

    void finish();

}
