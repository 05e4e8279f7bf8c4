/*
 * Model-layer contract with a single call fetching the role list as an Observable.
 */
package app.channel;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.RolesListResp;

import io.reactivex.Observable;

public interface PlayerSelectContract extends IModel {
    Observable<RolesListResp> getRoleList();
}
