package app.friends;

import com.jess.arms.mvp.IModel;

/**
 * 朋友模型层接口
 */
public interface FriendsModel2 extends IModel {
}
