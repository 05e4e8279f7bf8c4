package app.settings;

import com.jess.arms.mvp.IModel;

/**
 * 搜索 Model 接口
 */
public interface SearchModel extends IModel {
}
