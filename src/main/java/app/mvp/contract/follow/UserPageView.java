package app.mvp.contract.follow;

import com.jess.arms.mvp.IView;

/*
 * 推荐用户的个人页面
 */
//推荐用户页面的容器
public interface UserPageView extends IView {


}
