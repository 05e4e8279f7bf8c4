package app.mvp.contract.follow;

import com.jess.arms.mvp.IModel;

/*
   RecommendFragment的容器Activity
   这里没有写操作
 */
public interface RecommendPageModel extends IModel {

}
