/*
 * View contract that is handed the list of RoleData items to show.
 */
package app.channel;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.player.RoleData;

import java.util.ArrayList;

public interface RoleListView extends IView {

    void showRoleList(ArrayList<RoleData> list);
}
