package com.vellara.mvp.model.entity.im;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The JSON body of a chat message: its type (0 text, 1 photo, 3 event, 4 sticker, 120 quote), its
 * content for that type, and the sender's nick name and avatar.
 */
public class MessageContent implements Serializable {

    //    {"type":0,"content":"xxx","nickName":"","avatar":""}
    private int type;
    /**
     * Starts empty, so a body with no content key still has empty content rather than null.
     */
    private String content = "";
    private String nickName;
    private String avatar;

    /**
     * Builds the content of a message whose text and type are already known.
     */
    public static MessageContent parseMessageContent(String content, int type) {
        // nickName and avatar are left null here.
        MessageContent messageContent = new MessageContent();
        messageContent.setContent(content);
        messageContent.setType(type);
        return messageContent;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        // Gives the JSON form, for example {"type":0,"content":"hi"}; Gson leaves out null fields
        // such as an unset nickName.
        return new Gson().toJson(this);
    }
}
