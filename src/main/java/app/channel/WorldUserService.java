/*
 * Model-layer contract with a single call returning a WorldRandomUserRsp Observable.
 */
package app.channel;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.WorldRandomUserRsp;

import io.reactivex.Observable;

public interface WorldUserService extends IModel {
    //获取用户数据
    Observable<WorldRandomUserRsp> getWorldRandomUser();
}
