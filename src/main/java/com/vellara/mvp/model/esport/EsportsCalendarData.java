/*
 * Serializable holder for the calendar's list of day values as Long, and the getter returns the
 * stored list itself, which can be null.
 */
package com.vellara.mvp.model.esport;

import java.io.Serializable;
import java.util.List;

// 赛事赛历概述数据
public final class EsportsCalendarData implements Serializable {

    private List<Long> days;


    public final List<Long> getDays() {
        return this.days;
    }

    public final void setDays(List<Long> days) {
        this.days = days;
    }
}
