package app.chat;

import com.jess.arms.mvp.IModel;
import com.vellara.mvp.model.entity.im.response.UserListRsp;

import io.reactivex.Observable;

/**
 * 用户列表 Model 接口
 */
public interface UserListModel extends IModel {

    /**
     * 获取用户列表
     */
    Observable<UserListRsp> getUserList(String parentId);
}
