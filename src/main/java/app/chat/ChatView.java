/*
 * Contract for the chat host screen: a loading indicator, a title and tab driven by a count, a
 * language label, a dialog and its Context.
 */
package app.chat;

import android.content.Context;

import com.jess.arms.mvp.IView;

/**
 * 聊天界面 View 接口
 */
public interface ChatView extends IView {

    void showLoading();

    void hideLoading();

    void updateTitle(int count);

    void showTab(int count);

    void showLanguage(String lan);

    void showDialog(String title, String message);

    Context getContext();
}
