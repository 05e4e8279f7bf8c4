/*
 * Wraps one page of visitors with its cursor. getFollows copies that cursor into each Follower and
 * returns the held list, or a new empty list when visitors was absent.
 */
package com.vellara.mvp.model.entity.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VistorList implements Serializable {

    @SerializedName("visitors")
    public ArrayList<Follower> followerArrayList;

    @SerializedName("cursor")
    public String cursor;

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
