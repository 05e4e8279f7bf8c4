package app.search;

import com.jess.arms.mvp.IModel;

/**
 * 搜索模型层接口
 */
public interface SearchModel2 extends IModel {
}
