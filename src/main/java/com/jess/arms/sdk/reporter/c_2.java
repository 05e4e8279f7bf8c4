package com.jess.arms.sdk.reporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One reported event: a report type ("ClientLog" unless given), a report id and a value, with the
 * app version and account id that are current when it is made.
 */
public class c_2 {
    private static final String DEFAULT_TYPE = "ClientLog";
    private static String appVersion = "";
    private static String accountId = "";

    private final String osType = "Android";
    /**
     * version and account are read when the event is made, so later b() or a() calls leave
     * existing events unchanged.
     */
    private final String version = appVersion;
    private final String account = accountId;
    private final String reportType;
    private final int reportId;
    private final String value;

    /** Sets the account id of events made from now on. */
    public static void a(String id) {
        accountId = id;
    }

    /** Sets the app version of events made from now on. */
    public static void b(String version) {
        appVersion = version;
    }

    public c_2(String reportType, int reportId, String value) {
        this.reportType = reportType;
        this.reportId = reportId;
        this.value = value;
    }

    public c_2(String reportType, int reportId, int value) {
        // Integer values are stored as their decimal text: 42 becomes "42".
        this(reportType, reportId, String.valueOf(value));
    }

    public c_2(int reportId, String value) {
        this(DEFAULT_TYPE, reportId, value);
    }

    public c_2(int reportId, int value) {
        this(DEFAULT_TYPE, reportId, String.valueOf(value));
    }

    /** The fields joined by | in the order ActionReport uses, less the network type. */
    JSONObject toJson() throws JSONException {
        JSONObject jo = new JSONObject();
        // Example: version 1.2, empty account, type ClientLog, id 3 and value 42 give
        // "Android|1.2||ClientLog|3|42".
        jo.put("data", osType + "|" + version + "|" + account + "|" + reportType + "|" + reportId + "|" + value);
        return jo;
    }
}
