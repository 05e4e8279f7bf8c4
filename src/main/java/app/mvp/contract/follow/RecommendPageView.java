package app.mvp.contract.follow;

import com.jess.arms.mvp.IView;

/*
   RecommendFragment的容器Activity
   这里没有写操作
 */
public interface RecommendPageView extends IView {
}
