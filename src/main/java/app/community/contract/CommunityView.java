/*
 * View contract for the community screen, adding only access to its hosting Activity.
 */
package app.community.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

public interface CommunityView extends IView {

    Activity getActivity();

}
