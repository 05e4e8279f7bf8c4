package com.vellara.mvp.ui.activity.library;

import android.content.Context;

import com.google.gson.Gson;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GeneralUtils;
import com.vellara.mvp.model.entity.config.AttrDescList;
import com.vellara.mvp.model.entity.config.EmblemAttrList;
import com.vellara.mvp.model.entity.config.EmblemTalent;
import com.vellara.mvp.model.entity.config.ResEquip;
import com.vellara.mvp.model.entity.config.ResHero;

import org.robolectric.RuntimeEnvironment;

/** Saves the bundled config files the library screens read, as the main screen's loadLocalConfig does. */
final class BundledConfig {
    private BundledConfig() {
    }

    private static <T> T read(String file, Class<T> type) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return new Gson().fromJson(GeneralUtils.readJsonObject("config/" + file, context).get("data").toString(), type);
    }

    static void save() throws Exception {
        ConfigCache cache = ConfigCache.getInstance();
        cache.saveHeroes(read("config_0_hero.json", ResHero.class).getHeros(), "config_0_hero");
        cache.saveEquips(read("config_2_equip.json", ResEquip.class).equips, "config_2_equip");
        cache.saveEmblemTalent(read("config_3_emblem.json", EmblemTalent.class), "config_3_emblem");
        cache.saveEmblemAttrs(read("config_6_emblem_attr.json", EmblemAttrList.class).getData(), "config_6_emblem_attr");
        cache.saveAttrDescs(read("config_7_attr_desc.json", AttrDescList.class).getData(), "config_7_attr_desc");
    }
}
