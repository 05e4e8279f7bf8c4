package app.hero;

import com.jess.arms.mvp.IView;

/**
 * 皮肤 View 接口
 */
public interface SkinView extends IView {
}
