/*
 * Serializable pair of a daily sign-in day count and an XP amount, both set by the constructor.
 */
package com.vellara.mvp.model.bean.login;

import java.io.Serializable;

public class DailySign implements Serializable {
    public int dailySignDays = 1;
    public int dailySignXp = 0;

    public DailySign(int i, int i2) {
        this.dailySignDays = i;
        this.dailySignXp = i2;
    }
}
