/*
 * Data calls for profile editing, each an RxJava Observable: getQiniuToken2 takes one string and
 * returns a QiniuTokenRep, updateProfile sends a nickname and signature, and the rest read the
 * profile and the user's own tag list.
 */
package app.profileedit;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.BaseResponse;
import com.vellara.mvp.model.entity.responses.ProfileResp;
import com.vellara.mvp.model.entity.responses.QiniuTokenRep;
import com.vellara.mvp.model.entity.user.SelfTagListResp;

import io.reactivex.Observable;

public interface ProfileEditModel extends IModel {
    Observable<QiniuTokenRep> getQiniuToken2(String s);
    Observable<BaseResponse<Object>> updateProfile(String nickName, String signature);
    Observable<ProfileResp> getProfile();
    Observable<SelfTagListResp> getSelfTags();
}
