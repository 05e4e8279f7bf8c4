/*
 * Holds the Roles array; getRoles puts a fresh empty list in place of a missing array, so callers
 * need no null check.
 */
package com.vellara.mvp.model.entity.player;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RoleDataList implements Serializable {
    @SerializedName("Roles")
    public ArrayList<RoleData> roles;

    public ArrayList getRoles(){
        return roles != null ? roles : new ArrayList();
    }
}
