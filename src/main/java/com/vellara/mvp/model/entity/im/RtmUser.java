/*
 * Chat contact record with an id, avatar, nick name and two timestamps, serialised to JSON by Gson
 * in toString. Sticky-top state is not kept as its own flag but derived from stickyTopTime:
 * setStickyTop writes the current time or 0, and isStickyTop checks for a positive value.
 * updateLastChatTime stamps lastChatTime with the current time.
 */
package com.vellara.mvp.model.entity.im;

import com.google.gson.Gson;

import java.io.Serializable;

public class RtmUser implements Serializable {

    String id;
    String currentAid;
    String avatar;
    String nickName;
    Long lastChatTime;
    Long stickyTopTime;
    Boolean inConversation = false;



    public String getAvatar() {
        return avatar;
    }

    public String getCurrentAid() {
        return currentAid;
    }

    public String getId() {
        return id;
    }

    public Boolean getInConversation() {
        return inConversation;
    }

    public Long getLastChatTime() {
        return lastChatTime;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getStickyTopTime() {
        return stickyTopTime;
    }

    /**
     * Example: null or 0 gives false, and any positive millisecond value gives true; never returns
     * null despite the Boolean return type.
     */
    public Boolean isStickyTop() {
        return stickyTopTime != null && stickyTopTime > 0;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCurrentAid(String currentAid) {
        this.currentAid = currentAid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInConversation(Boolean inConversation) {
        this.inConversation = inConversation;
    }

    public void setLastChatTime(Long lastChatTime) {
        this.lastChatTime = lastChatTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Unboxes sticky, so a null argument throws NullPointerException; false stores 0 rather than
     * null, which isStickyTop reads as not sticky.
     */
    public void setStickyTop(Boolean sticky) {
        this.stickyTopTime = sticky ? System.currentTimeMillis() : 0;
    }

    public void setStickyTopTime(Long stickyTopTime) {
        this.stickyTopTime = stickyTopTime;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public void updateLastChatTime() {
        this.lastChatTime = System.currentTimeMillis();
    }
}
