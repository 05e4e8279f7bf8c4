package app.friends;

import com.jess.arms.mvp.IView;

/**
 * 朋友视图接口
 */
public interface FriendsView extends IView {

}
