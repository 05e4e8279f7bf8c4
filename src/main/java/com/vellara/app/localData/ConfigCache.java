/*
 * Holds the app's downloaded game configuration (equipment, heroes, nations, headers, emblems and
 * talents, attribute descriptions, skills and the MC relation, hero, equipment, commander and
 * lineup tables) in static lists, and looks entries up by id or filters them. Each table has a
 * save method that sets the list in memory and persists it, together with the source url, through
 * AppCache. It also has an is…Valid(url) check that reloads the list from AppCache and reports
 * whether the stored url still matches. reloadAll refills twelve of the tables from AppCache at
 * once; lineups are filled only by saveMcLineUps or isMcLineUpsValid. All state is static, so the
 * singleton from getInstance and the static methods share the same lists.
 */
package com.vellara.app.localData;

import android.text.TextUtils;

import com.jess.arms.e.j;
import com.vellara.app.App;
import com.vellara.app.utils.AppCache;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mvp.model.bean.login.LoginObj;
import com.vellara.mvp.model.entity.config.AttrDesc;
import com.vellara.mvp.model.entity.config.BTSkill;
import com.vellara.mvp.model.entity.config.Emblem;
import com.vellara.mvp.model.entity.config.EmblemAttr;
import com.vellara.mvp.model.entity.config.EmblemTalent;
import com.vellara.mvp.model.entity.config.Equip;
import com.vellara.mvp.model.entity.config.Header;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.model.entity.config.MCCommander;
import com.vellara.mvp.model.entity.config.MCEquip;
import com.vellara.mvp.model.entity.config.MCHero;
import com.vellara.mvp.model.entity.config.MCLineUp;
import com.vellara.mvp.model.entity.config.MCRelation;
import com.vellara.mvp.model.entity.config.Nation;
import com.vellara.mvp.model.entity.config.Talent;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Its instance methods assign the static fields through this, so saving through any instance
 * changes what every static lookup sees.
 */
public class ConfigCache {
    /**
     * Created lazily by getInstance with no locking; it carries no state of its own beyond the
     * static fields.
     */
    private static ConfigCache instance;
    /**
     * Starts empty so that the first getCdnUrl call falls through to the persisted value keyed
     * "sp_app_cdn".
     */
    private static String cdnUrl = "";
    private static String splashUrl = "";
    /**
     * Each table stays null until a save, reloadAll or an is…Valid call fills it, and lookups
     * treat null as "not loaded" and return null or an empty result.
     */
    private static ArrayList<Equip> equips;
    private static ArrayList<Hero> heroes;
    private static ArrayList<Nation> nations;
    private static ArrayList<Header> headers;
    private static EmblemTalent emblemTalent;
    private static ArrayList<EmblemAttr> emblemAttrs;
    private static ArrayList<AttrDesc> attrDescs;
    private static ArrayList<BTSkill> btSkills;
    private static ArrayList<MCRelation> mcRelations;
    private static ArrayList<MCHero> mcHeroes;
    private static ArrayList<MCEquip> mcEquips;
    private static ArrayList<MCCommander> mcCommanders;
    /**
     * Unlike the other tables, this list is not read by reloadAll and is not checked by
     * isAllConfigLoaded or isCacheComplete.
     */
    private static ArrayList<MCLineUp> mcLineUps;

    /**
     * A value of 0 means that slot applies no filter, and a non-zero slot keeps only lineups whose
     * containRelationReachLevelEffect is true for it. For example, (0, 5) keeps lineups passing
     * the test for 5, and (3, 5) keeps those passing for both 3 and 5.
     */
    public static ArrayList<MCLineUp> filterMcLineUps(int numberK, int numberL) {
        ArrayList<MCLineUp> filterMcLineUps = new ArrayList<>();
        // Before any lineups are loaded, the result is a fresh empty list.
        if(mcLineUps==null)return filterMcLineUps;
        // With both slots at 0, the cached list itself is returned rather than a copy, so changes
        // to the result change the cache.
        if (numberK == 0 && numberL == 0) return mcLineUps;

        if (numberK == 0 && numberL != 0) {
            for (int i = 0; i < mcLineUps.size(); i++) {
                if (mcLineUps.get(i).containRelationReachLevelEffect(numberL))
                    filterMcLineUps.add(mcLineUps.get(i));
            }
        } else if (numberK != 0 && numberL == 0) {
            for (int i = 0; i < mcLineUps.size(); i++) {
                if (mcLineUps.get(i).containRelationReachLevelEffect(numberK))
                    filterMcLineUps.add(mcLineUps.get(i));
            }
        } else {
            for (int i = 0; i < mcLineUps.size(); i++) {
                // K is tested first and stored, and L is only evaluated when K passed, because of
                // the short-circuit &&.
                boolean kResult = mcLineUps.get(i).containRelationReachLevelEffect(numberK);

                if (kResult && mcLineUps.get(i).containRelationReachLevelEffect(numberL)) {
                    filterMcLineUps.add(mcLineUps.get(i));
                }
            }
        }
            // For any filtered case this is a new list, possibly empty, in the cached order.
            return filterMcLineUps;
    }

    /**
     * Same 0-means-no-filter rule as filterMcLineUps, but a hero matches when its sortList
     * contains the number. For example, sortList [2, 7] is kept for (2, 0) and (0, 7) but dropped
     * for (2, 5). The result is always a new list, even when both slots are 0.
     */
    public static ArrayList<MCHero> filterMcHeroes(int numberK, int numberL) {
        ArrayList<MCHero> filterHeroes = new ArrayList<>();
        if (mcHeroes == null) return filterHeroes;
        for (int i = 0; i < mcHeroes.size(); i++) {
            MCHero mcHero = mcHeroes.get(i);
            // Null entries in the cached list are skipped in every case, including the unfiltered
            // one.
            if (mcHero == null) continue;
            if (!(numberK == 0 && numberL == 0)) {
                // sortList is read only when at least one slot is non-zero, so a hero with a null
                // sortList passes the (0, 0) case.
                ArrayList<Integer> sortInHero = mcHero.sortList;
                if (numberK == 0) {
                    if (!sortInHero.contains(numberL)) continue;
                } else {
                    boolean filterK = sortInHero.contains(numberK);
                    if (numberL == 0) {
                        //只筛选K
                        if (!filterK) continue;
                    } else {
                        //同时筛选K和L
                        if (!filterK || !mcHero.sortList.contains(numberL)) continue;
                    }
                }
            }
            // This is reached when both slots are 0 or when every active slot matched.
            filterHeroes.add(mcHero);
        }
        return filterHeroes;
    }

    /**
     * The persisted value is read only while the in-memory copy is null or empty, so setCdnUrl's
     * in-memory value wins for the rest of the process.
     */
    public static String getCdnUrl() {
        if (TextUtils.isEmpty(cdnUrl)) {
            cdnUrl = j.a(App.getApplication()).b("sp_app_cdn");
        }
        return cdnUrl;
    }

    public static ConfigCache getInstance() {
        if (instance == null) {
            instance = new ConfigCache();
        }
        return instance;
    }

    /**
     * Returns the shared list itself, or null before heroes are loaded.
     */
    public static ArrayList<Hero> getHeroes() {
        return heroes;
    }

    public static ArrayList<MCCommander> getMcCommanders() {
        return mcCommanders;
    }

    /**
     * Same lazy pattern as getCdnUrl, using key "sp_app_splash".
     */
    public static String getSplashUrl() {
        if (TextUtils.isEmpty(splashUrl)) {
            splashUrl = j.a(App.getApplication()).b("sp_app_splash");
        }
        return splashUrl;
    }

    /**
     * Each assignment reads one persisted key in turn. Any exception is swallowed, so fields
     * assigned before the failure keep their new values and the rest keep whatever they held. Call
     * isAllConfigLoaded afterwards to learn whether every table arrived.
     */
    public static void reloadAll() {
        try {
            Timber.d("MBCOMICS:reloadAllConfig()");
            equips = (ArrayList<Equip>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_EQUIP");
            heroes = (ArrayList<Hero>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_HERO");
            nations = (ArrayList<Nation>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_NATION");
            headers = (ArrayList<Header>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_HEADER");
            emblemTalent = (EmblemTalent) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_EMBLEM_TALENT");
            emblemAttrs = (ArrayList<EmblemAttr>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_EMBLEM_ATTR");
            attrDescs = (ArrayList<AttrDesc>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_ATTR_DESC");
            btSkills = (ArrayList<BTSkill>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_BTSKILL");
            mcRelations = (ArrayList<MCRelation>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_MC_RELATION");
            mcHeroes = (ArrayList<MCHero>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_MC_HERO");
            mcEquips = (ArrayList<MCEquip>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_MC_EQUIP");
            mcCommanders = (ArrayList<MCCommander>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_MC_COMMANDER");
        } catch (Exception e) {
        }

    }

    /**
     * Updates memory first and then persists, so getCdnUrl returns the new url immediately without
     * rereading.
     */
    public static void setCdnUrl(String url) {
        cdnUrl = url;
        j.a(App.getApplication()).a("sp_app_cdn", url);
    }

    public static void doNothing(String s) {

    }

    public static void setSplashUrl(String url) {
        splashUrl = url;
        Timber.d("MBCOMICS:SPLASH=" + url);
        j.a(App.getApplication()).a("sp_app_splash", url);
    }

    /**
     * Passing GameDataHelper.defaultMcId returns the concatenation of the results for sorts 0, 1,
     * 2 and 3 in that order, built by calling this method once per sort. Any other value returns
     * the equipment whose sort equals it exactly. The result is always a new list and is empty
     * when the table is not loaded.
     */
    public static ArrayList<MCEquip> getMcEquipsBySort(int sort) {
        if (sort == GameDataHelper.defaultMcId) {
            ArrayList<MCEquip> list = new ArrayList<>();
            list.addAll(getMcEquipsBySort(0));
            list.addAll(getMcEquipsBySort(1));
            list.addAll(getMcEquipsBySort(2));
            list.addAll(getMcEquipsBySort(3));
            return list;
        } else {
            ArrayList<MCEquip> list = new ArrayList<>();
            if (mcEquips != null) {
                for (MCEquip equip : mcEquips) {
                    if (equip.sort == sort) list.add(equip);
                }
            }
            return list;
        }
    }

    /**
     * Linear scan returning the first hero with the id, or null when none matches or the table is
     * not loaded.
     */
    public static MCHero getMcHeroById(int id) {
        if (mcHeroes != null)
            for (MCHero h : mcHeroes) {
                if (h.id == id) {
                    return h;
                }
            }
        return null;
    }

    public static MCRelation getMcRelationById(int id) {
        if (mcRelations != null)
            for (MCRelation r : mcRelations) {
                if (id == r.id) return r;
            }
        return null;
    }

    /**
     * Same scan as getMcRelationById, but gives "" instead of null so the result can go straight
     * into a text view.
     */
    public static String getMcRelationName(int id) {
        if (mcRelations != null)
            for (MCRelation r : mcRelations) {
                if (id == r.id) return r.name;
            }
        return "";
    }

    /**
     * Collects every MC hero whose isRelationHero accepts the hero with this id. The list is empty
     * when the id is unknown or heroes are not loaded.
     */
    public static ArrayList<MCHero> getRelatedMcHeroes(int hero_id) {
        ArrayList<MCHero> result = new ArrayList<>();
        MCHero hero = getMcHeroById(hero_id);
        if (hero != null) {
            //查找所有关系中有mcId的英雄
            for (MCHero h : mcHeroes) {
                if (h.isRelationHero(hero)) {
                    result.add(h);
                }
            }
        }
        return result;
    }

    /**
     * An entry matches only when both id and level are equal, so each level of an attribute is its
     * own row. The result is null when nothing matches.
     */
    public EmblemAttr getEmblemAttr(int id, int level) {
        if (emblemAttrs == null) return null;
        for (EmblemAttr emblemAttr : emblemAttrs) {
            if (emblemAttr.id == id && emblemAttr.level == level) {
                return emblemAttr;
            }
        }
        return null;
    }

    public ArrayList<Equip> getEquips() {
        return equips;
    }


    /**
     * Only persisted, not kept in a field, so getLastLogin always reads it back from AppCache.
     */
    public void setLastLogin(LoginObj lastLogin) {
        Timber.d("MBCOMICS:setLastLoginData = " + lastLogin);
        AppCache.get(App.getApplication()).put("ACACHE_RES_LASTLOGIN", lastLogin);
    }

    /**
     * The url is stored under a separate key so that isEmblemTalentValid can later compare it with
     * the server's current url.
     */
    public void saveEmblemTalent(EmblemTalent emblemTalent, String url) {
        this.emblemTalent = emblemTalent;
        AppCache.get(App.getApplication()).put("ACACHE_RES_EMBLEM_TALENT", emblemTalent);
        AppCache.get(App.getApplication()).put("ACACHE_URL_RES_EMBLEM_TALENT", url);
    }

    public void saveFavoriteHeroes(ArrayList<Hero> favoriteHeroes) {
        AppCache.get(App.getApplication()).put("ACACHE_HERO_FAVORITE", favoriteHeroes);
    }

    public void saveAttrDescs(ArrayList<AttrDesc> attrDescs, String url) {
        this.attrDescs = attrDescs;
        AppCache.get(App.getApplication()).put("ACACHE_RES_ATTR_DESC", attrDescs);
        AppCache.get(App.getApplication()).put("ACACHE_URL_RES_ATTR_DESC", url);
    }

    /**
     * The first description with a matching id decides the result. It is true only when its
     * runeShowType is exactly the string "0.00%", and false when no id matches. attrDescs must
     * already be loaded, since the loop reads it directly.
     */
    public boolean isPercentAttr(int attrId) {
        for (AttrDesc attrDesc : attrDescs) {
            if (attrId == attrDesc.id) {
                return attrDesc.runeShowType.equals("0.00%");
            }
        }
        return false;
    }

    /**
     * When the stored url differs from the given one, the cached list is still loaded into memory
     * so the old data stays usable, but false tells the caller to download again. When the urls
     * match, the result is true only if a non-null list was read. For example, stored "a/1" with
     * argument "a/2" loads the cached list and returns false. A null url returns false without
     * touching the cache.
     */
    public boolean isAttrDescsValid(String url) {
        if (url == null) return false;
        if (!url.equals(AppCache.get(App.getApplication()).getAsString("ACACHE_URL_RES_ATTR_DESC"))) {
            attrDescs = (ArrayList<AttrDesc>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_ATTR_DESC");
            return false;
        }
        // Only this second read is guarded, so a failure here yields false, while a failure in the
        // mismatch branch propagates to the caller.
        try {
            attrDescs = (ArrayList<AttrDesc>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_ATTR_DESC");
            if (attrDescs != null) return true;
        } catch (Exception e) {
        }
        return false;
    }

    public LoginObj getLastLogin() {
        return (LoginObj) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_LASTLOGIN");
    }

    /**
     * Returns "" when the skill is missing or the table is not loaded.
     */
    public String getBtSkillDesc(int id) {
        BTSkill btSkill = getBtSkill(id);
        if (btSkill != null) {
            return btSkill.btSkillDesc;
        } else return "";
    }

    public void saveSearchHistory(ArrayList<String> searchHistoryList) {
        AppCache.get(App.getApplication()).put("ACACHE_SEARCH_HISTORY", searchHistoryList);
    }

    /**
     * Memory and both persisted keys are updated together, which keeps isBtSkillsValid consistent
     * with what is held in memory.
     */
    public void saveBtSkills(ArrayList<BTSkill> btSkills, String url) {
        this.btSkills = btSkills;
        AppCache.get(App.getApplication()).put("ACACHE_RES_BTSKILL", btSkills);
        AppCache.get(App.getApplication()).put("ACACHE_URL_RES_BTSKILL", url);
    }

    /**
     * Same url comparison and reload as isAttrDescsValid, using the skill keys.
     */
    public boolean isBtSkillsValid(String url) {
        if (url == null) return false;
        if (!url.equals(AppCache.get(App.getApplication()).getAsString("ACACHE_URL_RES_BTSKILL"))) {
            btSkills = (ArrayList<BTSkill>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_BTSKILL");
            return false;
        }
        try {
            btSkills = (ArrayList<BTSkill>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_BTSKILL");
            if (btSkills != null) return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Matches on btSkillID and returns the first hit, or null.
     */
    public BTSkill getBtSkill(int id) {
        if (btSkills == null) return null;
        for (BTSkill btSkill : btSkills) {
            if (id == btSkill.btSkillID) {
                return btSkill;
            }
        }
        return null;
    }

    public void saveEmblemAttrs(ArrayList<EmblemAttr> emblemAttrs, String url) {
        this.emblemAttrs = emblemAttrs;
        AppCache.get(App.getApplication()).put("ACACHE_RES_EMBLEM_ATTR", emblemAttrs);
        AppCache.get(App.getApplication()).put("ACACHE_URL_RES_EMBLEM_ATTR", url);
    }

    /**
     * Checks only the in-memory fields, one per table that reloadAll fills, and returns false at
     * the first null.
     */
    public boolean isAllConfigLoaded() {
        try {
            if (equips == null) return false;
            if (heroes == null) return false;
            if (nations == null) return false;
            if (headers == null) return false;
            if (emblemTalent == null) return false;
            if (emblemAttrs == null) return false;
            if (attrDescs == null) return false;
            if (btSkills == null) return false;
            if (mcRelations == null) return false;
            if (mcHeroes == null) return false;
            if (mcEquips == null) return false;
            if (mcCommanders == null) return false;
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Same url comparison and reload as isAttrDescsValid, using the emblem attribute keys.
     */
    public boolean isEmblemAttrsValid(String url) {
        if (url == null) return false;
        if (!url.equals(AppCache.get(App.getApplication()).getAsString("ACACHE_URL_RES_EMBLEM_ATTR"))) {
            emblemAttrs = (ArrayList<EmblemAttr>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_EMBLEM_ATTR");
            return false;
        }
        try {
            emblemAttrs = (ArrayList<EmblemAttr>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_EMBLEM_ATTR");
            if (emblemAttrs != null) return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns null until the emblem talent data is loaded; otherwise the lookup is left to
     * EmblemTalent.getEmblem.
     */
    public Emblem getEmblem(int emblemId) {
        if (emblemTalent != null) {
            return emblemTalent.getEmblem(emblemId);
        } else return null;
    }

    public void saveEquips(ArrayList<Equip> equips, String url) {
        this.equips = equips;
        AppCache.get(App.getApplication()).put("ACACHE_RES_EQUIP", equips);
        AppCache.get(App.getApplication()).put("ACACHE_URL_RES_EQUIP", url);
    }

    /**
     * Unlike isAllConfigLoaded, this reads the persisted objects, not the fields, so it shows
     * whether reloadAll would find every table. The locals deliberately shadow the static fields
     * and leave them untouched. Any read failure counts as incomplete.
     */
    public boolean isCacheComplete() {
        try {
            AppCache appCache = AppCache.get(App.getApplication());

            Object equips = appCache.getAsObject("ACACHE_RES_EQUIP");
            Object heroes = appCache.getAsObject("ACACHE_RES_HERO");
            Object nations = appCache.getAsObject("ACACHE_RES_NATION");
            Object headers = appCache.getAsObject("ACACHE_RES_HEADER");
            Object emblem = appCache.getAsObject("ACACHE_RES_EMBLEM_TALENT");
            Object attrDesc = appCache.getAsObject("ACACHE_RES_ATTR_DESC");
            Object emblem3 = appCache.getAsObject("ACACHE_RES_EMBLEM_ATTR");
            Object skills = appCache.getAsObject("ACACHE_RES_BTSKILL");
            Object relations = appCache.getAsObject("ACACHE_RES_MC_RELATION");
            Object hero = appCache.getAsObject("ACACHE_RES_MC_HERO");
            Object mcEquip = appCache.getAsObject("ACACHE_RES_MC_EQUIP");
            Object commander = appCache.getAsObject("ACACHE_RES_MC_COMMANDER");
            if (equips == null || heroes == null || nations == null || headers == null || emblem == null
                    || attrDesc == null || emblem3 == null || skills == null || relations == null || hero == null
                    || mcEquip == null || commander == null) {
                return false;
            } else return true;
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Same url comparison and reload as isAttrDescsValid, for the single EmblemTalent object.
     */
    public boolean isEmblemTalentValid(String url) {
        if (url == null) return false;
        if (!url.equals(AppCache.get(App.getApplication()).getAsString("ACACHE_URL_RES_EMBLEM_TALENT"))) {
            emblemTalent = (EmblemTalent) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_EMBLEM_TALENT");
            return false;
        }
        try {
            emblemTalent = (EmblemTalent) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_EMBLEM_TALENT");
            if (emblemTalent != null) return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns "" when the emblem is unknown or emblem data is not loaded.
     */
    public String getEmblemIconUrl(int emblemId) {
        Emblem emblem = getEmblem(emblemId);
        if (emblem != null) return emblem.getIconUrl();
        else return "";
    }

    /**
     * Gives null both when nothing was saved and when the read or cast fails.
     */
    public ArrayList<Hero> getFavoriteHeroes() {
        try {
            return (ArrayList<Hero>) AppCache.get(App.getApplication()).getAsObject("ACACHE_HERO_FAVORITE");
        } catch (Exception e) {
        }
        return null;
    }

    public void saveHeaders(ArrayList<Header> headers, String url) {
        this.headers = headers;
        AppCache.get(App.getApplication()).put("ACACHE_RES_HEADER", headers);
        AppCache.get(App.getApplication()).put("ACACHE_URL_RES_HEADER", url);
    }

    /**
     * Same url comparison and reload as isAttrDescsValid, using the equipment keys.
     */
    public boolean isEquipsValid(String url) {
        if (url == null) return false;
        if (!url.equals(AppCache.get(App.getApplication()).getAsString("ACACHE_URL_RES_EQUIP"))) {
            equips = (ArrayList<Equip>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_EQUIP");
            return false;
        }
        try {
            equips = (ArrayList<Equip>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_EQUIP");
            if (equips != null) return true;

        } catch (Exception e) {
        }
        return false;
    }

    public String getEmblemName(int emblemId) {
        Emblem emblem = getEmblem(emblemId);
        if (emblem != null) return emblem.emblemName;
        else return "";
    }

    /**
     * A failed read yields an empty list, but a missing entry makes getAsObject's null pass
     * straight through, so callers can still get null.
     */
    public ArrayList<String> getSearchHistory() {
        try {
            return (ArrayList<String>) AppCache.get(App.getApplication()).getAsObject("ACACHE_SEARCH_HISTORY");
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    /**
     * heroes must be non-null, because its size is logged before anything is stored.
     */
    public void saveHeroes(ArrayList<Hero> heroes, String url) {
        Timber.d("MBCOMICS:获取更新英雄列表成功" + heroes.size());
        this.heroes = heroes;
        AppCache.get(App.getApplication()).put("ACACHE_RES_HERO", heroes);
        AppCache.get(App.getApplication()).put("ACACHE_URL_RES_HERO", url);
    }

    /**
     * Same url comparison and reload as isAttrDescsValid, using the header keys.
     */
    public boolean isHeadersValid(String url) {
        if (url == null) return false;
        if (!url.equals(AppCache.get(App.getApplication()).getAsString("ACACHE_URL_RES_HEADER"))) {
            headers = (ArrayList<Header>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_HEADER");
            return false;
        }
        try {
            headers = (ArrayList<Header>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_HEADER");
            if (headers != null) return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Matches on equipId and returns the first hit, or null when nothing matches or the table is
     * not loaded.
     */
    public Equip getEquip(int equipId) {
        if (equips == null) return null;
        for (Equip equip : equips) {
            if (equipId == equip.equipId) {
                return equip;
            }
        }
        return null;
    }

    public void saveMcCommanders(ArrayList<MCCommander> mcCommanders, String url) {
        this.mcCommanders = mcCommanders;
        AppCache.get(App.getApplication()).put("ACACHE_RES_MC_COMMANDER", mcCommanders);
        AppCache.get(App.getApplication()).put("ACACHE_URL_RES_MC_COMMANDER", url);
    }

    /**
     * Same url comparison and reload as isAttrDescsValid, using the hero keys.
     */
    public boolean isHeroesValid(String url) {
        if (url == null) return false;
        if (!url.equals(AppCache.get(App.getApplication()).getAsString("ACACHE_URL_RES_HERO"))) {
            heroes = (ArrayList<Hero>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_HERO");
            return false;
        }
        try {
            heroes = (ArrayList<Hero>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_HERO");
            if (heroes != null) return true;
        } catch (Exception e) {
        }
        return false;
    }

    public String getEquipIconUrl(int equipId) {
        Equip equip = getEquip(equipId);
        if (equip != null) return equip.getIconUrl();
        else return "";
    }

    public void saveMcEquips(ArrayList<MCEquip> mcEquips, String url) {
        this.mcEquips = mcEquips;
        AppCache.get(App.getApplication()).put("ACACHE_RES_MC_EQUIP", mcEquips);
        AppCache.get(App.getApplication()).put("ACACHE_URL_RES_MC_EQUIP", url);
    }

    /**
     * Same url comparison and reload as isAttrDescsValid, using the commander keys.
     */
    public boolean isMcCommandersValid(String url) {
        if (url == null) return false;
        if (!url.equals(AppCache.get(App.getApplication()).getAsString("ACACHE_URL_RES_MC_COMMANDER"))) {
            mcCommanders = (ArrayList<MCCommander>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_MC_COMMANDER");
            return false;
        }
        try {
            mcCommanders = (ArrayList<MCCommander>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_MC_COMMANDER");
            if (mcCommanders != null) return true;
        } catch (Exception e) {
        }
        return false;
    }

    public Header getHeader(int headerId) {
        if (headers == null) return null;
        for (Header header : headers) {
            if (headerId == header.headerId) {
                return header;
            }
        }
        return null;
    }

    public void saveMcHeroes(ArrayList<MCHero> mcHeroes, String url) {
        this.mcHeroes = mcHeroes;
        AppCache.get(App.getApplication()).put("ACACHE_RES_MC_HERO", mcHeroes);
        AppCache.get(App.getApplication()).put("ACACHE_URL_RES_MC_HERO", url);
    }

    /**
     * Same url comparison and reload as isAttrDescsValid, using the MC equipment keys.
     */
    public boolean isMcEquipsValid(String url) {
        if (url == null) return false;
        if (!url.equals(AppCache.get(App.getApplication()).getAsString("ACACHE_URL_RES_MC_EQUIP"))) {
            mcEquips = (ArrayList<MCEquip>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_MC_EQUIP");
            return false;
        }
        try {
            mcEquips = (ArrayList<MCEquip>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_MC_EQUIP");
            if (mcEquips != null) return true;
        } catch (Exception e) {
        }
        return false;
    }

    public String getHeaderIconUrl(int headerId) {
        Header header = getHeader(headerId);
        if (header != null) return header.getIconUrl();
        return "";
    }

    /**
     * Lineups are persisted under the "ACACHE_RES_MC_RECOMMAND" keys; isMcLineUpsValid reads the
     * same pair.
     */
    public void saveMcLineUps(ArrayList<MCLineUp> mcLineUps, String url) {
        this.mcLineUps = mcLineUps;
        AppCache.get(App.getApplication()).put("ACACHE_RES_MC_RECOMMAND", mcLineUps);
        AppCache.get(App.getApplication()).put("ACACHE_URL_RES_MC_RECOMMAND", url);
    }

    /**
     * Same url comparison and reload as isAttrDescsValid, using the MC hero keys.
     */
    public boolean isMcHeroesValid(String url) {
        if (url == null) return false;
        if (!url.equals(AppCache.get(App.getApplication()).getAsString("ACACHE_URL_RES_MC_HERO"))) {
            mcHeroes = (ArrayList<MCHero>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_MC_HERO");
            return false;
        }
        try {
            mcHeroes = (ArrayList<MCHero>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_MC_HERO");
            if (mcHeroes != null) return true;
        } catch (Exception e) {
        }
        return false;
    }

    public Hero getHero(int heroId) {
        if (heroes == null) return null;
        for (Hero hero : heroes) {
            if (heroId == hero.heroId) {
                return hero;
            }
        }
        return null;
    }

    public void saveMcRelations(ArrayList<MCRelation> mcRelations, String url) {
        this.mcRelations = mcRelations;
        AppCache.get(App.getApplication()).put("ACACHE_RES_MC_RELATION", mcRelations);
        AppCache.get(App.getApplication()).put("ACACHE_URL_RES_MC_RELATION", url);
    }

    /**
     * This and saveMcLineUps are the only paths that fill mcLineUps, so filterMcLineUps returns an
     * empty list until one of them has run.
     */
    public boolean isMcLineUpsValid(String url) {
        if (url == null) return false;
        if (!url.equals(AppCache.get(App.getApplication()).getAsString("ACACHE_URL_RES_MC_RECOMMAND"))) {
            mcLineUps = (ArrayList<MCLineUp>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_MC_RECOMMAND");
            return false;
        }
        try {
            mcLineUps = (ArrayList<MCLineUp>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_MC_RECOMMAND");
            if (mcLineUps != null) return true;
        } catch (Exception e) {
        }
        return false;
    }

    public String getHeroIconUrl(int heroId) {
        Hero hero = getHero(heroId);
        if (hero != null) return hero.getIconUrl();
        return "";
    }

    public void saveNations(ArrayList<Nation> nations, String url) {
        this.nations = nations;
        AppCache.get(App.getApplication()).put("ACACHE_RES_NATION", nations);
        AppCache.get(App.getApplication()).put("ACACHE_URL_RES_NATION", url);
    }

    /**
     * Same url comparison and reload as isAttrDescsValid, using the relation keys.
     */
    public boolean isMcRelationsValid(String url) {
        if (url == null) return false;
        if (!url.equals(AppCache.get(App.getApplication()).getAsString("ACACHE_URL_RES_MC_RELATION"))) {
            mcRelations = (ArrayList<MCRelation>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_MC_RELATION");
            return false;
        }
        try {
            mcRelations = (ArrayList<MCRelation>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_MC_RELATION");
            if (mcRelations != null) return true;
        } catch (Exception e) {
        }
        return false;
    }

    public String getHeroName(int heroId) {
        Hero hero = getHero(heroId);
        if (hero != null) return hero.heroName;
        else return "";
    }

    /**
     * Same url comparison and reload as isAttrDescsValid, using the nation keys.
     */
    public boolean isNationsValid(String url) {
        if (url == null) return false;
        if (!url.equals(AppCache.get(App.getApplication()).getAsString("ACACHE_URL_RES_NATION"))) {
            nations = (ArrayList<Nation>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_NATION");
            return false;
        }
        try {
            nations = (ArrayList<Nation>) AppCache.get(App.getApplication()).getAsObject("ACACHE_RES_NATION");
            if (nations != null) return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns "" when emblem talent data is not loaded; otherwise the text comes from the talent
     * layer's getLayer.
     */
    public String getTalentLayer(int layer) {
        if (emblemTalent != null) {
            return emblemTalent.talentLayer.getLayer(layer);
        } else {
            return "";
        }
    }

    /**
     * Does a case-insensitive subsequence search on hero names. An empty query returns the whole
     * list, which may be null before heroes load. A query with no matches returns null rather than
     * an empty list. For example, "zy" becomes the regex .*\Qz\E.*\Qy\E.* and matches the
     * lowercased name "zhao yun".
     */
    public List<Hero> searchHeroes(String searchTitle) {
        if (TextUtils.isEmpty(searchTitle)) return getHeroes();
        List<Hero> heroBeans = getHeroes();
        List<Hero> search_heroes = null;
        // Checked after the empty-query return, so that path hands back the null list unchanged.
        if (heroBeans == null) return null;
        StringBuilder conditionName = new StringBuilder(".*");
        for (int i = 0; i < searchTitle.length(); i++) {
            // each typed character is matched literally, in order, with anything in between
            conditionName.append(Pattern.quote(String.valueOf(searchTitle.charAt(i)).toLowerCase())).append(".*");
        }
        String regex = conditionName.toString();
        for (Hero hero : heroBeans) {
            String character = hero.heroName;
            if (!TextUtils.isEmpty(character)) {
                // The same regex is compiled again for each hero; the pattern does not depend on
                // the hero.
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(character.toLowerCase());
                // find() with the leading and trailing .* accepts the characters anywhere in the
                // name, as long as they keep their order.
                if (matcher.find()) {
                    if (search_heroes == null) search_heroes = new ArrayList<>();
                    search_heroes.add(hero);
                }
            }
        }
        return search_heroes;
    }

    public Nation getNation(int nationId) {
        if (nations == null) return null;
        for (Nation nation : nations) {
            if (nationId == nation.nationId) {
                return nation;
            }
        }
        return null;
    }

    public String getNationIconUrl(int nationId) {
        Nation nation = getNation(nationId);
        if (nation != null) return nation.getIconUrl();
        else return "";
    }

    public Talent getTalent(int talentId) {
        if (emblemTalent != null) {
            return emblemTalent.getTalent(talentId);
        } else return null;
    }

    public String getTalentIconUrl(int talentId) {
        Talent talent = getTalent(talentId);
        if (talent != null) return talent.getIconUrl();
        else return "";
    }

    /**
     * Collects the talents whose emblemId matches, in table order. The result is null rather than
     * empty when none match or the data is not loaded, so callers must check for null.
     */
    public ArrayList<Talent> getTalentsByEmblem(int emblemId) {
        ArrayList talents = null;
        if (emblemTalent != null && emblemTalent.talents != null) {
            for (int i = 0; i < emblemTalent.talents.size(); i++) {
                if (emblemTalent.talents.get(i).emblemId == emblemId) {
                    if (talents == null) talents = new ArrayList<>();
                    talents.add(emblemTalent.talents.get(i));
                }
            }

        }
        return talents;
    }
}
