/*
 * View contract for a follower list that receives followers with a flag, gets follow results
 * reported by list position, and switches refresh on or off.
 */
package app.mvp.contract.follow;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.user.Follower;

import java.util.ArrayList;

/*
 * 我关注的用户的列表页面
 */
public interface FollowListView extends IView {

    void showFollowers(boolean b, ArrayList<Follower> data);

    //获取发布内容与关注用户的关系 , 显示关注状态
    void onFollowChanged(boolean isSuccess, int position);

    //显示查找按钮   操作下拉刷新和加载更多
    void setRefreshEnabled(boolean show);
}
