/*
 * Message screen callbacks: show and dismiss a progress dialog, report network errors, and provide
 * Context through two getters.
 */
package app.social;

import android.content.Context;

import com.jess.arms.mvp.IView;

/**
 * 消息界面视图接口
 * <p>
 * 定义消息界面的UI交互方法，包括进度条显示、Context获取、错误提示等。
 */
public interface SocialView extends IView {
    /**
     * 显示进度对话框
     */
    void showProgressDialog();

    /**
     * Counterpart to showProgressDialog.
     */
    void dismissProgressDialog();

    /**
     * 获取Context
     *
     * @return Context对象
     */
    Context getContext();

    Context getViewContext();

    /**
     * 显示网络错误提示
     */
    void showNetworkError();
}
