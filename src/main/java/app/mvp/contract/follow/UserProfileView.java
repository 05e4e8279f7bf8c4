/*
 * View contract that shows a user record, enables or disables the follow button and reflects a
 * follow state change.
 */
package app.mvp.contract.follow;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.user.UserSimple;

public interface UserProfileView extends IView {
    void showUserInfo(UserSimple userSimple);
    void setFollowButtonEnabled(boolean enabled);
    void updateFollowState(boolean b, int state);
}
