/*
 * Event payload with an integer subType and a string content, converted to and from JSON with
 * Gson. The block factories put "1" or "0" in content, and isBlock and isBlockPush report that
 * flag only when subType is 100 or 103 respectively.
 */
package com.vellara.mvp.model.entity.im;

import com.google.gson.Gson;

import java.io.Serializable;

// {"subType":100,"content":"xxx"}
public class RtmEvent implements Serializable {

    protected int subType = 100;
    String content = "";

    /**
     * Returns null when Gson throws; the result is a plain RtmEvent even if the JSON was produced
     * from an RtmBlock.
     */
    public static RtmEvent parseRtmEvent(String json){
        RtmEvent event = null;
        try{
            Gson gson = new Gson();
            event = gson.fromJson(json, RtmEvent.class);
        }catch(Exception e){
            e.printStackTrace();
        }
        return event;
    }

    public static RtmEvent createRtmBlock(boolean block){
        RtmEvent event = new RtmBlock();
        event.setContent(block?"1":"0");
        return event;
    }

    public static RtmEvent createRtmBlockPush(boolean block){
        RtmEvent event = new RtmBlock();
        event.setSubType(103);
        event.setContent(block?"1":"0");
        return event;
    }

    public String getContent() {
        return content;
    }

    public int getSubType() {
        return subType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }



    /**
     * Example: subType 100 with content "1" gives true, while subType 103 with content "1" gives
     * false here.
     */
    public boolean isBlock(){
        if(subType == 100) return "1".equals(content);
        return false;
    }

    public boolean isBlockPush(){
        if(subType == 103) return "1".equals(content);
        return false;
    }

}
