/*
 * Static lookup tables and small helpers that turn numeric game ids into Android resource ids,
 * display strings and beans, plus formatting of counts, distances, percentages and times. Most
 * lookups scan a table row by row, take the first row whose id matches, and fall back to a fixed
 * default when none does. Some tables are parallel arrays: the same index across several arrays
 * describes one item, so they must stay the same length and in the same order. The spell, emblem,
 * role-filter and faction-filter lists are built on first request, kept in static fields and
 * returned as the same shared instance afterwards. Relation levels, relation names and equipment
 * come from ConfigCache, and localized strings are resolved through the App application resources.
 */
package com.vellara.app.utils;

import com.vellara.app.App;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.EmblemBean;
import com.vellara.mvp.model.bean.RelationItem;
import com.vellara.mvp.model.bean.SpellBean;
import com.vellara.mvp.model.entity.config.Equip;
import com.vellara.mvp.model.entity.config.MCRelation;
import com.vellara.mvp.model.entity.config.MCRelationLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GameDataHelper {
    private static ArrayList<SpellBean> skills;
    private static ArrayList<EmblemBean> emblems;

    /**
     * Bounds are tested against min first, so if min is greater than max the min side wins; for
     * example clamp(5, 10, 0) returns 10.
     */
    public static float clamp(float value, float min, float max)
    {
        if(value <= min)
            return min;
        if(value >= max)
            return max;
        return value;
    }

    /**
     * Each row is {tagId, drawable}, read only by getTagIcon; the row order sets the search order.
     */
    public final static int[][] tagIcons = {
            {2, R.drawable.shape_tag_offical_guide},
            {6, R.drawable.shape_tag_offical_esport},
            {7, R.drawable.shape_tag_offical_events},
            {8, R.drawable.shape_tag_offical_comics},
            {5, R.drawable.shape_tag_offical_others},
    };
    /**
     * Linear scan of tagIcons; tag 5 and every unlisted tag both end up with the same "others"
     * drawable.
     */
    public static int getTagIcon(int tagId)
    {
        for(int i = 0; i < tagIcons.length; i++)
        {
            if(tagId == tagIcons[i][0])
                return tagIcons[i][1];
        }
        return R.drawable.shape_tag_offical_others;
    }

    /**
     * Rows are {roleId, string resource}; getHeroTypeName matches on column 0, so ids need not
     * equal the row index.
     */
    public final static int[][] heroTypeNames = {
            {1, R.string.STRID_hero_type_tank},
            {2, R.string.STRID_hero_type_fighter},
            {3, R.string.STRID_hero_type_assassin},
            {4, R.string.STRID_hero_type_mage},
            {5, R.string.STRID_hero_type_marksman},
            {6, R.string.STRID_hero_type_support},
    };
    public final static int[][] heroTypeColors = {
            {1, R.color.hero_type_color_tank},
            {2, R.color.hero_type_color_fighter},
            {3, R.color.hero_type_color_assassin},
            {4, R.color.hero_type_color_mage},
            {5, R.color.hero_type_color_marksman},
            {6, R.color.hero_type_color_support},
    };
    /**
     * Indexed by position, not by id, so reordering the entries changes which label a given index
     * shows.
     */
    public static int[] seasonNames = {
            R.string.STRID_current_season,
            R.string.STRID_all_seasons,
    };
    public static int[] gameTypeNames = {
            R.string.STRID_game_type_all,
            R.string.STRID_game_type_rank,
            R.string.STRID_game_type_classic,
            R.string.STRID_game_type_brawl,
    };


    /**
     * Column 0 is the language code and column 1 the display name; every list built below follows
     * this row order, and the code and name lookups depend on both columns being unique.
     */
    public final static String[][] languages = {
            {"en", "English"},
            {"id", "Bahasa Indonesia"},
            {"ph", "Tagalog"},
            {"kh", "Khmer"},
            {"br", "Português"},
            {"my", "Bahasa Melayu"},
            {"rus", "Русский"},
            {"es", "Español"},
            {"tr", "Türkçe"},
            {"mm", "MM Zawgyi"},
            {"mmu", "MM Unicode"},
            {"fr", "Français"},
            {"de", "Deutsch"},
            {"jp", "にほんご"},
            {"kr", "한국어"},
            {"th", "ภาษาไทย"},
            {"it", "Italiano"},
            {"hun", "Magyar"},
            {"vn", "Tiếng Việt"},
            {"ro", "Romanian"},
            {"cz", "Czech"},
            {"ar", "اللغة العربية"},
            {"in", "Hindi"},
            {"po", "Polish"},
            {"nl", "Dutch"},
            {"tw", "繁體中文"},
    };
    /**
     * Returns a new list of every display name, in table order.
     */
    public static ArrayList<String> getLanguageNames()
    {
        ArrayList<String> arrList = new ArrayList<>();
        for (int i = 0; i < languages.length; i++)
        {
            arrList.add(languages[i][1]);
        }
        return arrList;
    }

    /**
     * Matching is driven by the table, not by the codes list, so the result order is table order
     * and duplicate or unknown codes have no effect. For codes ["fr", "en"], English comes first,
     * then Français, then every other name in table order. The second loop appends each name not
     * yet added, so the result always holds all names exactly once.
     */
    public static ArrayList<String> filterLanguageNames(ArrayList<String> codes)
    {
        ArrayList<String> arrList = new ArrayList<>();
        if(codes == null || codes.size() == 0)
        {
            return getLanguageNames();
        }
        for(int i = 0; i < languages.length; i++)
        {
            if(codes.contains(languages[i][0]))
                arrList.add(languages[i][1]);
        }
        for(int i = 0; i < languages.length; i++)
        {
            if(!arrList.contains(languages[i][1]))
                arrList.add(languages[i][1]);
        }
        return arrList;
    }
    /**
     * A null or unknown code matches no row because the equals call is made on the table value, so
     * the result is "".
     */
    public static String getLanguageName(String code)
    {
        for (int i = 0; i < languages.length; i++)
        {
            if(languages[i][0].equals(code))
                return languages[i][1];
        }
        return "";
    }
    /**
     * Reverse lookup by exact display name; unmatched names give "".
     */
    public static String getLanguageCode(String name)
    {
        for (int i = 0; i < languages.length; i++)
        {
            if(languages[i][1].equals(name))
                return languages[i][0];
        }
        return "";
    }
    /**
     * Unlike filterLanguageNames, only matched languages are returned; if none of the codes match,
     * the full list is returned instead of an empty one.
     */
    public static ArrayList<String> getLanguageNamesByCode(ArrayList<String> codes)
    {
        ArrayList<String> arrList = new ArrayList<>();
        if(codes == null || codes.size() == 0)
        {
            return getLanguageNames();
        }
        for (int i = 0; i < languages.length; i++)
        {
            if(codes.contains(languages[i][0]))
                arrList.add(languages[i][1]);
        }
        if(arrList.size() == 0)
            return getLanguageNames();
        return arrList;
    }

    /**
     * Index 0 is never read by getRankName because it accepts only ranks from 1 to length - 1,
     * which is 7.
     */
    public final static int[] rankNames = {
            R.string.STRID_teammatematch_rank1,
            R.string.STRID_teammatematch_rank1,
            R.string.STRID_teammatematch_rank2,
            R.string.STRID_teammatematch_rank3,
            R.string.STRID_teammatematch_rank4,
            R.string.STRID_teammatematch_rank5,
            R.string.STRID_teammatematch_rank6,
            R.string.STRID_teammatematch_rank7,
    };

    /**
     * For a rank outside 1..7, the result is "" rather than an exception.
     */
    public static String getRankName(int teammateRank)
    {
        if(teammateRank > 0 && teammateRank < rankNames.length)
            return App.getApplication().getResources().getString(rankNames[teammateRank]);
        return "";
    }

    /**
     * Ranks outside 1..7 fall back to the level-1 icon.
     */
    public static int getRankIcon(int teammateRank)
    {
        if(teammateRank == 1)
            return R.drawable.icon_bt_l1;
        if(teammateRank == 2)
            return R.drawable.icon_bt_l2;
        if(teammateRank == 3)
            return R.drawable.icon_bt_l3;
        if(teammateRank == 4)
            return R.drawable.icon_bt_l4;
        if(teammateRank == 5)
            return R.drawable.icon_bt_l5;
        if(teammateRank == 6)
            return R.drawable.icon_bt_l6;
        if(teammateRank == 7)
            return R.drawable.icon_bt_l7;
        return R.drawable.icon_bt_l1;
    }
    /**
     * Any gender value other than 1 or 2 gets the male icon.
     */
    public static int getGenderIcon(int gender)
    {
        if(gender == 1)
            return R.drawable.icon_male;
        if(gender == 2)
            return R.drawable.icon_female;
        return R.drawable.icon_male;
    }
    /**
     * Only mode types 2, 3 and 5 have a label, mapped in that order to forms 1, 2 and 3; every
     * other value yields "".
     */
    public static String getTeammateFormName(int mobile_mode_type)
    {
        if(mobile_mode_type == 2)
        {
            return App.getApplication().getResources().getString(R.string.STRID_teammatematch_form1);
        }
        else if(mobile_mode_type == 3)
        {
            return App.getApplication().getResources().getString(R.string.STRID_teammatematch_form2);
        }
        else if(mobile_mode_type == 5)
        {
            return App.getApplication().getResources().getString(R.string.STRID_teammatematch_form3);
        }
        return "";
    }
    /**
     * Parallel arrays: index i in skillNames, skillIds, skillSlots, skillIcons and skillCooldowns
     * together describes one spell, so an edit to one array must be mirrored in all five.
     */
    public final static String[] skillNames = {
            "Execute", "Retribution", "Inspire", "Sprint", "Revitalize", "Aegis", "Petrify", "Purify", "Flameshot", "Flicker", "Arrival", "Vengeance"
    };
    public final static int[] skillIds = {
            20150, 20020, 20030, 20040, 20050, 20060, 20070, 20080, 20140, 20100, 20160, 20190
    };
    public final static int[] skillSlots = {
            1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21, 23
    };
    public final static int[] skillIcons = {
            R.drawable.skill_20150,
            R.drawable.skill_20020,
            R.drawable.skill_20030,
            R.drawable.skill_20040,
            R.drawable.skill_20050,
            R.drawable.skill_20060,
            R.drawable.skill_20070,
            R.drawable.skill_20080,
            R.drawable.skill_20140,
            R.drawable.skill_20100,
            R.drawable.skill_20160,
            R.drawable.skill_20190,
    };
    public final static int[] skillCooldowns = {
            90, 35, 60, 100, 100, 90, 90, 75, 50, 120, 75, 70
    };
    /**
     * The list is built once and the same instance is handed to every caller, so changes made by a
     * caller are seen by later calls. The loop bound of 12 matches the length of all five parallel
     * arrays.
     */
    public static ArrayList<SpellBean> getSpells()
    {
        if(skills != null && skills.size() > 0)
            return skills;
        skills = new ArrayList<>();
        for(int i = 0; i < 12; i++)
        {
            SpellBean cd = new SpellBean(skillIds[i], skillSlots[i], skillNames[i], skillIcons[i], skillCooldowns[i]);
            skills.add(cd);
        }
        return skills;
    }

    /**
     * Parallel to emblemIcons, emblemMaxIcons and emblemNames by index; all four arrays have nine
     * entries.
     */
    public final static int[] emblemIds = {
            20001, 20002, 20003, 20004, 20005, 20006, 20007, 20008, 20012
    };
    public final static int[] emblemIcons = {
            R.drawable.emblem_20001,
            R.drawable.emblem_20002,
            R.drawable.emblem_20003,
            R.drawable.emblem_20004,
            R.drawable.emblem_20005,
            R.drawable.emblem_20006,
            R.drawable.emblem_20007,
            R.drawable.emblem_20008,
            R.drawable.emblem_20012,
    };
    /**
     * Each row is {day drawable, night drawable}; getEmblems reads only column 0.
     */
    public final static int[][] emblemMaxIcons = {
            {R.drawable.emblem_max_20001, R.drawable.emblem_max_20001_night},
            {R.drawable.emblem_max_20002, R.drawable.emblem_max_20002_night},
            {R.drawable.emblem_max_20003, R.drawable.emblem_max_20003_night},
            {R.drawable.emblem_max_20004, R.drawable.emblem_max_20004_night},
            {R.drawable.emblem_max_20005, R.drawable.emblem_max_20005_night},
            {R.drawable.emblem_max_20006, R.drawable.emblem_max_20006_night},
            {R.drawable.emblem_max_20007, R.drawable.emblem_max_20007_night},
            {R.drawable.emblem_max_20008, R.drawable.emblem_max_20008_night},
            {R.drawable.emblem_max_20009, R.drawable.emblem_max_20009_night},
    };
    public final static int[] emblemNames = {
            R.string.STRID_emblem_physical,
            R.string.STRID_emblem_magic,
            R.string.STRID_emblem_tank,
            R.string.STRID_emblem_jungle,
            R.string.STRID_emblem_assassin,
            R.string.STRID_emblem_mage,
            R.string.STRID_emblem_fighter,
            R.string.STRID_emblem_support,
            R.string.STRID_emblem_marksman,
    };
    /**
     * Built once and shared the same way as getSpells; the loop runs over emblemIds.length, so the
     * other three arrays must be at least that long.
     */
    public static ArrayList<EmblemBean> getEmblems()
    {
        if(emblems != null && emblems.size() > 0)
            return emblems;
        emblems = new ArrayList<>();
        for(int i = 0; i < emblemIds.length; i++)
        {
            EmblemBean emblem = new EmblemBean(emblemIds[i], emblemIcons[i], emblemNames[i], emblemMaxIcons[i][0]);
            emblems.add(emblem);
        }
        return emblems;
    }

    /**
     * Rows are {effectId, drawable, string resource, value returned by getStatusEffectDuration}.
     * The ids are unique, so the first match found by each lookup is the only one. Ids 62 and 1–4
     * share one drawable but have different names.
     */
    public final static int[][] statusEffects = {
            {1022, R.drawable.progress_indeterminate_horizontal_type_0, R.string.STRID_effect_id0, 1020},
            {1042, R.drawable.progress_indeterminate_horizontal_type_1, R.string.STRID_effect_id1, 24000},
            {18, R.drawable.progress_indeterminate_horizontal_type_2, R.string.STRID_effect_id2, 15000},
            {1032, R.drawable.progress_indeterminate_horizontal_type_3, R.string.STRID_effect_id3, 900},
            {1012, R.drawable.progress_indeterminate_horizontal_type_4, R.string.STRID_effect_id4, 3600},
            {1092, R.drawable.progress_indeterminate_horizontal_type_5, R.string.STRID_effect_id5, 180},
            {1002, R.drawable.progress_indeterminate_horizontal_type_6, R.string.STRID_effect_id6, 9300},
            {1062, R.drawable.progress_indeterminate_horizontal_type_7, R.string.STRID_effect_id7, 540},
            {1072, R.drawable.progress_indeterminate_horizontal_type_8, R.string.STRID_effect_id8, 372},
            {1082, R.drawable.progress_indeterminate_horizontal_type_9, R.string.STRID_effect_id9, 120},
            {36, R.drawable.progress_indeterminate_horizontal_type_10, R.string.STRID_effect_id10, 12000},
            {42, R.drawable.progress_indeterminate_horizontal_type_11, R.string.STRID_effect_id11, 90},
            {39, R.drawable.progress_indeterminate_horizontal_type_12, R.string.STRID_effect_id12, 9000},
            {40, R.drawable.progress_indeterminate_horizontal_type_13, R.string.STRID_effect_id13, 9000},
            {1052, R.drawable.progress_indeterminate_horizontal_type_14, R.string.STRID_effect_id14, 120},
            {1053, R.drawable.progress_indeterminate_horizontal_type_15, R.string.STRID_effect_id15, 4200},
            {23, R.drawable.progress_indeterminate_horizontal_type_16, R.string.STRID_effect_id16, 12000},
            {12, R.drawable.progress_indeterminate_horizontal_type_17, R.string.STRID_effect_id17, 9000},
            {41, R.drawable.progress_indeterminate_horizontal_type_18, R.string.STRID_effect_id18, 90},
            {13, R.drawable.progress_indeterminate_horizontal_type_19, R.string.STRID_effect_id19, 24000},
            {26, R.drawable.progress_indeterminate_horizontal_type_20, R.string.STRID_effect_id20, 30000},
            {62, R.drawable.progress_indeterminate_horizontal_type_21, R.string.STRID_effect_id21, 12000},
            {1, R.drawable.progress_indeterminate_horizontal_type_21, R.string.STRID_effect_id22, 10000},
            {2, R.drawable.progress_indeterminate_horizontal_type_21, R.string.STRID_effect_id23, 10000},
            {3, R.drawable.progress_indeterminate_horizontal_type_21, R.string.STRID_effect_id24, 10000},
            {4, R.drawable.progress_indeterminate_horizontal_type_21, R.string.STRID_effect_id25, 10000},
    };
    /**
     * Returns the row position, or -1 when the id is absent, for callers that read several columns
     * of one row.
     */
    public static int indexOfStatusEffect(int effectId)
    {
        for(int i = 0; i < statusEffects.length; i++)
        {
            if(effectId == statusEffects[i][0])
                return i;
        }
        return -1;
    }
    /**
     * An unknown id returns 0, which is not a valid drawable id.
     */
    public static int getStatusEffectIcon(int effectId)
    {
        for(int i = 0; i < statusEffects.length; i++)
        {
            if(effectId == statusEffects[i][0])
                return statusEffects[i][1];
        }
        return 0;
    }
    /**
     * An unknown id returns 0, which is not a valid string id.
     */
    public static int getStatusEffectName(int effectId)
    {
        for(int i = 0; i < statusEffects.length; i++)
        {
            if(effectId == statusEffects[i][0])
                return statusEffects[i][2];
        }
        return 0;
    }
    /**
     * Unknown ids get 100000 rather than 0, so a lookup miss gives a large value instead of zero.
     */
    public static int getStatusEffectDuration(int effectId)
    {
        for(int i = 0; i < statusEffects.length; i++)
        {
            if(effectId == statusEffects[i][0])
                return statusEffects[i][3];
        }
        return 100000;
    }

    //mc_constant
    public static int[] heroQualityIcons = {
            R.drawable.shape_mc_hero_quality_0,
            R.drawable.shape_mc_hero_quality_1,
            R.drawable.shape_mc_hero_quality_2,
            R.drawable.shape_mc_hero_quality_3,
            R.drawable.shape_mc_hero_quality_4,
            R.drawable.shape_mc_hero_quality_5,
    };
    /**
     * Qualities outside 0..5 reuse the quality-0 icon instead of indexing out of bounds.
     */
    public static int getHeroQualityIcon(int heroQuality)
    {
        if(heroQuality >= 0 && heroQuality <= 5)
            return heroQualityIcons[heroQuality];
        return heroQualityIcons[0];
    }

    /**
     * Rows are {relation id, drawable}; row 0 with id 0 is the "all" entry, and getRoleFilters
     * depends on it being first.
     */
    public static int[][] mcTypeIcons = {
            {0, R.drawable.icon_all},
            {1, R.drawable.mc_1},
            {2, R.drawable.mc_2},
            {3, R.drawable.mc_3},
            {4, R.drawable.mc_4},
            {5, R.drawable.mc_5},
            {6, R.drawable.mc_6},
            {7, R.drawable.mc_7},
            {9, R.drawable.mc_9},
            {10, R.drawable.mc_10},
    };
    /**
     * Same layout as mcTypeIcons, with row 0 as the "all" entry used by getFactionFilters.
     */
    public static int[][] mcFactionIcons = {
            {0, R.drawable.icon_all},
            {50, R.drawable.mc_50},
            {51, R.drawable.mc_51},
            {52, R.drawable.mc_52},
            {53, R.drawable.mc_53},
            {54, R.drawable.mc_54},
            {55, R.drawable.mc_55},
            {56, R.drawable.mc_56},
            {57, R.drawable.mc_57},
            {58, R.drawable.mc_58},
            {59, R.drawable.mc_59},
            {60, R.drawable.mc_60},
    };
    /**
     * Type ids are searched before faction ids; id 0 appears in both tables with the same icon, so
     * either match gives the same result. Unknown ids fall back to icon_all.
     */
    public static int getMcIcon(int mcId)
    {
        for(int i = 0; i < mcTypeIcons.length; i++)
        {
            if(mcId == mcTypeIcons[i][0])
                return mcTypeIcons[i][1];
        }
        for(int i = 0; i < mcFactionIcons.length; i++)
        {
            if(mcId == mcFactionIcons[i][0])
                return mcFactionIcons[i][1];
        }
        return R.drawable.icon_all;
    }
    /**
     * Takes the level of the last entry as the maximum, which treats levelList as ascending, the
     * same way getRelationLevel does. A missing relation or an empty list gives 0.
     */
    public static int getMaxRelationLevel(int relationId)
    {
        MCRelation mcRelation = ConfigCache.getMcRelationById(relationId);
        if (mcRelation != null && mcRelation.levelList != null && mcRelation.levelList.size() > 0)
        {
            return mcRelation.levelList.get(mcRelation.levelList.size() - 1).level;

        }
        return 0;
    }

    /**
     * Returns the threshold level reached, not an index. Values below the first threshold return 0
     * before the loop runs. With levels [2, 4, 6], a value of 5 skips 6 and returns 4, and a value
     * of 1 returns 0. The downward scan relies on levelList being sorted ascending.
     */
    public static int getRelationLevel(int relationId, int relationValue)
    {

        MCRelation mcRelation = ConfigCache.getMcRelationById(relationId);
        if (mcRelation != null && mcRelation.levelList != null && mcRelation.levelList.size() > 0 && relationValue >= mcRelation.levelList.get(0).level)
        {
            for(int i = mcRelation.levelList.size() - 1; i >= 0; i--)
            {
                if(relationValue >= mcRelation.levelList.get(i).level)
                    return mcRelation.levelList.get(i).level;
            }
        }
        return 0;
    }

    public static int defaultMcId = 99;
    public static int[] mcIndexes = {99, 0, 1, 2, 3};
    private static ArrayList<RelationItem> roleFilters;
    /**
     * Entry 0 uses a fixed English label, while every other label comes from ConfigCache on the
     * first call. Labels are not refreshed after that, because the non-empty list is returned as
     * it stands.
     */
    public static ArrayList<RelationItem> getRoleFilters()
    {
        if(roleFilters != null && roleFilters.size() > 0)
            return roleFilters;
        roleFilters = new ArrayList<>();
        roleFilters.add(new RelationItem(mcTypeIcons[0][0], mcTypeIcons[0][1], "All Role"));
        for(int i = 1; i < mcTypeIcons.length; i++)
        {
            roleFilters.add(new RelationItem(mcTypeIcons[i][0], mcTypeIcons[i][1], ConfigCache.getMcRelationName(mcTypeIcons[i][0])));
        }

        return roleFilters;
    }
    private static ArrayList<RelationItem> factionFilters;
    /**
     * Built the same way as getRoleFilters, from mcFactionIcons, with the fixed label "All
     * Faction" for entry 0.
     */
    public static ArrayList<RelationItem> getFactionFilters()
    {
        if(factionFilters != null && factionFilters.size() > 0)
            return factionFilters;
        factionFilters = new ArrayList<>();
        factionFilters.add(new RelationItem(mcFactionIcons[0][0], mcFactionIcons[0][1], "All Faction"));
        for(int i = 1; i < mcFactionIcons.length; i++)
        {
            factionFilters.add(new RelationItem(mcFactionIcons[i][0], mcFactionIcons[i][1], ConfigCache.getMcRelationName(mcFactionIcons[i][0])));
        }

        return factionFilters;
    }

    /**
     * Orders Equip objects by equipOrder, ascending, or descending when the constructor flag is
     * set.
     */
    public static class EquipOrderComparator implements Comparator
    {
        boolean descending = false;
        public EquipOrderComparator(boolean descending)
        {
            this.descending = descending;

        }
        @Override
        public int compare(Object object1, Object object2)// 实现接口中的方法
        {
            // Null checks run before the descending flag is read, so nulls sort first in both
            // orders.
            if(object1 == null && object2 == null)
                return 0;
            if(object1 == null)
                return -1;
            if(object2 == null)
                return 1;
            // A non-Equip argument throws ClassCastException here.
            Equip p1 = (Equip) object1; // 强制转换
            Equip p2 = (Equip) object2;
            // Integer.compare is used instead of subtracting the two values, which avoids int
            // overflow for extreme orders.
            if(descending){
                return Integer.compare(p2.equipOrder, p1.equipOrder);
            }
            return Integer.compare(p1.equipOrder, p2.equipOrder);
        }
    }
    /**
     * Returns a new list of the ConfigCache equips whose equipItemType equals equipType, sorted by
     * ascending equipOrder. If the cache has no equip list, the result is empty.
     */
    public static ArrayList<Equip> getEquipsByType(int equipType)
    {
        ArrayList<Equip> equips = ConfigCache.getInstance().getEquips();
        ArrayList<Equip> found_equips = new ArrayList<Equip>();
        if(equips != null)
        {
            for(int i = 0; i < equips.size(); i++)
            {
                if(equipType == equips.get(i).equipItemType )
                    found_equips.add(equips.get(i));
            }
            try {
                // Collections.sort is stable, so equips with equal equipOrder keep their config
                // order. If sorting throws, the filtered list is returned in config order.
                Collections.sort(found_equips, new EquipOrderComparator(false));
            }catch(Exception ex){}
        }

        return found_equips;
    }

    /**
     * Linear scan of heroTypeNames; an unknown role id gives "".
     */
    public static String getHeroTypeName(int roleId)
    {
        for(int i = 0; i < heroTypeNames.length; i++)
        {
            if(roleId == heroTypeNames[i][0])
                return App.getApplication().getResources().getString(heroTypeNames[i][1]);
        }
        return "";
    }

    /**
     * These codes (1 classic, 2 rank, 4 brawl, 5 ai) do not follow the index order of
     * gameTypeNames; 3 and any other value give "".
     */
    public static String getGameTypeName(int intVal)
    {
        if(intVal == 1)
        {
            return App.getApplication().getString(R.string.STRID_game_type_classic);
        }
        else if(intVal == 2)
        {
            return App.getApplication().getString(R.string.STRID_game_type_rank);
        }
        else if(intVal == 4)
        {
            return App.getApplication().getString(R.string.STRID_game_type_brawl);
        }
        else if(intVal == 5)
        {
            return App.getApplication().getString(R.string.STRID_game_type_ai);
        }
        return "";
    }

    /**
     * Integer division truncates, so 1999 gives "1 km" and 999 gives "999 m".
     */
    public static String formatDistance(int distance)
    {
        if(distance < 1000)
        {
            return distance + " m";
        }
        return (distance / 1000) + " km";
    }

    /**
     * Truncates to whole minutes: 125 gives "2 minutes".
     */
    public static String formatMinutes(int time)
    {
        return (time / 60) + " minutes";
    }
    /**
     * Folds player levels above 30 back by 30 once, so 35 gives 5 and 61 gives 31.
     */
    public static int displayLevel(int level)
    {
        return level <= 30 ? level : level - 30;
    }

    /**
     * Values from 1000 up are shown in thousands with two decimals: 1234 gives "1.23k".
     * String.format uses the default locale, so the decimal separator can vary.
     */
    public static String formatCount(int count)
    {
        if(count < 1000)
        {
            return count + "";
        }
        return String.format("%.2f", (float)count / 1000) + "k";
    }

    /**
     * t == 0 is tested first to avoid dividing by zero, and equal values return "100%" directly
     * without going through the formatter.
     */
    public static String getPercentText(int p, int t){
        if(t == 0)
        {
            return "0%";
        }
        else if(t == p)
        {
            return "100%";
        }
        // For p = 1 and t = 3, ratio is about 33.33 before it is formatted; if formatting throws,
        // the result is "0%".
        float ratio = (float)p/(float)t*100;
        try {
            return FormatUtils.formatTwoDecimals(ratio) + "%";
        }catch(Exception ex){}
        return "0%";
    }

    /**
     * The input is multiplied by 1000 before formatting, so a value of 5 is passed on as 5000.
     */
    public static String formatTimestamp(long timestamp){
        return FormatUtils.formatMonthDayTime(timestamp * 1000);
    }
    /**
     * A zero total returns 0 instead of dividing; otherwise 1 of 4 gives 0.25.
     */
    public static float getRatio(int item, int total){
        if(total == 0)
        {
            return 0f;
        }
        return item / (float)total;
    }


}
