/*
 * One post with its author, counts, tags, a hot review and a body stored in topicText as a JSON
 * array of RichTextObject. Each body helper parses topicText again through
 * JsonHelper.fromJsonList, because nothing is cached. Most then scan for the first non-empty
 * element of one rtoType: getShortContent looks for 0, getShortPicture for 1, getVideoRto for 2
 * and getLinkRto for 3. The have* checks and counts repeat those scans, so one list row may parse
 * the same JSON several times. Other helpers turn timestamps from seconds into milliseconds, turn
 * zero counts into "", and tolerate a missing author.
 */
package com.vellara.mvp.model.entity.comm;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.App;
import com.vellara.app.localData.Account2;
import com.vellara.app.localData.JsonHelper;
import com.vellara.mvp.model.bean.RichTextObject;

import java.io.Serializable;
import java.util.ArrayList;

//帖子
public class Topic implements Serializable {

    @SerializedName("topic_id")
    public int topicId;
    @SerializedName("is_official")
    public boolean topicIsOffical;
    @SerializedName("liked")//点赞状态
    public boolean topicLiked;
    @SerializedName("like_count")//点赞数
    public int topicLikeCount;
    @SerializedName("reply_count")//评论数
    public int topicReplyCount;
    @SerializedName("create_time") //创建时间
    public long topicCreateTime;
    @SerializedName("edit_time")
    public long topicEditTime;
    @SerializedName("deleted")//状态删除
    public boolean topicIsDeleted;
    @SerializedName("title")
    public String topicTitle;
    @SerializedName("user_info")
    public UserInfo topicUserInfo;
    @SerializedName("review_item")
    public Review topicHotReview;
    @SerializedName("city_name")
    public String topicCityName;
    @SerializedName("recent_like_users")
    public ArrayList<UserInfo> recentLikeUsers;
    @SerializedName("tags")
    public ArrayList<Tag> topicTags;


    //1 列表9张样式
    @SerializedName("view_style")
    public int view_style;

    /**
     * Starts as "0"; TopicList.getDataList overwrites it with the cursor of the page this topic
     * came in.
     */
    public String cursor = "0"; //知识记录下 不属于网络数据

    @SerializedName("text")
    public String topicText;

    /**
     * False without an author; otherwise Account2 compares the author's accountID with the current
     * account.
     */
    public boolean isMySelf() {
        if (topicUserInfo != null) {
            return Account2.getInstance(App.getApplication()).isCurrentAccount(topicUserInfo.accountID);
        } else {
            return false;
        }
    }

    /**
     * The server sends seconds; multiplying by 1000 gives milliseconds for date formatting.
     */
    public long getCreateTime() {
        return topicCreateTime * 1000;
    }

    /**
     * Gives 0 when edit_time was absent or 0; isShowEditTime checks the raw value instead.
     */
    public long getEditTime() {
        return topicEditTime * 1000;
    }

    /**
     * The title wins when it is not empty. Otherwise the first text element is used, with newlines
     * already turned into "<br/>". getShortContent runs twice here, so the body is parsed twice.
     */
    public String getTopicText() {
        String temp = "";
        if (!TextUtils.isEmpty(topicTitle)) {
            temp = topicTitle;
        } else if (!TextUtils.isEmpty(getShortContent())) {
            temp = getShortContent();
        }
        return temp;
    }

    public String getTopicUserName() {
        String userName = "";
        if (topicUserInfo != null) {
            userName = topicUserInfo.accountNickName;
        }
        return userName;
    }

    /**
     * Returns "" only when the author is missing; a present author with no head_icon still yields
     * null.
     */
    public String getTopicUserHeaderUrl() {
        String result = "";
        try {
            if (topicUserInfo != null) {
                result = topicUserInfo.accountHeadUrl;
            }

        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    /**
     * True when at least one non-empty element of rtoType 1 exists.
     */
    public boolean havePicture() {
        return !TextUtils.isEmpty(getShortPicture());
    }

    /**
     * Title and first text element are joined with no separator; title "Hi" and text "there" give
     * "Hithere".
     */
    public String getTopicContent() {
        String temp = "";
        if (!TextUtils.isEmpty(topicTitle)) {
            temp += topicTitle;
        }
        if (!TextUtils.isEmpty(getShortContent())) {
            temp += getShortContent();
        }
        return temp;
    }

    /**
     * A count of 0 gives "" so no number is drawn; 25 gives "25".
     */
    public String getTopicReplyCount() {
        String result = "";
        if (topicReplyCount != 0) {
            result += topicReplyCount;
        }
        return result;
    }

    public String getTopicLikeCount() {
        String result = "";
        if (topicLikeCount != 0) {
            result += topicLikeCount;
        }
        return result;
    }

    //获取短文本
    public String getShortContent() {
        // Takes only the first non-empty element of rtoType 0. Newlines are replaced for HTML
        // display, so "a\nb" becomes "a<br/>b". It returns "" when none exists or the body does
        // not parse.
        String result = "";
        ArrayList<RichTextObject> datas = getDataFromTopicJson();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                RichTextObject rto = datas.get(i);
                if (rto.rtoType == 0 && !rto.isEmpty()) {
                    result = rto.rtoString.replace("\n", "<br/>");
                    break;
                }
            }
        }
        return result;
    }

    //获取短图片
    public String getShortPicture() {
        // Returns null when there is no picture element, unlike getShortContent, which returns "".
        String result = null;

        ArrayList<RichTextObject> datas = getDataFromTopicJson();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                RichTextObject rto = datas.get(i);
                if (rto.rtoType == 1 && !rto.isEmpty()) {
                    result = rto.rtoString;
                    break;
                }
            }
        }

        return result;
    }

    //获取视频对象
    public RichTextObject getVideoRto() {
        // Returns the element itself rather than its string, or null when none matches.
        RichTextObject result = null;

        ArrayList<RichTextObject> datas = getDataFromTopicJson();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                RichTextObject rto = datas.get(i);
                if (rto.rtoType == 2 && !rto.isEmpty()) {
                    result = rto;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Same scan as getVideoRto, but for rtoType 3.
     */
    public RichTextObject getLinkRto() {
        RichTextObject result = null;

        ArrayList<RichTextObject> datas = getDataFromTopicJson();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                RichTextObject rto = datas.get(i);
                if (rto.rtoType == 3 && !rto.isEmpty()) {
                    result = rto;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Every body helper goes through this and checks its result for null before iterating.
     */
    public ArrayList<RichTextObject> getDataFromTopicJson() {
        return JsonHelper.fromJsonList(topicText);
    }

    /**
     * Filters with RichTextObject.isRtoText rather than the rtoType and isEmpty tests used
     * elsewhere. It keeps the original order and returns an empty list when parsing yields null.
     */
    public ArrayList<RichTextObject> getDataFromTopicJsonOfText() {
        ArrayList<RichTextObject> data = JsonHelper.fromJsonList(topicText);
        ArrayList<RichTextObject> content = new ArrayList<>();
        if (data != null) {
            for (RichTextObject rtText : data) {
                if (rtText.isRtoText()) {
                    content.add(rtText);
                }
            }
        }
        return content;
    }

    /**
     * Filters with RichTextObject.isRotImage, keeps the original order, and returns an empty list
     * when parsing yields null.
     */
    public ArrayList<RichTextObject> getDataFromTopicJsonOfImage() {
        ArrayList<RichTextObject> data = JsonHelper.fromJsonList(topicText);
        ArrayList<RichTextObject> content = new ArrayList<>();
        if (data != null) {
            for (RichTextObject rtText : data) {
                if (rtText.isRotImage()) {
                    content.add(rtText);
                }
            }
        }
        return content;
    }

    /**
     * Collects the string of every non-empty element of rtoType 1 in body order. The result is
     * never null, so getPictureSize can count it directly.
     */
    public ArrayList<String> getAllPicture() {
        ArrayList<RichTextObject> datas = getDataFromTopicJson();
        ArrayList<String> result = new ArrayList<>();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                RichTextObject rto = datas.get(i);
                if (rto.rtoType == 1 && !rto.isEmpty()) {
                    result.add(rto.rtoString);
                }
            }
        }
        return result;
    }

    public int getPictureSize() {
        int result = 0;
        ArrayList<String> imageslist = getAllPicture();
        if (imageslist != null) {
            result = imageslist.size();
        }
        return result;
    }

    /**
     * True for exactly one picture; zero or two or more give false.
     */
    public boolean isSinglePicture() {
        return getPictureSize() == 1;
    }

    public boolean haveHotReview() {
        return false;
    }

    /**
     * Uses the same test as getVideoRto, so it is true exactly when getVideoRto would return an
     * element.
     */
    public boolean haveVideo() {
        boolean result = false;

        ArrayList<RichTextObject> datas = getDataFromTopicJson();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                RichTextObject rto = datas.get(i);
                if (rto.rtoType == 2 && !rto.isEmpty()) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Uses the same test as getLinkRto, so it is true exactly when getLinkRto would return an
     * element.
     */
    public boolean haveLink() {
        boolean result = false;

        ArrayList<RichTextObject> datas = getDataFromTopicJson();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                RichTextObject rto = datas.get(i);
                if (rto.rtoType == 3 && !rto.isEmpty()) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Never null. When tags exist the topic's own list is returned, so changes to it change the
     * topic.
     */
    public ArrayList<Tag> getTags() {

        ArrayList result;

        if (null != topicTags) {
            result = topicTags;
        } else {
            result = new ArrayList();

        }

        return result;
    }

    /**
     * Never null. A missing list gives a fresh empty one each call, and changes to it do not reach
     * the topic.
     */
    public ArrayList<UserInfo> getRecentLikeUsers() {
        if (recentLikeUsers == null) {
            return new ArrayList<>();
        }
        return recentLikeUsers;
    }

    public boolean isViewStyle9() {
        return view_style == 1;
    }

    /**
     * False when there is no author.
     */
    public boolean isFollowedAuthor() {
        if (null == topicUserInfo) {
            return false;
        }
        return topicUserInfo.isFollowed;
    }

    public boolean hasCityName() {
        return !TextUtils.isEmpty(topicCityName);
    }

    /**
     * Compares the raw seconds value, so any nonzero edit_time shows an edit time.
     */
    public boolean isShowEditTime() {
        return 0 != topicEditTime;
    }
}
