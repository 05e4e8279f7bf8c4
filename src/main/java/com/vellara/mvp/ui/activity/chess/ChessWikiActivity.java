/*
 * Shows an encyclopedia screen with one tab per section, read from a JSON config whose path is
 * picked by the value of com.jess.arms.a.n.a.c. a(Bundle) calls loadTabs, which fills a list of
 * tab names in file order and a map from each tab name to an ordered map of titles to text lists.
 * Each tab's map becomes the argument of a ChessWikiFragment, and the fragments and titles go to a
 * pager adapter bound to the tab layout. The pager background follows ThemeUtils.isNightMode.
 * ChessWikiActivity_ViewBinding fills tabLayout and viewPager.
 */
package com.vellara.mvp.ui.activity.chess;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.application.c_2;
import com.jess.arms.application.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.utils.GeneralUtils;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.chess.ChessWikiFragment;
import com.vellara.mvp.ui.widget.tablayout.DachshundTabLayout;
import com.vellara.mvp.ui.widget.tablayout.TabLayoutHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChessWikiActivity extends f_2<BasePresenter> {
  @BindView(R.id.tabLayout)
  DachshundTabLayout tabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  /**
   * Kept index-aligned with tabTitles: fragment i is the page for title i.
   */
  private List<Fragment> fragments = new ArrayList<>();
  private String[] tabTitles;

  public static void start(Context context) {
    Intent intent = new Intent(context, ChessWikiActivity.class);
    intent.putExtra("isInitToolbar", true);
    context.startActivity(intent);
  }

  /**
   * Returns the layout that must contain the tabLayout and viewPager ids looked up by the view
   * binding.
   */
  @Override
  public int b(Bundle savedInstanceState) {
    return R.layout.activity_chess_wiki;
  }

  @Override
  public void a(Bundle savedInstanceState) {
    setTitle(R.string.STRID_encyclopedia);

    // Filled by loadTabs; if it returns false, no fragments, titles or adapter are created and the
    // pager stays empty.
    Map<String, LinkedHashMap<String, ArrayList<String>>> wikiData = new HashMap<>();
    List<String> tabNames = new ArrayList<>();
    if (!loadTabs(wikiData, tabNames)) {
      return;
    }

    tabTitles = new String[tabNames.size()];
    for (int i = 0; i < tabNames.size(); i++) {
      String tabName = tabNames.get(i);
      LinkedHashMap<String, ArrayList<String>> tab = wikiData.get(tabName);
      Fragment fragment = new ChessWikiFragment();
      Bundle bundle = new Bundle();
      // LinkedHashMap and ArrayList are Serializable, so the tab's titles travel to the fragment
      // in their file order.
      bundle.putSerializable("extra_data", tab);
      fragment.setArguments(bundle);
      fragments.add(fragment);
      tabTitles[i] = tabName;
    }
    tabLayout.setupWithViewPager(viewPager);
    TabLayoutHelper.setTabTextColors(tabLayout);
    viewPager.setAdapter(new c_2(getSupportFragmentManager(), fragments, tabTitles));

    // The background is chosen once here, from the night-mode flag as it stands when this runs.
    Drawable background = ContextCompat.getDrawable(
        this, ThemeUtils.isNightMode ? R.drawable.bg_mc_baike_night : R.drawable.bg_mc_baike);
    viewPager.setBackground(background);
  }

  @Override
  public void a(com.jess.arms.b.a.a appComponent) {
  }

  /**
   * Load tabs from the config file matching the current language.
   *
   * @return true if the config was read, false if it could not be loaded.
   */
  private boolean loadTabs(Map<String, LinkedHashMap<String, ArrayList<String>>> data, List<String> tabNames) {
    Map<String, String> languageCfgs = new HashMap<>();
    languageCfgs.put("br", "config/mc_wiki/mc_wiki_br.json");
    languageCfgs.put("en", "config/mc_wiki/mc_wiki_en.json");
    languageCfgs.put("id", "config/mc_wiki/mc_wiki_id.json");
    languageCfgs.put("kh", "config/mc_wiki/mc_wiki_kh.json");
    languageCfgs.put("ph", "config/mc_wiki/mc_wiki_ph.json");
    // Codes outside the five keys, or a null value, give null from the map and fall back to the
    // English file.
    String cfgPath = languageCfgs.get(com.jess.arms.a.n.a.c);
    if (cfgPath == null) {
      cfgPath = "config/mc_wiki/mc_wiki_en.json";
    }

    JSONArray json = GeneralUtils.readJsonArray(cfgPath, this);
    // A null array means the config could not be read; a(Bundle) then returns early.
    if (json == null) {
      return false;
    }

    String tabKeyPrefix = "tab";
    String titleKeyPrefix = "title";
    String textKeyPrefix = "text";
    LinkedHashMap<String, ArrayList<String>> tab = null;
    ArrayList<String> texts = null;
    // For entries tab1=Basics, title1=Pieces, text1=A, text2=B, the result is tabNames [Basics]
    // and data {Basics: {Pieces: [A, B]}}.
    for (int i = 0; i < json.length(); i++) {
      JSONObject object = json.optJSONObject(i);
      String key = object.optString("key");
      String value = object.optString("value");
      // Prefixes are tried in this order, and keys matching none, including the empty string
      // optString gives for a missing key, are skipped. Each title joins the latest tab and each
      // text the latest title, so a tab must come before its titles and a title before its texts.
      if (key.startsWith(tabKeyPrefix)) {
        tabNames.add(value);
        tab = new LinkedHashMap<>();
        // A repeated tab name is added to tabNames twice, but both entries then point to the map
        // of its last occurrence.
        data.put(value, tab);
      } else if (key.startsWith(titleKeyPrefix)) {
        texts = new ArrayList<>();
        tab.put(value, texts);
      } else if (key.startsWith(textKeyPrefix)) {
        texts.add(value);
      }
    }
    return true;
  }
}
