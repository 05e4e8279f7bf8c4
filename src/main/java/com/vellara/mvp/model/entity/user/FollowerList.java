/*
 * Wraps one page of followers with its page count and cursor. getFollows stamps that cursor onto
 * every Follower before returning the list.
 */
package com.vellara.mvp.model.entity.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FollowerList implements Serializable {

    @SerializedName("user_infos")
    public ArrayList<Follower> followerArrayList;

    @SerializedName("total_pages")
    public int totalPages;

    @SerializedName("cursor")
    public String cursor;

    /**
     * Returns the held list itself, not a copy, after changing each item. A missing list yields a
     * new empty one.
     */
    public ArrayList getFollows() {
        if (followerArrayList != null) {
            for (Follower item : followerArrayList) {
                item.cursor = cursor;
            }
            return followerArrayList;
        } else {
            return new ArrayList();
        }
    }
}
