/*
 * One recommended user: the user's info plus an array of reason strings, both filled from JSON.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecomSomeOne implements Serializable {
    @SerializedName("user_info")
    public UserInfo userInfo;
    @SerializedName("recommend_reasons")
    public String[] recommendReasons;
}
