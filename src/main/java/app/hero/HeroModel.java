package app.hero;

import com.jess.arms.mvp.IModel;

/**
 * 英雄首页 Model 接口
 */
public interface HeroModel extends IModel {
}
