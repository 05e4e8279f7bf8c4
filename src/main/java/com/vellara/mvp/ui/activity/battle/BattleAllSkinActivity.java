/*
 * Lists hero skins and, when opened in edit mode, lets the user fill a four-slot showcase and save
 * it. selectedSkins is the shared state: slot i belongs to banner i, and every add, remove or
 * restore ends by re-binding all banners through refreshBanners. Skins arrive through
 * showHeroSkins, which in edit mode also refills the slots from the id string the screen was
 * opened with. The finish button sends the four ids joined by commas only when every slot is
 * filled and the string differs from the starting one, and back presses with pending changes ask
 * for confirmation first.
 */
package com.vellara.mvp.ui.activity.battle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.battle.di.DaggerBattleAllSkinComponent;
import app.mvp.contract.battle.HeroSkinView;

import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.utils.CommonDialog;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.battle.HeroSkin;
import com.vellara.mvp.model.entity.battle.Skin;
import com.vellara.mvp.presenter.battle.BattleAllSkinPresenter;
import com.vellara.mvp.ui.adapter.battle.HeroSkinsAdapter;
import com.vellara.mvp.ui.widget.battle.SkinBanner;

import timber.log.Timber;

import java.util.ArrayList;

/**
 * 所有可用的皮肤
 */
public class BattleAllSkinActivity extends f_2<BattleAllSkinPresenter> implements HeroSkinView {

  /**
   * Opens without an initial id string, so initialSkinIds reads back null and no slots are
   * restored.
   */
  public static void startSkinEdit(Context context, int userAccountId, boolean isForEditMode) {
    Intent intent = new Intent(context, BattleAllSkinActivity.class);
    intent.putExtra("isInitToolbar", true);
    intent.putExtra("intent_param_user_account_id", userAccountId);
    intent.putExtra("intent_param_skin_edit_mode", isForEditMode);
    context.startActivity(intent);
  }

  public static void startSkinEditWithIds(Context context, int userAccountId, boolean isForEditMode, String skinIds){
    Intent intent = new Intent(context, BattleAllSkinActivity.class);
    intent.putExtra("isInitToolbar", true);
    intent.putExtra("intent_param_user_account_id", userAccountId);
    intent.putExtra("intent_param_skin_edit_mode", isForEditMode);
    intent.putExtra("intent_param_skin_ids", skinIds);
    context.startActivity(intent);
  }

  @BindView(R.id.swipe_target)
  RecyclerView recyclerView;

  @BindView(R.id.skinBanner0)
  SkinBanner skinBanner0;
  @BindView(R.id.skinBanner1)
  SkinBanner skinBanner1;
  @BindView(R.id.skinBanner2)
  SkinBanner skinBanner2;
  @BindView(R.id.skinBanner3)
  SkinBanner skinBanner3;

  @BindView(R.id.llSkinShow)
  LinearLayout llSkinShow;
  @BindView(R.id.llFinish)
    LinearLayout llFinish;

  HeroSkinsAdapter adapter;

  ArrayList<SkinBanner> skinBanners;

  /**
   * One entry per showcase slot, null meaning empty; buildSkinIds expects all four filled.
   */
  Skin[] selectedSkins = new Skin[4];
  /**
   * Both defaults are overwritten in a(Bundle): a missing mode extra gives false and a missing id
   * extra gives null.
   */
  boolean editMode = true;
  String initialSkinIds = "";

  @Override
  public int b(Bundle bundle) {
    return R.layout.activity_battle_all_skin;
  }

  @Override
  public void a(com.jess.arms.b.a.a appComponent) {
    DaggerBattleAllSkinComponent
        .builder()
        .appComponent(appComponent)
        .module(this)
        .build()
        .inject(this);
  }

  @Override
  public void a(Bundle savedInstanceState) {
    setTitle(R.string.STRID_inventory_skin);
    j_2.roleId = getIntent().getIntExtra("intent_param_user_account_id", 0);
    editMode = getIntent().getBooleanExtra("intent_param_skin_edit_mode", false);
    initialSkinIds = getIntent().getStringExtra("intent_param_skin_ids");

    // Order matters: the adapter must exist before skins are shown, and initSkinBanners only fills
    // skinBanners in edit mode, so outside it that list stays null.
    initAdapter();
    j_2.refreshSkins();
    initSkinBanners();
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public void showHeroSkins(ArrayList<HeroSkin> heroSkins) {
    Timber.d("MBCOMICS: heroSkins = " + heroSkins);
    // New skins are appended; the restore only searches the list from this call.
    adapter.appendItems(heroSkins);
    if (editMode) {
      restoreSelection(heroSkins);
    }
  }

  @Override
  public void g(String message) {
    ToastUtils.showToast(getActivity(), message);
  }

  @Override
  public void M() {
    g_2.a(this);
  }

  @Override
  public void J() {
    // Here J() just closes the screen; onClicked also calls it when there is nothing new to save.
    finish();
  }

  @Override
  public void W() {
    g_2.c(this);
  }

  public void initAdapter(){
    ArrayList<HeroSkin> list = new ArrayList<>();
    adapter = new HeroSkinsAdapter(this, list, new HeroSkinsAdapter.OnSkinSelectListener() {
      @Override
      public void onSkinSelected(Skin skin) {
        addSkin(skin);
        App.logEvent("ClientLog",Action.Battle_Inventroy_Skin_Selection);
      }
    });

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    adapter.setAddToBannerEnabled(editMode);
  }

  @OnClick({R.id.llFinish})
  public void onClicked(View view) {
    switch (view.getId()) {
      case R.id.llFinish:
          // The button stays clickable while faded, so fullness is checked again here. Example: a
          // start string of "12,7,30,4" with slots holding ids 12, 7, 30, 4 sends nothing, shows a
          // success toast and calls J(); any slot change sends the new string instead.
          if(isSelectionFull()) {
            Timber.d("上传展柜数据到Server");
            if (hasUnsavedChanges()) {
              j_2.setSkinShow(buildSkinIds());
                App.logEvent("ClientLog", Action.Battle_Inventroy_Skin_Save);
            } else {
              ToastUtils.showToast(getActivity(), R.string.STRID_success);
              J();
            }
          }else{
              ToastUtils.showToast(getActivity(), R.string.STRID_cannot_finish_skin_edit);
          }
        break;
    }
  }

  /**
   * 当前皮肤管理界面处于编辑模式，初始化banner存储容器
   */
  public void initSkinBanners() {
    if (!editMode) {
      return;
    }
      llSkinShow.setVisibility(View.VISIBLE);
      llFinish.setVisibility(View.VISIBLE);
      skinBanners = new ArrayList<>();
      skinBanners.add(skinBanner0);
      skinBanners.add(skinBanner1);
      skinBanners.add(skinBanner2);
      skinBanners.add(skinBanner3);
      refreshBanners();
  }

  /**
   * 刷新展柜显示
   */
  public void refreshBanners() {
    for (int i = 0; i < selectedSkins.length; i++) {
      // Every banner is re-bound on each refresh, with a delete callback that carries its own slot
      // index back to removeSkin.
      skinBanners.get(i).bindSkin(selectedSkins[i], i, new SkinBanner.OnSkinDeleteListener() {
        @Override
        public void onDelete(int position) {
          removeSkin(position);
          App.logEvent("ClientLog",Action.Battle_Inventroy_Skin_Delete);
        }
      });
    }

      boolean allSelected = isSelectionFull();
      // The finish button is only dimmed to 0.2 until all four slots are set; it is not disabled.
      llFinish.setAlpha(allSelected? 1.0f : 0.2f);
  }

  public boolean isSelectionFull() {
    for (int i = 0; i < selectedSkins.length; i++) {
      if (selectedSkins[i] == null) {
        return false;
      }
    }
    return true;
  }

  public void addSkin(Skin skin) {
    // The full check comes first, so a full showcase shows the warning even for a null skin; a
    // duplicate gets the same message.
    if (isSelectionFull()) {
        ToastUtils.showToast(getActivity(), R.string.STRID_cannot_add_more);
      return;
    }
    if (skin == null) {
      return;
    }
    //不允许重复添加
    if (containsSkin(skin)) {
        ToastUtils.showToast(getActivity(), R.string.STRID_cannot_add_more);
      return;
    }
    // Takes the lowest empty slot, so after removing slot 1 from [A,B,C,D] the next skin E lands
    // there: [A,E,C,D].
    for (int i = 0; i < selectedSkins.length; i++) {
      if (selectedSkins[i] == null) {
        selectedSkins[i] = skin;
        refreshBanners();
        return;
      }
    }
  }

  public void removeSkin(int position) {
    // Out-of-range positions clear nothing but still trigger a refresh.
    if(position < selectedSkins.length && position >= 0) {
      selectedSkins[position] = null;
    }
    refreshBanners();
  }

  public String buildSkinIds() {
    // Needs all four slots non-null; both callers check isSelectionFull first. Ids 12, 7, 30, 4
    // give "12,7,30,4" with no trailing comma.
    String isds = "" + selectedSkins[0].skinID;
    isds += "," + selectedSkins[1].skinID;
    isds += "," + selectedSkins[2].skinID;
    isds += "," + selectedSkins[3].skinID;
    return isds;
  }

  public boolean containsSkin(Skin skin) {
    // A null skin counts as already present, and matching uses Skin.equals rather than the id.
    if (skin == null) return true;
    for (int i = 0; i < selectedSkins.length; i++) {
      if (skin.equals(selectedSkins[i])) return true;
    }
    return false;
  }

  public void restoreSelection(ArrayList<HeroSkin> list) {
    if (list == null) return;
    try {
      // The i-th id fills slot i and is matched against the decimal text of skinID; an id with no
      // matching skin leaves its slot unchanged. Any exception, such as from a null id string,
      // ends the restore before the banners are refreshed.
      String[] idArray = initialSkinIds.split(",");
      for (int i = 0; i < idArray.length; i++) {
        for (HeroSkin heroSkin : list) {
          for(Skin skin : heroSkin.getSkins()){
            if (String.valueOf(skin.skinID).equals(idArray[i])) {
              selectedSkins[i] = skin;
              break;
            }
          }
        }
      }
      refreshBanners();
    } catch (Exception e) {

    }
  }

  public boolean hasUnsavedChanges() {
    // An incomplete showcase always counts as changed; a full one is compared with the starting
    // string, which a null start never equals.
    if (!isSelectionFull()) return true;
    return !buildSkinIds().equals(initialSkinIds);
  }

  @Override
  public void onBackPressed() {
    // Only edit mode with pending changes asks first; OK finishes without saving and Cancel runs
    // nothing.
    if (editMode && hasUnsavedChanges()) {
      CommonDialog dialog = new CommonDialog(getActivity());
      dialog.setContent(R.string.STRID_tip, R.string.STRID_skin_edit_quit_tips,
          R.string.STRID_ok, R.string.STRID_cancel, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          App.logEvent("ClientLog",Action.Battle_Inventroy_Skin_Back);
          finish();
        }
      }, new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
      }, true);
      dialog.show(getSupportFragmentManager(), null);
    } else {
      super.onBackPressed();
    }
  }
}
