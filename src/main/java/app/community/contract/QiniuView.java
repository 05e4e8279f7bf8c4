/*
 * View contract for the publish flow. It receives an upload token together with the picture and
 * key that token applies to, then the uploaded URLs, and the language choices.
 */
package app.community.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.bean.v.PictureData;
import com.vellara.mvp.model.entity.comm.QiniuToken;

import java.util.ArrayList;

public interface QiniuView extends IView {


    void showUploadToken(QiniuToken token, PictureData picture, String key);

    Activity getActivity();

    void showUploadedUrls(ArrayList<String> picUrl);

    void showPreferLanguages(ArrayList<String> languages);
}
