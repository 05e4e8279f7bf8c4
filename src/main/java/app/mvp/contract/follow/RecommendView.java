package app.mvp.contract.follow;

import com.jess.arms.mvp.IView;

import java.util.ArrayList;

/*
 * 附近模块View
 */
public interface RecommendView extends IView {

    //刷新页面  即加载数据
    void showRecommendAccounts(boolean b, ArrayList result);
    //设置加载中的View是否隐藏
    void setLoadingVisible(boolean b);
}
