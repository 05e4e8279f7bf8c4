/*
 * Top-level config response: a CDN host plus two lists of key/url ConfigItem pairs, where items
 * names the downloadable config resources and setting holds app settings. Each getter scans its
 * list for the first entry whose configKey equals one of the CONFIG_ constants and returns that
 * entry's configUrl. Settings getters fall back to an empty string when nothing matches, while
 * item getters return null. getSettingADV instead parses its setting value as JSON and passes the
 * result to AppConfig rather than returning it.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.config.AppConfig;
import com.vellara.mvp.model.bean.setting.LevelSetting;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ResConfig implements Serializable {

    /**
     * These key strings are compared against ConfigItem.configKey; splash, ads_cfg and
     * news_detail_url are looked up in settings, and all the others in items.
     */
    public static final String CONFIG_SETTING_SPLASH = "splash";
    public static final String CONFIG_HERO = "hero";
    public static final String CONFIG_MC_HERO = "mc_hero";
    public static final String CONFIG_MC_EQUIP = "mc_equip";
    public static final String CONFIG_MC_RELATION = "mc_relation";
    public static final String CONFIG_MC_RECOMMAND = "mc_relation_recommand";
    public static final String CONFIG_MC_COMMANDER = "mc_commander";
    public static final String CONFIG_EQUIP = "equip";
    public static final String CONFIG_HEADER = "player_head";
    public static final String CONFIG_SETTING_ADV = "ads_cfg";
    public static final String CONFIG_SETTING_NEWS_DOMAIN = "news_detail_url";
    public static final String CONFIG_ATTR_DESC = "attr_desc";
    public static final String CONFIG_NATION = "nation";
    public static final String CONFIG_BATTLE_SKILL = "battle_skill";
    public static final String CONFIG_EMBLEM = "emblem";
    public static final String CONFIG_EMBLEM_ATTR = "emblem_attr";
    public static final String CONFIG_UI = "ui";

    /**
     * Bound from JSON "cdn_host"; no method of this class reads it.
     */
    @SerializedName("cdn_host")
    public String cdnHost;
    /**
     * Package-private, so code outside the package reaches this list through getConfigItems, which
     * substitutes an empty list for null.
     */
    @SerializedName("items")
    ArrayList<ConfigItem> configItems;
    @SerializedName("setting")
    ArrayList<ConfigItem> settings;



    public String getSplashUrl() {

        // A missing settings array and a missing splash key both give an empty string, so callers
        // never get null.
        if (settings == null) {
            return "";
        }

        for (ConfigItem configItem : settings) {
            if (CONFIG_SETTING_SPLASH.equals(configItem.configKey)) {
                return configItem.configUrl;
            }
        }

        return "";
    }

    /**
     * Returns nothing despite its name. It finds the ads_cfg setting, logs its value, and parses
     * it as a JSON array of objects, turning each into a LevelSetting from its id and enable
     * fields; the full list then goes to AppConfig.setAdSlots.
     */
    public void getSettingADV() {

        if (settings == null) {
            return;
        }

        for (ConfigItem configItem : settings) {
            if (CONFIG_SETTING_ADV.equals(configItem.configKey)) {
                Timber.d("MBCOMICS:ADV=" + configItem.configUrl, new Object[0]);

                try {
                    // Here configUrl holds JSON text rather than a URL; for example,
                    // [{"id":1,"enable":1}] becomes a single LevelSetting(1, 1).
                    JSONArray jsonArray = (JSONArray) new JSONTokener(configItem.configUrl).nextValue();
                    ArrayList<LevelSetting> adSlots = new ArrayList<>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObLv = jsonArray.getJSONObject(i);

                        // Both values are cast to Integer, so an id or enable flag that arrives as
                        // a string or a decimal throws ClassCastException, which the catch below
                        // absorbs.
                        int level = (Integer) jsonObLv.get("id");
                        int status = (Integer) jsonObLv.get("enable");

                        adSlots.add(new LevelSetting(level, status));
                    }

                    AppConfig.setAdSlots(adSlots);

                } catch (Exception e) {
                    // Any parse or cast failure prints the stack trace, and AppConfig.setAdSlots
                    // is not called for that entry; later matching entries are still tried.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Works like getSplashUrl but looks up news_detail_url, giving an empty string when it is
     * missing.
     */
    public String getNewsDomain() {

        if (settings == null) {
            return "";
        }

        for (ConfigItem configItem : settings) {
            if (CONFIG_SETTING_NEWS_DOMAIN.equals(configItem.configKey)) {
                return configItem.configUrl;
            }
        }

        return "";
    }

    public ArrayList<ConfigItem> getConfigItems() {
        return configItems != null ? configItems : new ArrayList<>();
    }

    public String getConfigHeroUrl() {
        // Unlike getConfigItems, this getter and every item getter below iterate configItems
        // directly, so they need it to be non-null; a key with no match gives null.
        for (ConfigItem configItem : configItems) {
            if (CONFIG_HERO.equals(configItem.configKey)) {
                return configItem.configUrl;
            }
        }
        return null;
    }

    public String getConfigMCHero() {
        for (ConfigItem configItem : configItems) {
            if (CONFIG_MC_HERO.equals(configItem.configKey)) {
                return configItem.configUrl;
            }
        }
        return null;
    }

    public String getConfigMCEquip() {
        for (ConfigItem configItem : configItems) {
            if (CONFIG_MC_EQUIP.equals(configItem.configKey)) {
                return configItem.configUrl;
            }
        }
        return null;
    }

    public String getConfigMCRelation() {
        for (ConfigItem configItem : configItems) {
            if (CONFIG_MC_RELATION.equals(configItem.configKey)) {
                return configItem.configUrl;
            }
        }
        return null;
    }

    /**
     * The key is spelled "mc_relation_recommand" to match the JSON, the same key MCLineUpList
     * binds its array to.
     */
    public String getConfigMCRecommand() {
        for (ConfigItem configItem : configItems) {
            if (CONFIG_MC_RECOMMAND.equals(configItem.configKey)) {
                return configItem.configUrl;
            }
        }
        return null;
    }

    public String getConfigMCCommander() {
        for (ConfigItem configItem : configItems) {
            if (CONFIG_MC_COMMANDER.equals(configItem.configKey)) {
                return configItem.configUrl;
            }
        }
        return null;
    }

    public String getConfigEquipUrl() {
        for (ConfigItem configItem : configItems) {
            if (CONFIG_EQUIP.equals(configItem.configKey)) {
                return configItem.configUrl;
            }
        }
        return null;
    }

    public String getConfigHearderUrl() {
        for (ConfigItem configItem : configItems) {
            if (CONFIG_HEADER.equals(configItem.configKey)) {
                return configItem.configUrl;
            }
        }
        return null;
    }

    public String getConfigAttrDesc() {
        for (ConfigItem configItem : configItems) {
            if (CONFIG_ATTR_DESC.equals(configItem.configKey)) {
                return configItem.configUrl;
            }
        }
        return null;
    }

    public String getConfigNationUrl() {
        for (ConfigItem configItem : configItems) {
            if (CONFIG_NATION.equals(configItem.configKey)) {
                return configItem.configUrl;
            }
        }
        return null;
    }

    public String getConfigBTSkillUrl() {
        for (ConfigItem configItem : configItems) {
            if (CONFIG_BATTLE_SKILL.equals(configItem.configKey)) {
                return configItem.configUrl;
            }
        }
        return null;
    }

    public String getConfigEmblemUrl() {
        for (ConfigItem configItem : configItems) {
            if (CONFIG_EMBLEM.equals(configItem.configKey)) {
                return configItem.configUrl;
            }
        }
        return null;
    }

    public String getConfigEmblemAttr() {
        for (ConfigItem configItem : configItems) {
            if (CONFIG_EMBLEM_ATTR.equals(configItem.configKey)) {
                return configItem.configUrl;
            }
        }
        return null;
    }

    public String getConfigUIUrl() {
        for (ConfigItem configItem : configItems) {
            if (CONFIG_UI.equals(configItem.configKey)) {
                return configItem.configUrl;
            }
        }
        return null;
    }

}
