/*
 * View contract for image picking: it is handed a list of strings to show, exposes its Activity,
 * and receives a pick result flagged with needLogin.
 */
package app.channel;

import android.app.Activity;

import com.jess.arms.mvp.IView;

import java.util.ArrayList;

public interface ImagePickView extends IView {

    /**
     * 返回显示结果
     *
     * @param s
     */
    void showImages(ArrayList<String> s);

    Activity getActivity();

    void showPickResult(boolean needLogin);
}
