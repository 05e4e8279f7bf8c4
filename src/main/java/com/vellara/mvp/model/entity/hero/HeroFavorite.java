/*
 * One followed hero whose usage and win figures are stored as integers. getPopularity and
 * getWinRate divide by 100, so a stored 5234 reads as 52.34.
 */
package com.vellara.mvp.model.entity.hero;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HeroFavorite implements Serializable {

    public boolean isFollowed = true;   //用户个人中心英雄数据是否被添加或者被删除

    @SerializedName("hero_id")
    public int heroID;      //英雄ID

    @SerializedName("popularity")
    public int heroPopularity;              //英雄使用率

    @SerializedName("win_rate")
    public int heroWinRate;                 //英雄胜率

    public float getPopularity() {
        return heroPopularity / 100f;
    }

    public float getWinRate() {
        return heroWinRate / 100f;
    }
}
