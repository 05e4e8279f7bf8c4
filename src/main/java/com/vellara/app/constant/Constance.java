package com.vellara.app.constant;

/**
 * App-wide constants, grouped by feature.
 */
public class Constance {

    /**
     * twoHours is in milliseconds: 2 × 60 × 60 × 1000 = 7,200,000.
     */
    public static class Esports {
        /**
         * A live match shows its live icon from two hours before its start.
         */
        public static final long twoHours = 2 * 60 * 60 * 1000L;
    }
}
