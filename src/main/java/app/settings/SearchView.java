package app.settings;

import com.jess.arms.mvp.IView;

/**
 * 搜索 View 接口
 */
public interface SearchView extends IView {
}
