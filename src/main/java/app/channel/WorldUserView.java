/*
 * View contract through which a presenter pushes a user name, a user count and a list of WorldUser
 * entries.
 */
package app.channel;

import com.jess.arms.mvp.IView;
import com.vellara.mvp.model.entity.WorldUser;

import java.util.List;

public interface WorldUserView extends IView {
    //视图显示 加载用户昵称
    void showWorldUserName(String name);

    //视图显示 加载用户数量
    void showWorldUserCount(int count);

    //视图显示 加载可用用户
    void showWorldUsers(List<WorldUser> userList);

}
