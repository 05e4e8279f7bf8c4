/*
 * Profile of one game role, deserialized into public fields mapped from snake-case keys. A role is
 * identified by its zone digits followed by its id digits, which getRoleKey builds and equalRole
 * compares against. getHeaderUrl prefers the face_path string and falls back to an icon URL that
 * ConfigCache looks up by face id.
 */
package com.vellara.mvp.model.entity.player;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;

import java.io.Serializable;

public class RoleBaseInfo implements Serializable {
    @SerializedName("face_id")
    public int roleFaceId;
    @SerializedName("face_path")
    public String roleFacePath;
    @SerializedName("level")
    public int roleLevel;
    @SerializedName("name")
    public String roleName;
    @SerializedName("role_id")
    public int roleId;
    @SerializedName("zoneid")
    public int roleZone;
    @SerializedName("sign")
    public String roleSign;
    @SerializedName("nation")
    public int roleNation;//国籍
    @SerializedName("gender")
    public int roleGender;
    @SerializedName("face_border_id")
    public int roleFaceBorderId;

    public boolean equalRole(String roleKey) {
        // The digits are joined with no separator: zone 5 with id 1001 gives "51001".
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
