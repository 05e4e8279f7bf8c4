package app.hero;

import com.jess.arms.mvp.IModel;

/**
 * 英雄库 Model 接口
 */
public interface LibraryModel extends IModel {
}
