/*
 * Gson wrapper holding a single RoleBaseInfo read from the role key.
 */
package com.vellara.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.vellara.mvp.model.entity.player.RoleBaseInfo;

public  class RoleData2 {
    @SerializedName("role")
    public RoleBaseInfo role;
}
