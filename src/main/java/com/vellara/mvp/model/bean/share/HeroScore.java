/*
 * Serializable bundle of a hero with its coin and diamond sale prices, overall score, rating count
 * and own score, an owned flag, rank level and sub-rank, account name and avatar, a comment, three
 * tags and a timer string.
 */
package com.vellara.mvp.model.bean.share;

import com.vellara.mvp.model.entity.config.Hero;

import java.io.Serializable;

public class HeroScore implements Serializable {
    public String accountAvater;
    public String accountName;
    public Hero hero;
    public boolean isOwned;
    public String rankChild;
    public int rankLevel;
    public int saleCoin;
    public int saleDiamond;
    public String scoreComment;
    public Long scoreAllCount;
    public float scoreAll;
    public float scoreMe;
    public String strTag0;
    public String strTag1;
    public String strTag2;
    public String timer;

    /**
     * Takes sixteen positional arguments. The eight trailing strings fill rankChild, timer,
     * accountName, accountAvater, scoreComment, strTag0, strTag1 and strTag2 in that order, so
     * swapping two still compiles but misplaces data. scoreAllCount is a boxed Long and can be
     * null.
     */
    public HeroScore(Hero hero2, int i, int i2, float f, Long l, float f2, boolean z, int i3, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        this.hero = hero2;
        this.saleCoin = i;
        this.saleDiamond = i2;
        this.scoreAll = f;
        this.scoreAllCount = l;
        this.scoreMe = f2;
        this.isOwned = z;
        this.rankLevel = i3;
        this.rankChild = str;
        this.timer = str2;
        this.accountName = str3;
        this.accountAvater = str4;
        this.scoreComment = str5;
        this.strTag0 = str6;
        this.strTag1 = str7;
        this.strTag2 = str8;
    }
}
