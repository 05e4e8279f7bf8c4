package app.hero;

import com.jess.arms.mvp.IView;

/**
 * 英雄库列表 View 接口
 */
public interface LibraryListView extends IView {
}
