/*
 * Gson-mapped report payload with a report type code, free text, a list of file strings, and two
 * optional targets in the nested classes: a chat, given by channel name and user id, or a user,
 * given by user id. Most fields map to snake_case JSON keys such as report_type and content_chat,
 * while content keeps its own name.
 */
package com.vellara.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReportData implements Serializable {
    @SerializedName("attack_files")
    public List<String> attackFiles;
    public String content;
    @SerializedName("content_chat")
    public CommonReportChat contentChat;
    @SerializedName("content_user")
    public CommonReportUser contentUser;
    @SerializedName("report_type")
    public int reportType;

    public static class CommonReportChat implements Serializable {
        @SerializedName("channel_name")
        public String channelName;
        @SerializedName("user_id")
        public int userId;
    }

    public static class CommonReportUser implements Serializable {
        @SerializedName("user_id")
        public int userId;
    }
}
