/*
 * Wraps one page of users read from the user_list key. getDatas stamps the page cursor onto each
 * Follower.
 */
package com.vellara.mvp.model.entity.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LikesList implements Serializable {

    @SerializedName("user_list")
    public ArrayList<Follower> followerArrayList;

    @SerializedName("cursor")
    public String cursor;

    /**
     * A null list gives a new empty list; otherwise the held list itself is returned.
     */
    public ArrayList getDatas() {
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
