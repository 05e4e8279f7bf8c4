/*
 * Holds one message from the server, filled by Gson from the JSON keys named on each field. Which
 * text is shown depends on type: plain messages use newContent as it is, while the other two types
 * keep a second JSON document inside newContent. That document is decoded again into
 * NoticeFeedback or NoticeAppJump on every call. Read state is a 1/0 flag that setReaded clears
 * only in this object.
 */
package com.vellara.mvp.model.entity.comm;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.vellara.mvp.model.bean.notice.NoticeAppJump;
import com.vellara.mvp.model.bean.notice.NoticeFeedback;

import java.io.Serializable;

//消息
public class Notice implements Serializable {

    /**
     * Values for the type field; getContentStr switches on the same numbers 0, 1 and 2.
     */
    public static final int NOTICT_TYPE_NORMAL_TEXT = 0;
    public static final int NOTICT_TYPE_FEEDBACK_REPLY = 1;
    public static final int NOTICT_TYPE_APP_JUMP = 2;
    //消息id
    @SerializedName("id")
    public int noticeId;
    //消息内容
    @SerializedName("content")
    public String noticeContent;
    //消息标题
    @SerializedName("title")
    public String noticeTitle;
    //消息发送时间（秒）
    @SerializedName("created_at")
    public long noticeTimer;
    //用户信息
    @SerializedName("author")
    public UserInfo userInfo;
    //消息状态；1 未读，0 已读
    @SerializedName("state")
    public int noticeState;
    //消息类型：0 常规纯文本消息；1 问题反馈回复消息；2 app路由消息
    @SerializedName("type")
    public int type;

    @SerializedName("new_content")
    public String newContent;

    /**
     * The server sends seconds, and this returns milliseconds; for example 1500000000 becomes
     * 1500000000000.
     */
    public long getCreateTime() {
        return noticeTimer * 1000;
    }

    public boolean isUnread() {
        return noticeState == 1;
    }

    public void setReaded() {
        noticeState = 0;
    }

    /**
     * Type 0 returns newContent unchanged. Types 1 and 2 decode newContent and return the feedback
     * text or the jump description. Any other type returns an empty string.
     */
    public String getContentStr() {
        switch (type) {
            case 0:
                return newContent;
            case 1:
                NoticeFeedback nf = getNoticeFeedback();
                if (nf != null) {
                    return nf.feedbackContent;
                }
            case 2:
                //app路由消息
                NoticeAppJump nj = getNoticeAppJump();
                if (nj != null) {
                    return nj.jumpDesc;
                }
        }
        return "";
    }

    /**
     * Builds a new Gson on every call; nothing decoded is kept on the object.
     */
    public NoticeFeedback getNoticeFeedback() {
        return new Gson().fromJson(newContent, NoticeFeedback.class);
    }

    public NoticeAppJump getNoticeAppJump() {
        return new Gson().fromJson(newContent, NoticeAppJump.class);
    }
}
