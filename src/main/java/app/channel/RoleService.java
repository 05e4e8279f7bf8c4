/*
 * Model-layer contract for role data: role info and role detail, both looked up by an int uid, and
 * the role list, which has the same type as PlayerSelectContract's.
 */
package app.channel;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.responses.RoleBaseResp;
import com.vellara.mvp.model.entity.responses.RolesListResp;

import io.reactivex.Observable;

public interface RoleService extends IModel {

    Observable<RoleBaseResp> getRoleInfo(int uid);

    Observable<RolesListResp> getRoleList();

    Observable<RoleBaseResp> getRoleDetail(int uid);
}
