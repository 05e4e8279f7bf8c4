/*
 * Maps layer numbers 1 to 3, read from JSON keys "1", "2" and "3", to image URLs under the
 * ConfigCache CDN base.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;

import java.io.Serializable;

public class TalentLayer implements Serializable {
    @SerializedName("1")
    public String layout1;

    @SerializedName("2")
    public String layout2;

    @SerializedName("3")
    public String layout3;

    /**
     * Only 1, 2 and 3 pick a layout; any other value, including 0, gives an empty string rather
     * than a URL.
     */
    public String getLayer(int value){
        if(value == 1){
            return getUrlLayout1();
        }else  if(value == 2){
            return getUrlLayout2();
        }else  if(value == 3){
            return getUrlLayout3();
        }else{
            return "";
        }
    }

    public String getUrlLayout1(){
        return ConfigCache.getCdnUrl() + layout1;
    }

    public String getUrlLayout2(){
        return ConfigCache.getCdnUrl() + layout2;
    }

    public String getUrlLayout3(){
        return ConfigCache.getCdnUrl() + layout3;
    }
}
