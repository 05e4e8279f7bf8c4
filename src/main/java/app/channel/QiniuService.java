/*
 * Model-layer contract that requests a Qiniu upload token for a given string and uploads an image,
 * given a url, an image path, an account id and an app id; both calls return Observables.
 */
package app.channel;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.QiniuTokenRep;

import io.reactivex.Observable;

public interface QiniuService extends IModel {
    //获取Qiniu授权
    Observable<QiniuTokenRep> getQiniuToken(String obj);


    //上传图片
    Observable<BaseResponse> uploadImages(String url,String imgPath,int accountId,int appId);
}
