/*
 * Shows one player's battle inventory: counts of owned heroes and skins, up to five hero icons and
 * up to four skin cards, plus a switch that sets whether the inventory is public. a(Bundle) reads
 * the account id from the arguments, copies it into the presenter's roleId, checks whether the
 * viewer owns the account and starts a refresh through f. Data arrives through
 * showBattleInventory, which stores the inventory and rebuilds both rows; clicks then open hero,
 * skin or list screens and log an event.
 */
package com.vellara.mvp.ui.fragment.battle;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.battle.di.BTabInventoryComponent;
import app.battle.di.DaggerBTabInventoryComponent;
import app.mvp.contract.battle.BattleInventoryView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.GenericTransitionOptions;
import com.jess.arms.application.h;
import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.g_2;
import com.jess.arms.http.imageloader.glide.j;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.localData.Account2;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.battle.BattleInventory;
import com.vellara.mvp.model.entity.battle.FavoriteHero;
import com.vellara.mvp.presenter.battle.BTabInventoryPresenter;
import com.vellara.mvp.ui.activity.battle.BattleAllHeroActivity;
import com.vellara.mvp.ui.activity.battle.BattleAllSkinActivity;
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity;
import com.vellara.mvp.ui.activity.library.GalleryPreviewActivity;

import java.util.ArrayList;

import timber.log.Timber;

public class BTabInventoryFragment extends h<BTabInventoryPresenter> implements BattleInventoryView {
    /**
     * Account whose inventory is shown; stays 0 when no arguments were given, and feeds both the
     * presenter's roleId and the ownership check.
     */
    public int userAccountId = 0;
    /**
     * Last inventory passed to showBattleInventory; getFourSkinIds reads it, so it must be set
     * before the edit-mode click.
     */
    public BattleInventory inventory;
    /**
     * Bound to the id swipeRefreshLayout but typed as SwipeToLoadLayout, so its refresh calls use
     * that library's API.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeToLoadLayout swipeRefreshLayout;
    @BindView(R.id.switchInventory)
    SwitchCompat switchInventory;
    @BindView(R.id.llDataForbidden)
    LinearLayout llDataForbidden;
    @BindView(R.id.viewGuestShow)
    View viewGuestShow;
    @BindView(R.id.tvHeroCount)
    TextView tvHeroCount;
    @BindView(R.id.tvSkinCount)
    TextView tvSkinCount;
    @BindView(R.id.llOwnHero)
    LinearLayout llOwnHero;
    @BindView(R.id.llOwnSkin)
    LinearLayout llOwnSkin;
    @BindView(R.id.llHerosShow)
    LinearLayout llHerosShow;
    @BindView(R.id.llSkinsShow)
    LinearLayout llSkinsShow;
    @BindView(R.id.rlAllHero)
    RelativeLayout rlAllHero;
    @BindView(R.id.rlAllSkin)
    RelativeLayout rlAllSkin;
    @BindView(R.id.llNoContent)
    LinearLayout llItemNoContent;
    @BindView(R.id.llSwitchShowInventory)
    RelativeLayout llSwitchShowInventory;
    @BindView(R.id.llEditMode)
    LinearLayout llEditMode;
    @BindView(R.id.llSkins)
    LinearLayout llSkins;
    /**
     * Created from the activity in a(Bundle); loadHeroes and loadSkins inflate their item views
     * with it, so they must not run before it is set.
     */
    private LayoutInflater inflater;
    /**
     * True when the viewer is the account owner; gates the privacy switch row and overrides the
     * hidden-inventory notice.
     */
    boolean canShowInventory;

    public BTabInventoryFragment() {
        this.canShowInventory = true;
    }

    /**
     * The account id is stored under the same key a(Bundle) reads back, e.g. newInstance(42) makes
     * userAccountId 42 when the view is set up.
     */
    public static BTabInventoryFragment newInstance(int accountId) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_param_user_account_id", accountId);
        BTabInventoryFragment fragment = new BTabInventoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Joins the fHeroSkinID values of the first four skins with commas, e.g. ids 11, 22, 33, 44,
     * 55 give "11,22,33,44"; with fewer than four skins it returns an empty string, which
     * onClicked treats as nothing to edit.
     */
    public String getFourSkinIds() {
        String ids = "";
        ArrayList allSkins = this.inventory.getAllSkins();
        if (allSkins.size() >= 4) {
            ids = ids + ((FavoriteHero)allSkins.get(0)).fHeroSkinID;
            ids = ids + "," + ((FavoriteHero)allSkins.get(1)).fHeroSkinID;
            ids = ids + "," + ((FavoriteHero)allSkins.get(2)).fHeroSkinID;
            ids = ids + "," + ((FavoriteHero)allSkins.get(3)).fHeroSkinID;
        }

        return ids;
    }

    public void initSwipeRefresh() {
        // Pull-to-refresh is on and load-more off; each pull calls f.refresh(), the same call
        // a(Bundle) makes on first load.
        this.swipeRefreshLayout.setRefreshEnabled(true);
        this.swipeRefreshLayout.setLoadMoreEnabled(false);
        this.swipeRefreshLayout.setOnRefreshListener(() -> {
            this.f.refresh();
        });
    }

    @Override
    public void M() {
        // After the superclass handling the refresh spinner is stopped; the null check covers a
        // call before views are bound or after they are cleared.
        super.M();
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_battle_tab_inventory, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.userAccountId = arguments.getInt("intent_param_user_account_id");
        }

        this.inflater = LayoutInflater.from(this.getActivity());
        ((BTabInventoryPresenter)this.f).roleId = this.userAccountId;
        this.canShowInventory = Account2.getInstance(this.getActivity()).isCurrentAccount(this.userAccountId);

        llSwitchShowInventory.setVisibility(this.canShowInventory ? View.VISIBLE : View.GONE);
        this.initSwipeRefresh();
        this.f.refresh();
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        BTabInventoryComponent.BTabInventoryComponentBuilder builder = DaggerBTabInventoryComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void showBattleInventory(BattleInventory inventory) {
        // A null inventory leaves the current views untouched.
        if (inventory != null) {
            this.inventory = inventory;
            // Counts are turned into text by concatenation, since setText with a bare int would be
            // taken as a resource id.
            this.tvHeroCount.setText("" + inventory.ownerHeroNum);
            this.tvSkinCount.setText("" + inventory.ownerSkinNum);
            this.switchInventory.setChecked(inventory.showInventory);
            this.loadHeroes(inventory);
            this.loadSkins(inventory);
            // Each toggle sends the new value to f.setInventoryShow and logs the switch event.
            this.switchInventory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    BTabInventoryFragment.this.f.setInventoryShow(isChecked);
                    App.logEvent("ClientLog", Action.Battle_Inventroy_Permission_Switch);
                }
            });
            boolean showInventory = inventory.showInventory;
            // An owner always sees the inventory; for others the stored flag decides. E.g. a
            // visitor with showInventory false gets the forbidden notice and the guest overlay,
            // while the owner gets neither.
            showInventory = this.canShowInventory ? this.canShowInventory : showInventory;
            this.llDataForbidden.setVisibility(showInventory ? View.GONE : View.VISIBLE);
            this.viewGuestShow.setVisibility(this.canShowInventory ? View.GONE : View.VISIBLE);
        }

    }

    public void loadHeroes(BattleInventory inventory) {
        // Old icons are removed first so a refresh replaces the row instead of appending to it.
        this.llHerosShow.removeAllViews();

        for(int i = 0; i < inventory.getAllHeros().size(); ++i) {
            // At most five heroes are shown, indices 0 to 4; a null entry is skipped but still
            // uses up one of those five slots.
            if (i >= 5) {
                return;
            }

            final FavoriteHero hero = inventory.heros.get(i);
            if (hero != null) {
                // Inflating with a null root ignores the item layout's own layout_ attributes, so
                // the row's default params apply when it is added.
                View heroView = this.inflater.inflate(R.layout.single_inventory_hero, null);
                // The hero is stored as the view's tag so the click listener reads it back from
                // the clicked view.
                heroView.setTag(hero);
                ImageView imgHero = (ImageView)heroView.findViewById(R.id.imgHero);
                TextView tvHeroName = (TextView)heroView.findViewById(R.id.tvHeroName);

                // If the hero is missing from ConfigCache or the image request throws, the debug
                // log is written and the item is still added and clickable, but without its name.
                try {
                    g_2<Drawable> request = c_2.a(this.getActivity()).load(ConfigCache.getInstance().getHero(hero.fHeroId).getIconUrl()).transition(GenericTransitionOptions.with(R.anim.fade_in)).apply(j.a(this.getActivity(), 4));
                    request.b(R.drawable.icon_header_default2);
                    request.a(R.drawable.icon_header_default2);
                    request.into(imgHero);
                    tvHeroName.setText(hero.fHeroName);
                } catch (Exception e) {
                    Timber.d("DEVLOG: 头像显示失败资源有误");
                }

                heroView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FavoriteHero hero2 = (FavoriteHero)view.getTag();
                        HeroDetailActivity.start(BTabInventoryFragment.this.getActivity(), hero2.fHeroId);
                        App.logEvent("ClientLog", Action.Battle_Inventroy_Hero_Head);
                    }
                });
                this.llHerosShow.addView(heroView);
            }
        }

    }

    public void loadSkins(BattleInventory inventory) {
        // Resets the row and the empty-state view on each call, so a list that was empty last time
        // is shown again when skins arrive.
        this.llSkinsShow.removeAllViews();
        this.llSkinsShow.setVisibility(View.VISIBLE);
        this.llItemNoContent.setVisibility(View.GONE);
        if (inventory.getAllSkins().size() > 0) {
            // The edit button appears only when isEditModeAvailable passes, i.e. the viewer owns
            // the account and has at least four skins.
            this.llEditMode.setVisibility(this.isEditModeAvailable(inventory) ? View.VISIBLE : View.GONE);

            for(int i = 0; i < inventory.getAllSkins().size(); ++i) {
                // At most four skin cards are shown, matching the four ids that getFourSkinIds
                // sends to the editor.
                if (i >= 4) {
                    return;
                }

                final FavoriteHero skin = inventory.skins.get(i);
                if (skin != null) {
                    View skinView = this.inflater.inflate(R.layout.single_inventory_skin, null);
                    ImageView imgSkin = (ImageView)skinView.findViewById(R.id.imgSkin);
                    TextView tvSkinName = (TextView)skinView.findViewById(R.id.tvSkinName);
                    ImageView imgSkinSort = (ImageView)skinView.findViewById(R.id.imgSkinSort);
                    View skinColor = skinView.findViewById(R.id.skinColor);

                    try {
                        g_2<Drawable> request = c_2.a(this.getActivity()).load(skin.fHeroPic).transition(GenericTransitionOptions.with(R.anim.fade_in)).apply(j.a(this.getActivity(), 4));
                        request.b(R.drawable.placeholder_loading_v);
                        request.a(R.drawable.placeholder_loading_v);
                        request.into(imgSkin);
                        // A gradient is drawn only when the skin has colors, running from bottom
                        // to top of the strip; otherwise the strip is hidden below.
                        if (skin.haveSkinColor()) {
                            int[] skinColors = skin.getSkinColors();
                            skinColor.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, skinColors));
                        }

                        skinColor.setVisibility(skin.haveSkinColor() ? View.VISIBLE : View.GONE);
                        if (skin.hasSkinSort()) {
                            imgSkinSort.setVisibility(View.VISIBLE);
                            // The sort badge URL is the ConfigCache CDN base joined with the
                            // skin's fHeroSkinSort path.
                            c_2.a(this.getActivity()).load(ConfigCache.getCdnUrl() + skin.fHeroSkinSort).into(imgSkinSort);
                        } else {
                            imgSkinSort.setVisibility(View.GONE);
                        }

                        tvSkinName.setText(skin.fHeroSkinName);
                        // The listener is set inside the try, so a card whose image setup throws
                        // is still added but does not react to taps.
                        imgSkin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BTabInventoryFragment.this.onSkinClicked(skin.fHeroId, skin.templet_id);
                            }
                        });
                    } catch (Exception e) {
                        Timber.d("DEVLOG: 皮肤显示失败");
                    }

                    this.llSkinsShow.addView(skinView);
                }
            }

        } else {
            // With no skins the row is hidden and the no-content view shown in its place; the edit
            // button is not touched in this branch.
            this.llSkinsShow.setVisibility(View.GONE);
            this.llItemNoContent.setVisibility(View.VISIBLE);
        }
    }

    public void onSkinClicked(int hero_id, int skin_id) {
        Timber.d("DEVLOG: SKIN Clicked: heroid=" + hero_id + " skinID=" + skin_id);

        // A one-element list makes the preview show this skin alone.
        ArrayList<Integer> skinIds = new ArrayList();
        skinIds.add(skin_id);
        GalleryPreviewActivity.startPreview(this.getActivity(), hero_id, skin_id, skinIds);
        App.logEvent("ClientLog", Action.Battle_Inventroy_Skin_Detail);
    }

    public boolean isEditModeAvailable(BattleInventory inventory) {
        // E.g. the owner with three skins gets false, and a visitor with ten skins also gets
        // false.
        return Account2.getInstance(this.getActivity()).isCurrentAccount(this.userAccountId) && inventory.getAllSkins().size() >= 4;
    }

    @OnClick({R.id.llEditMode, R.id.rlAllSkin, R.id.rlAllHero, R.id.llOwnSkin, R.id.llOwnHero, R.id.llHerosShow, R.id.llSkinsShow})
    public void onClicked(View view) {
        // Both the owned-hero count and the hero arrow open the full hero list for the presenter's
        // roleId, and both skin entries open the skin list with edit off (false); each pair
        // differs only in the event logged.
        switch(view.getId()) {
            case R.id.llOwnHero:
                BattleAllHeroActivity.start(this.getActivity(), ((BTabInventoryPresenter)this.f).roleId);
                App.logEvent("ClientLog", Action.Battle_Inventroy_Owned_Hero);
                break;
            case R.id.llEditMode:
                // Edit mode passes the first four skin ids; if there are fewer the editor is not
                // opened, but the event is still logged.
                String skinIds = this.getFourSkinIds();
                if (!TextUtils.isEmpty(skinIds)) {
                    BattleAllSkinActivity.startSkinEditWithIds(this.getActivity(), ((BTabInventoryPresenter)this.f).roleId, true, skinIds);
                }

                App.logEvent("ClientLog", Action.Battle_Inventroy_Skin_Eidt);
                break;
            case R.id.rlAllHero:
                BattleAllHeroActivity.start(this.getActivity(), ((BTabInventoryPresenter)this.f).roleId);
                App.logEvent("ClientLog", Action.Battle_Inventroy_Hero_Arrow);
                break;
            case R.id.rlAllSkin:
                BattleAllSkinActivity.startSkinEdit(this.getActivity(), ((BTabInventoryPresenter)this.f).roleId, false);
                App.logEvent("ClientLog", Action.Battle_Inventroy_Skin_Arrow);
                break;
            case R.id.llOwnSkin:
                BattleAllSkinActivity.startSkinEdit(this.getActivity(), ((BTabInventoryPresenter)this.f).roleId, false);
                App.logEvent("ClientLog", Action.Battle_Inventroy_Owned_Skin);
        }

    }

    @Override
    public void onPause() {
        // Only delegates to the superclass; the inventory is not reloaded here when the fragment
        // comes back.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
