/*
 * Detail screen contract with show, hide and refresh actions that take no arguments.
 */
package app.hero;

import com.jess.arms.mvp.IView;

/**
 * 英雄详情 View 接口
 */
public interface LibraryDetailView extends IView {
    void showDetail();

    void hideDetail();

    void refreshDetail();
}
