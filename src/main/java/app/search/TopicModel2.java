package app.search;

import com.jess.arms.mvp.IModel;

/**
 * 话题页模型层接口
 */
public interface TopicModel2 extends IModel {
}
