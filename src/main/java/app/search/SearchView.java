package app.search;

import com.jess.arms.mvp.IView;

/**
 * 搜索页面视图接口
 */
public interface SearchView extends IView {

}
