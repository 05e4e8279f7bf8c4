/*
 * View contract combining a role list, a single RoleBaseInfo and the hosting Activity; it declares
 * the same showRoleList signature as RoleListView.
 */
package app.channel;

import android.app.Activity;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.player.RoleBaseInfo;
import com.vellara.mvp.model.entity.player.RoleData;

import java.util.ArrayList;

public interface RoleView extends IView {

    void showRoleList(ArrayList<RoleData> list);

    Activity getActivity();

    void showRoleInfo(RoleBaseInfo data);
}
