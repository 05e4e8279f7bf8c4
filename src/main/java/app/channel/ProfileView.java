/*
 * View contract that displays a ProfileData and exposes its hosting Activity.
 */
package app.channel;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.account.ProfileData;

public interface ProfileView extends IView {

    void showProfile(ProfileData profileData);

    Activity getActivity();
}
