/*
 * Gson-mapped talent with per-level Effect entries. Its display methods build text from those
 * effects in one of three ways: every level, one chosen level, or the current level with the next
 * one. Each method uses Effect.showEffect for the body text. The no-argument showEffect numbers
 * effects by list position, while the other two match effects by their level field.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;

import java.io.Serializable;
import java.util.ArrayList;

public class Talent implements Serializable {
    @SerializedName("talent_id")
    public int talentId;

    @SerializedName("emblem_id")
    public int emblemId;

    @SerializedName("name")
    public String name;

    @SerializedName("max_level")
    public int maxLevel;

    @SerializedName("layer")
    public int layer;

    @SerializedName("icon")
    public String icon;

    @SerializedName("effects")
    public ArrayList<Effect> effects;


    public String getIconUrl(){
        return ConfigCache.getCdnUrl() + icon;
    }

    public String getTalentName() {
        return name;
    }

    public boolean isEqual(int talent_id) {
        return talentId == talent_id;
    }


    public String showEffect(){
        // Level headings appear only with two or more effects, so a single effect is shown bare.
        // For example, two effects give "Level 1\n", the first body, a blank line, then "Level
        // 2\n" and the second body.
        boolean isMulti = effects != null && effects.size()  > 1;
        String effect ="";
        if(effects != null){
            for(int i =0;i<effects.size();i++){
                if(isMulti)
                   effect += "Level " + (i+1) + "\n";
                effect += effects.get(i).showEffect();
                if (i != effects.size() - 1) {
                    effect += "\n\n";
                }
            }
        }
        return effect;
    }

    public String showEffect(int level){

        if(effects != null){
            for(int i =0;i<effects.size();i++){
                // Returns the first effect whose level matches; no match, or null effects, gives
                // an empty string.
                if(effects.get(i).level == level){
                    return effects.get(i).showEffect();
                }
            }
        }
        return "";

    }

    public String showEffectNextLevel(int currLevel){
        String result = "";

        // Level 0 previews level 1's effect, and maxLevel shows only its own effect. Any other
        // level shows its own effect, then "Next Level:" with the effect for currLevel+1. For
        // example, currLevel 2 with maxLevel 5 prints "Level2/5", level 2's effect, a newline,
        // then level 3's effect.
        if(effects != null)
            if(currLevel == 0){
                for(int i =0;i<effects.size();i++){
                    if(effects.get(i).level == 1){
                        result += "Level" + currLevel + "/" + maxLevel + "\n";
                        result += effects.get(i).showEffect();
                    }
                }
            } else if(currLevel == maxLevel){
                for(int i =0;i<effects.size();i++){
                    if(effects.get(i).level == maxLevel){
                        result += "Level" + currLevel + "/" + maxLevel + "\n";
                        result += effects.get(i).showEffect();
                    }
                }
            }else{
                for(int i =0;i<effects.size();i++){
                    if(effects.get(i).level == currLevel){
                        result += "Level" + currLevel + "/" + maxLevel + "\n";
                        result += effects.get(i).showEffect();
                    }
                }
                result += "\n";

                for(int i =0;i<effects.size();i++){
                    if(effects.get(i).level == currLevel+1){
                        result += "Next Level:\n";
                        result += effects.get(i).showEffect();
                    }
                }
            }

        return result;
    }


}
