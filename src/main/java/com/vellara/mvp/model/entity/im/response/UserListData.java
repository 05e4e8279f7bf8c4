/*
 * Wraps the users array of a user-list reply; getUsers returns null rather than an empty list when
 * the key is missing.
 */
package com.vellara.mvp.model.entity.im.response;

import java.io.Serializable;
import java.util.List;

public final class UserListData implements Serializable {
    private List<ChannelUser> users;

    public final List<ChannelUser> getUsers() {
        return this.users;
    }

    public final void setUsers(List<ChannelUser> users) {
        this.users = users;
    }
}
