package com.vellara.app.config;

import com.vellara.mvp.model.bean.setting.LevelSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** App constants: the HTML colour snippets of the feed texts, notification ids and the ad-slot switches. */
public final class AppConfig {
    public static final String fontColorBlue = "<font color='#3D8BFF'>";
    public static final String fontColorLight = "<font color='#8A8FA3'>";
    public static final String fontColorDark = "<font color='#2B2E3A'>";
    public static final String fontClose = "</font>";

    /** A price that stands for "none". */
    public static final int maxAdSlots = -1;

    /** The ad slots in the order of their config ids (id = position + 1). */
    private static final List<String> SLOTS = Arrays.asList(com.jess.arms.e.c_2.a, com.jess.arms.e.c_2.b,
            com.jess.arms.e.c_2.c, com.jess.arms.e.c_2.d);

    private static final AtomicInteger counter = new AtomicInteger(1);
    private static volatile List<LevelSetting> adSlots = new ArrayList<>();

    private AppConfig() {
    }

    public static int nextCounter() {
        // Starts at 1. Each call returns a distinct number even across threads, until the int
        // wraps.
        return counter.getAndIncrement();
    }

    public static void setAdSlots(List<LevelSetting> slots) {
        // Copies the list, so later changes to the caller's list do not reach the lookups. A null
        // argument throws here.
        adSlots = new ArrayList<>(slots);
    }

    public static boolean isAdSlotEnabled(String slot) {
        // A slot that is not in SLOTS gives indexOf -1, so id 0. That matches only a setting with
        // level 0.
        int id = SLOTS.indexOf(slot) + 1;
        for (LevelSetting setting : adSlots) {
            if (setting.level == id) {
                return setting.enabled;
            }
        }
        // A slot with no matching setting counts as off.
        return false;
    }

    public static boolean isEnabled(String slot) {
        return isAdSlotEnabled(slot);
    }
}
