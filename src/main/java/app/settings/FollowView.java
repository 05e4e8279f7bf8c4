package app.settings;

import com.jess.arms.mvp.IView;

/**
 * 关注 View 接口
 */
public interface FollowView extends IView {
}
