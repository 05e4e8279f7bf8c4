/*
 * Chat message model layered on the Agora RtmMessage type. It overrides the text, raw data, type,
 * timestamp and offline accessors with its own fields, and adds sender, receiver, read and block
 * state. Outgoing content is built by the static create*Msg factories, each returning a
 * MessageContent stamped with the current RtmManager user's nick name and avatar plus a numeric
 * type. Incoming messages pass through the copy constructor, which parses the text as
 * MessageContent JSON to fill text and contentType.
 */
package com.vellara.mvp.model.entity.im;

import android.content.Context;

import com.google.gson.Gson;
import com.vellara.app.rtm.RtmManager;
import com.vellara.app.utils.ImageCompressUtils;
import com.vellara.mvp.model.entity.im.response.RtmPhoto;

import timber.log.Timber;

import io.agora.rtm.RtmMessage;

import java.io.Serializable;
import java.util.UUID;

public class RtmMsg extends RtmMessage implements Serializable {

    /**
     * Starts as an empty array rather than null, so getRawMessage has a non-null value before any
     * raw data is set.
     */
    private byte[] rawData = new byte[0];
    private String currentAid;
    private String fromId; //消息发送者
    private String toId; //消息发给谁
    private long serverReceivedTs = 0;
    private boolean isOfflineMessage = false;
    /**
     * Backs both getMessageType and getMsgType; setRawMessage overwrites it with 2.
     */
    private int msgType = 0;
    private String text = "";
    private MessageContent msgContent;
    private int contentType;
    private String id;
    private Long createTime;
    private boolean self = false;
    private Boolean read = false;
    private Boolean block = false;

    /**
     * A random UUID gives each locally created message its own id; createTime stays null here,
     * unlike in the copy constructor.
     */
    public RtmMsg() {

        id = UUID.randomUUID().toString();
    }


    //解析来自 rtm 的消息,支持 text 和 rawdata 解析
    public RtmMsg(RtmMessage message){

        // The incoming text is expected to be MessageContent JSON. If parsing fails or yields
        // null, text stays "" and contentType stays 0, but the raw bytes and metadata below are
        // still taken over.
        MessageContent messageContent = contentFromJsonStr(message.getText());
        msgContent = messageContent;
        if(msgContent!=null){
            text = msgContent.getContent();
            contentType = msgContent.getType();
        }

        rawData = message.getRawMessage();
        serverReceivedTs = message.getServerReceivedTs();
        isOfflineMessage = message.isOfflineMessage();
        msgType = message.getMessageType();

        // The id and createTime are generated at receipt rather than read from the incoming
        // message, so two wrappers of the same message get different ids.
        id = UUID.randomUUID().toString();
        createTime = System.currentTimeMillis();

    }

    /**
     * Returns null instead of throwing on malformed JSON and logs the input at debug level; Gson
     * also yields null for null or empty input.
     */
    public static MessageContent contentFromJsonStr(String jsonStr) {
        MessageContent messageContent = null;
        try {
            Gson gson = new Gson();
            messageContent = gson.fromJson(jsonStr, MessageContent.class);
        } catch (Exception e) {
            Timber.d("parse MessageContent error  %s", jsonStr);
            e.printStackTrace();
        }
        return messageContent;
    }

    private static String contentToJson(MessageContent msgContent) {
        Gson gson = new Gson();
        return gson.toJson(msgContent);
    }

    /**
     * Puts the JSON of a block event (subType 100, content "1" for true or "0" for false) into a
     * type-3 message. A current user must exist in RtmManager, because its nick name and avatar
     * are read without a null check.
     */
    public static MessageContent createBlockMsg(boolean block) {

        RtmUser currentUser = RtmManager.getInstance().getCurrentUser();
        MessageContent msg = new MessageContent();
        RtmEvent photo = RtmEvent.createRtmBlock(block);

        msg.setContent(photo.toString());
        msg.setNickName(currentUser.getNickName());
        msg.setAvatar(currentUser.getAvatar());
        msg.setType(3);

        return msg;
    }

    /**
     * Same as createBlockMsg, except the embedded event carries subType 103, so a receiver tells
     * them apart with RtmEvent.isBlockPush.
     */
    public static MessageContent createBlockPushMsg(boolean block) {

        RtmUser currentUser = RtmManager.getInstance().getCurrentUser();
        MessageContent msg = new MessageContent();
        RtmEvent photo = RtmEvent.createRtmBlockPush(block);

        msg.setContent(photo.toString());
        msg.setNickName(currentUser.getNickName());
        msg.setAvatar(currentUser.getAvatar());
        msg.setType(3);

        return msg;
    }

    /**
     * Caller-supplied width and height go straight into the RtmPhoto, with no size lookup; its
     * string form becomes the content of a type-1 message.
     */
    public static MessageContent createGifMsg(String mediaurl, int w, int h) {

        RtmUser currentUser = RtmManager.getInstance().getCurrentUser();

        RtmPhoto photo = new RtmPhoto();
        photo.setUrl(mediaurl);
        photo.setWidth(w);
        photo.setHeight(h);
        MessageContent msg = new MessageContent();
        msg.setContent(photo.toString());
        msg.setNickName(currentUser.getNickName());
        msg.setAvatar(currentUser.getAvatar());
        msg.setType(1);
        return msg;
    }

    /**
     * Unlike createGifMsg, the size comes from ImageCompressUtils.getImageSize on the local path.
     * Index 0 is read as the width and index 1 as the height, so that array needs at least two
     * entries. The path itself is stored as the URL.
     */
    public static MessageContent createImageMsg(String imgPath, Context context) {

        RtmUser currentUser = RtmManager.getInstance().getCurrentUser();
        int[] imgSize = ImageCompressUtils.getImageSize(imgPath);
        RtmPhoto photo = new RtmPhoto();
        photo.setUrl(imgPath);
        photo.setWidth(imgSize[0]);
        photo.setHeight(imgSize[1]);
        // 图片消息类型
        MessageContent msg = new MessageContent();
        msg.setContent(photo.toString());
        msg.setNickName(currentUser.getNickName());
        msg.setAvatar(currentUser.getAvatar());
        msg.setType(1);
        return msg;
    }

    /**
     * The sticker id is stored as its decimal string in a type-4 message; for example, 12 becomes
     * "12".
     */
    public static MessageContent createStickerMsg(int stickerId) {

        RtmUser currentUser = RtmManager.getInstance().getCurrentUser();
        MessageContent msg = new MessageContent();
        msg.setContent("" + stickerId);
        msg.setNickName(currentUser.getNickName());
        msg.setAvatar(currentUser.getAvatar());
        msg.setType(4);
        return msg;
    }

    public static MessageContent createTxtMsg(String content) {

        RtmUser currentUser = RtmManager.getInstance().getCurrentUser();
        MessageContent msg = new MessageContent();
        msg.setContent(content);
        msg.setNickName(currentUser.getNickName());
        msg.setAvatar(currentUser.getAvatar());
        msg.setType(0);

        return msg;
    }


    public Boolean getBlock() {
        return block;
    }

    public int getContentType() {
        return contentType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCurrentAid() {
        return currentAid;
    }

    public String getFromId() {
        return fromId;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getMessageType() {
        return msgType;
    }

    public MessageContent getMsgContent() {
        return msgContent;
    }

    public int getMsgType() {
        return msgType;
    }

    @Override
    public byte[] getRawMessage() {
        return rawData;
    }

    public Boolean getRead() {
        return read;
    }

    @Override
    public long getServerReceivedTs() {
        return serverReceivedTs;
    }

    /**
     * For a message built by the copy constructor, this is the parsed content string, not the raw
     * JSON text it arrived with.
     */
    @Override
    public String getText() {
        return text;
    }

    public String getToId() {
        return toId;
    }

    @Override
    public boolean isOfflineMessage() {
        return isOfflineMessage;
    }

    /**
     * Compares the current user's id with fromId and returns false when there is no current user.
     * The user's id must be non-null, since equals is called on it.
     */
    public boolean isSelf() {
        RtmUser user = RtmManager.getInstance().getCurrentUser();
        if(user==null) return false;
        if(user.getId().equals(fromId)) return true;
        return false;
    }

    public void setBlock(Boolean block) {
        this.block = block;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCurrentAid(String currentAid) {
        this.currentAid = currentAid;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgContent(MessageContent msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setOfflineMessage(boolean offlineMessage) {
        isOfflineMessage = offlineMessage;
    }

    /**
     * Discards any value set earlier through setMsgType, so calling order matters when both are
     * used.
     */
    @Override
    public void setRawMessage(byte[] rawData) {
        this.rawData = rawData;
        // raw message type
        this.msgType = 2;
    }

    /**
     * Delegates first so msgType becomes 2, then replaces text with the description.
     */
    @Override
    public void setRawMessage(byte[] rawData, String description) {
        this.setRawMessage(rawData);
        this.text = description;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public void setServerReceivedTs(long serverReceivedTs) {
        this.serverReceivedTs = serverReceivedTs;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
