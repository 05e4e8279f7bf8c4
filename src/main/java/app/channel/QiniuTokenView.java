/*
 * View contract that receives a QiniuToken, exposes its Activity and can be told to close.
 */
package app.channel;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.comm.QiniuToken;

public interface QiniuTokenView extends IView {

    void showQiniuToken(QiniuToken data);

    Activity getActivity();
    void close();
}
