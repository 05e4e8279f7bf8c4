/*
 * Describes one hero as Gson reads it from configuration JSON: identity, ability numbers, type,
 * specialty and road tags, many relative image paths, skill lists, counters, attributes and
 * suggested equipment, held in nested static classes. Image paths are stored relative, each image
 * getter prefixes ConfigCache.getCdnUrl(), and the setters store the raw path unchanged.
 * isHeroType and getHeroTypes read the heroTypes array to filter and label heroes.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;

import java.io.Serializable;
import java.util.List;

public class Hero implements Serializable{

    @SerializedName(value = "id")
    public int heroId;

    @SerializedName(value = "name")
    public String heroName;

    @SerializedName(value = "ability")
    public int[] heroAbility;

    @SerializedName(value = "sort")
    public HeroType[] heroTypes;

    private Specialty[] specialty;

    @SerializedName(value = "road_sort")
    private Road[] roadSort;

    @SerializedName(value = "tale")
    public String heroTale;

    @SerializedName(value = "icon")
    private String heroIcon;

    @SerializedName(value = "picture")
    private String heroPicture;

    /**
     * getAvatar reads this "free_avatar" path, and getFreeAvatar reads the "free_avatar2" path in
     * the next field.
     */
    @SerializedName(value = "free_avatar")
    private String avatar;

    @SerializedName(value = "free_avatar2")
    private String freeAvatar;

    @SerializedName(value = "head")
    public String heroHead;

    @SerializedName(value = "publish_time")
    public long publishTime;

    @SerializedName(value = "rank_pic")
    private String rankPic;

    @SerializedName(value = "new_pic")
    private String newPic;

    @SerializedName(value = "cover_pic")
    private String coverPic;

    @SerializedName(value = "cover_pic2")
    private String coverPic2;

    @SerializedName(value = "free_bg")
    private String freeBG;

    @SerializedName(value = "free_pic")
    private String freePic;

    public List<Counter> counters;

    @SerializedName(value = "skills")
    public List<Skill> skills;

    @SerializedName(value = "trans_skills")
    public List<Skill> transSkills;

    public List<Attribute> attributes;

    public List<Equipment> equipments;

    /**
     * Type 0 matches every hero, so 0 works as an all-types filter; any other type is compared
     * with each HeroType id, and a null array matches nothing.
     */
    public boolean isHeroType(int type) {
        if (type == 0) {
            return true;
        }
        if (null == heroTypes) {
            return false;
        }
        for (HeroType heroType : heroTypes) {
            if (heroType.id == type) {
                return true;
            }
        }
        return false;
    }

    public String getCoverPic() {
        return ConfigCache.getCdnUrl() + coverPic;
    }

    public String getCoverPic2() {
        return ConfigCache.getCdnUrl() + coverPic2;
    }

    public String getIconUrl() {
        return ConfigCache.getCdnUrl() + heroIcon;
    }

    /**
     * Stores the path as given and getIconUrl adds the prefix on read, so a path passed here must
     * be relative or it ends up prefixed twice.
     */
    public void setHeroIcon(String heroIcon) {
        this.heroIcon = heroIcon;
    }

    public String getHeroPicture() {
        return ConfigCache.getCdnUrl() + heroPicture;
    }

    public void setHeroPicture(String heroPicture) {
        this.heroPicture = heroPicture;
    }

    public String getFreePic() {
        return ConfigCache.getCdnUrl() + freePic;
    }

    public void setFreePic(String freePic) {
        this.freePic = freePic;
    }

    public String getFreeBG() {
        return ConfigCache.getCdnUrl() + freeBG;
    }

    public void setFreeBG(String freeBG) {
        this.freeBG = freeBG;
    }

    public String getNewPic() {
        return ConfigCache.getCdnUrl() + newPic;
    }

    public void setNewPic(String newPic) {
        this.newPic = newPic;
    }

    public String getRankPic() {
        return ConfigCache.getCdnUrl() + rankPic;
    }

    public void setRankPic(String rankPic) {
        this.rankPic = rankPic;
    }

    public String getAvatar() {
        return ConfigCache.getCdnUrl() + avatar;
    }

    public String getFreeAvatar() {
        return ConfigCache.getCdnUrl() + freeAvatar;
    }

    /**
     * Each label gets a "·" in front and a space between entries, so labels A and B give "·A ·B";
     * a null array gives "".
     */
    public String getHeroTypes() {
        String types = "";
        if (heroTypes != null) {
            for (int i = 0; i < heroTypes.length; i++) {
                types += "·" + heroTypes[i].label;
                if (i < heroTypes.length - 1) {
                    types += " ";
                }
            }
        }
        return types;
    }

    /**
     * Returns the stored array itself, which may be null; no prefix or copy is applied here.
     */
    public Specialty[] getSpecialty() {
        return specialty;
    }

    public void setSpecialty(Specialty[] specialty) {
        this.specialty = specialty;
    }

    public Road[] getRoadSort() {
        return roadSort;
    }

    public void setRoadSort(Road[] roadSort) {
        this.roadSort = roadSort;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setCoverPic2(String coverPic2) {
        this.coverPic2 = coverPic2;
    }

    /**
     * Equality compares only id, so two HeroType objects with the same id but different labels are
     * equal.
     */
    public static class HeroType extends IDLabel {
        @Override
        public boolean equals(Object obj) {
            if (null == obj || !(obj instanceof HeroType)) {
                return false;
            }
            return this.id == ((HeroType) obj).id;
        }
    }

    /**
     * Road and Specialty add nothing to IDLabel except a distinct type for each tag array.
     */
    public static class Road extends IDLabel implements Serializable {
    }

    public static class Specialty extends IDLabel implements Serializable {
    }

    public static class IDLabel implements Serializable {
        public int id;

        public String label;
    }

    public static class Attribute implements Serializable {
        public String name;

        public String value;
    }

    /**
     * Points at another hero through "hero_id" and carries an int type and a tip string.
     */
    public static class Counter implements Serializable {
        @SerializedName(value = "hero_id")
        public int heroID;

        public int type;

        public String tips;
    }

    /**
     * icon is private, so reads go through getIcon, which adds the ConfigCache prefix to the
     * relative path.
     */
    public static class Skill implements Serializable {

        public int id;

        public String name;

        public String des;

        @SerializedName(value = "effect_info")
        public String[] effectInfo;

        public int colddown;

        @SerializedName(value = "op_type")
        public int opType;

        @SerializedName(value = "need_mp")
        public int needMp;

        /**
         * Nested string arrays read from "level_tips"; the inner arrays may differ in length.
         */
        @SerializedName(value = "level_tips")
        public String[][] levelTips;

        private String icon;

        public int pre_skill;

        public String video;

        public String getIcon() {
            return ConfigCache.getCdnUrl() + icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Suggested equipment entry made of tip arrays; its icon works like Skill.icon, stored
     * relative and prefixed on read.
     */
    public static class Equipment implements Serializable {
        public String name;

        @SerializedName(value = "skill_tips")
        public String[] skillTips;

        @SerializedName(value = "attr_tips")
        public String[] attrTips;

        @SerializedName(value = "ex_attr_tips")
        public String[] exAttrTips;

        private String icon;

        public String getIcon() {
            return ConfigCache.getCdnUrl() + icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
