/*
 * Role entry from a role list reply, carrying name, level, zone, face data and the ml_session_key
 * string. Like RoleBaseInfo, it keys a role as zone digits followed by id digits. Its getHeaderUrl
 * uses face_path when that is non-empty and otherwise the ConfigCache icon URL for roleFaceId.
 */
package com.vellara.mvp.model.entity.player;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;

import java.io.Serializable;

public class RoleData implements Serializable {
    @SerializedName("role_name")
    public String roleName;
    @SerializedName("role_id")
    public int roleId;
    @SerializedName("level")
    public int roleLevel;
    @SerializedName("zone_id")
    public int roleZone;
    @SerializedName("ml_session_key")
    public String mlSessionKey;
    @SerializedName("face_id")
    public int roleFaceId;
    @SerializedName("face_path")
    public String roleFacePath;

    /**
     * A null roleKey returns false, since String.equals returns false for null.
     */
    public boolean equalRole(String roleKey) {
        String selfKey = String.valueOf(roleZone) + String.valueOf(roleId);
        return selfKey.equals(roleKey);
    }

    public String getHeaderUrl(Context ctx) {
        if (TextUtils.isEmpty(roleFacePath)) {
            return ConfigCache.getInstance().getHeaderIconUrl(roleFaceId);
        } else {
            return roleFacePath;
        }
    }

    public String getRoleKey() {
        return String.valueOf(roleZone) + String.valueOf(roleId);
    }
}
