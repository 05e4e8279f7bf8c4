/*
 * Shared string values. The fields are static but not final, so any code can reassign them.
 */
package com.vellara.mvp.model.service;

public class AppConstants {
    public static String CODE_DEFAULT = "0";
    public static String TYPE_ONE = "1001";
    public static String TYPE_TWO = "1003";
    public static String EMPTY = "";
    public static String CHANNEL = "mc";
}
