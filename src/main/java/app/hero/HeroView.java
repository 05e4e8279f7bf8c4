package app.hero;

import com.jess.arms.mvp.IView;

/**
 * 英雄首页 View 接口
 */
public interface HeroView extends IView {
}
