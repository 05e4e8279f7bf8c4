/*
 * Measures how long each of five tabs stays current, using only static state. markNow stamps a
 * start time, and accumulateElapsed adds the time since that stamp to the slot of currentTab.
 * reportTimes sends each slot to the reporter in whole seconds, with codes 10 to 14 for tabs 0 to
 * 4, and then zeroes the slots and restarts the clock.
 */
package com.vellara.app.localData;

import timber.log.Timber;

public class TabTimer {
    /**
     * Indexed by currentTab, so a tab number outside 0 to 4 throws ArrayIndexOutOfBoundsException
     * on the next accumulation.
     */
    public static long[] timeUsedPerTab = new long[5];
    public static long lastTickMillis = 0;
    public static int currentTab = 0;

    public static void start() {
        TabTimer.markNow();
    }

    /**
     * Time is credited before currentTab changes, so the interval goes to the tab being left. For
     * example, leaving tab 2 after 5000 ms adds 5000 to slot 2 and restarts the clock for the new
     * tab.
     */
    public static void switchTab(int newTab) {
        TabTimer.accumulateElapsed();
        TabTimer.markNow();
        TabTimer.currentTab = newTab;
    }

    /**
     * Does not restart the clock, so markNow through start or switchTab must run before the next
     * accumulation, or the paused span is counted as well.
     */
    public static void pause() {
        TabTimer.accumulateElapsed();
    }

    public static void markNow() {
        TabTimer.lastTickMillis = System.currentTimeMillis();
    }

    public static void accumulateElapsed() {
        long now = System.currentTimeMillis();
        long elapsed = now - TabTimer.lastTickMillis;
        Timber.d("MBCOMICS:TAB TIME_USED " + elapsed / 1000 + "" + currentTab, new Object[0]);
        TabTimer.timeUsedPerTab[TabTimer.currentTab] += elapsed;
    }

    public static void reportTimes() {
        TabTimer.accumulateElapsed();
        Timber.d("MBCOMICS:TAB showTimerRecordData", new Object[0]);
        for (int i = 0; i < TabTimer.timeUsedPerTab.length; i++) {
            Timber.d("MBCOMICS:TAB" + i + " : " + TabTimer.timeUsedPerTab[i] / 1000 + " second!", new Object[0]);
        }
        com.jess.arms.sdk.reporter.d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog",
                10,
                (int)TabTimer.timeUsedPerTab[0] / 1000
        ));
        com.jess.arms.sdk.reporter.d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog",
                11,
                (int)TabTimer.timeUsedPerTab[1] / 1000
        ));
        com.jess.arms.sdk.reporter.d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog",
                12,
                (int)TabTimer.timeUsedPerTab[2] / 1000
        ));
        com.jess.arms.sdk.reporter.d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog",
                13,
                (int)TabTimer.timeUsedPerTab[3] / 1000
        ));
        com.jess.arms.sdk.reporter.d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog",
                14,
                (int)TabTimer.timeUsedPerTab[4] / 1000
        ));
        // Resetting also calls markNow, so the next interval is measured from the moment of the
        // report.
        TabTimer.resetTimes();
    }

    public static void resetTimes() {
        for (int i = 0; i < TabTimer.timeUsedPerTab.length; i++) {
            TabTimer.timeUsedPerTab[i] = 0;
        }
        TabTimer.markNow();
    }
}
