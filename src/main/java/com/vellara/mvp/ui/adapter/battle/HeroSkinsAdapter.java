/*
 * Feeds a RecyclerView with one row per hero, each filled with one inflated view per skin. Pages
 * arrive through appendItems, which adds them to the shared list, inserts a no-content marker for
 * an empty page and records the skin ids of each HeroSkin that has skins in skinIdsByHero. Binding
 * reads the hero's name, types and icon from the config cache and then rebuilds the skin views.
 * Tapping a skin opens a gallery preview with that hero's recorded ids, tapping the hero icon
 * opens its detail screen, and the optional banner button passes the skin to the listener.
 */
package com.vellara.mvp.ui.adapter.battle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.g_2;
import com.jess.arms.http.imageloader.glide.j;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.bean.TextPayload;
import com.vellara.mvp.model.entity.battle.HeroSkin;
import com.vellara.mvp.model.entity.battle.Skin;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity;
import com.vellara.mvp.ui.activity.library.GalleryPreviewActivity;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HeroSkinsAdapter
  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  private Context context;
  private LayoutInflater inflater;
  /**
   * The constructor replaces this with the caller's list, so appends change that list as well.
   */
  private ArrayList items = new ArrayList();
  private OnSkinSelectListener listener;
  private boolean addToBannerEnabled = false;
  /**
   * Maps a heroID to the skinID of each of its skins, in list order; a later page with the same
   * hero replaces the earlier entry.
   */
  private Map<Integer, ArrayList<Integer>> skinIdsByHero = new HashMap();
  
  public HeroSkinsAdapter(Context context, ArrayList listItem, OnSkinSelectListener listener)
  {
    this.inflater = LayoutInflater.from(context);
    this.listener = listener;
    this.items = listItem;
    this.context = context;
  }
  
  /**
   * Heroes whose skin list is null or empty get no entry, and non-HeroSkin items are skipped. For
   * example, a HeroSkin with heroID 12 and skins 101 and 102 stores 12 -> [101, 102].
   */
  private void cacheSkinIds(ArrayList value)
  {
    if ((value == null) || (value.isEmpty())) {
      return;
    }
    Iterator localIterator1 = value.iterator();
    while (localIterator1.hasNext())
    {
      Object localObject1 = localIterator1.next();
      if ((localObject1 instanceof HeroSkin))
      {
        localObject1 = (HeroSkin)localObject1;
        ArrayList localArrayList = ((HeroSkin)localObject1).getSkins();
        if ((localArrayList != null) && (localArrayList.size() > 0))
        {
          // Reusing the parameter for the id list does not disturb the outer loop, which walks the
          // iterator taken earlier.
          value = new ArrayList();
          Iterator localIterator2 = localArrayList.iterator();
          while (localIterator2.hasNext()) {
            value.add(Integer.valueOf(((Skin)localIterator2.next()).skinID));
          }
          this.skinIdsByHero.put(Integer.valueOf(((HeroSkin)localObject1).heroID), value);
        }
      }
    }
  }
  
  public void appendItems(ArrayList paramArrayList)
  {
    this.items.addAll(paramArrayList);
    // An empty page adds a TextPayload, which getItemViewType maps to the no-content row; the skin
    // ids are recorded before the redraw so later skin clicks find them.
    if ((paramArrayList != null) && (paramArrayList.size() == 0)) {
      this.items.add(new TextPayload(""));
    }
    cacheSkinIds(paramArrayList);
    notifyDataSetChanged();
  }
  
  /**
   * Only changes a flag that is read while skin views are built; no refresh is triggered, so rows
   * already on screen keep their old state until they are bound again.
   */
  public void setAddToBannerEnabled(boolean paramBoolean)
  {
    this.addToBannerEnabled = paramBoolean;
  }
  
  @Override
  public int getItemCount()
  {
    return this.items.size();
  }
  
  @Override
  public int getItemViewType(int paramInt)
  {
    Object localObject = this.items.get(paramInt);
    // Type 4 marks a TextBean footer, 6 marks the TextPayload no-content marker, and 1 marks any
    // other entry, which binding treats as a HeroSkin.
    if ((localObject instanceof TextBean)) {
      return 4;
    }
    if ((localObject instanceof TextPayload)) {
      return 6;
    }
    return 1;
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
  {
    if ((paramViewHolder instanceof BodyViewHolder))
    {
      HeroSkin localHeroSkin = (HeroSkin)this.items.get(paramInt);
      if (localHeroSkin != null)
      {
        // Name, types and icon all come from the cached config entry, not from the HeroSkin
        // itself.
        Hero localHero = ConfigCache.getInstance().getHero(localHeroSkin.heroID);
        if (localHero != null)
        {
          BodyViewHolder localBodyViewHolder = (BodyViewHolder)paramViewHolder;
          localBodyViewHolder.tvHeroName.setText(localHero.heroName);
          localBodyViewHolder.tvHeroType.setText(localHero.getHeroTypes());
          try
          {
            g_2<Drawable> localIconRequest = c_2.a(this.context).load(localHero.getIconUrl()).transition(GenericTransitionOptions.with(R.anim.fade_in)).apply(j.a(this.context, 4));
            localIconRequest.b(R.drawable.icon_header_default2);
            localIconRequest.a(R.drawable.icon_header_default2);
            localIconRequest.into(((BodyViewHolder)paramViewHolder).imgHero);
          }
          catch (Exception localException1)
          {
            Timber.d("MBCOMICS: 头像显示失败资源有误", new Object[0]);
          }
          // The Hero is kept as the icon's tag so the click handler opens the hero bound at click
          // time.
          localBodyViewHolder.imgHero.setTag(localHero);
          localBodyViewHolder.imgHero.setOnClickListener(new View.OnClickListener()
          {
            @Override
            public void onClick(View paramAnonymousView)
            {
              HeroDetailActivity.start(HeroSkinsAdapter.this.context, ((Hero)paramAnonymousView.getTag()).heroId);
            }
          });
          // A recycled holder still has the skin views of its previous hero, so they are removed
          // before this hero's skins are added.
          localBodyViewHolder.llSkinContainer.removeAllViews();
          // The position parameter is reused as the skin index because it is no longer needed once
          // the HeroSkin has been fetched.
          for (paramInt = 0; paramInt < localHeroSkin.getSkins().size(); paramInt++)
          {
            // Inflated without a parent, so the layout root's own layout attributes are not
            // applied and addView gives it the container's default parameters.
            View localSkinView = this.inflater.inflate(R.layout.single_inventory_skin_high, null);
            ImageView localImageView1 = (ImageView)localSkinView.findViewById(R.id.imgSkin);
            TextView localTextView = (TextView)localSkinView.findViewById(R.id.tvSkinName);
            ImageView localImageView2 = (ImageView)localSkinView.findViewById(R.id.imgSkinSort);
            LinearLayout localLinearLayout = (LinearLayout)localSkinView.findViewById(R.id.llAddSkinToBanner);
            View localView = localSkinView.findViewById(R.id.skinColor);
            // 0 and 8 are View.VISIBLE and View.GONE; the banner button shows only when adding to
            // the banner is enabled.
            localLinearLayout.setVisibility(this.addToBannerEnabled ? 0 : 8);
            // Both the image and the banner button carry the Skin as their tag, which their click
            // handlers read back.
            localImageView1.setTag(localHeroSkin.getSkins().get(paramInt));
            localLinearLayout.setTag(localHeroSkin.getSkins().get(paramInt));
            // The skin picture URL is the config CDN base followed by the skin's skinPicture path.
            g_2<Drawable> localSkinRequest = c_2.a(this.context).load(ConfigCache.getCdnUrl() + ((Skin)localHeroSkin.getSkins().get(paramInt)).skinPicture).transition(GenericTransitionOptions.with(R.anim.fade_in)).apply(j.a(this.context, 4));
            localSkinRequest.b(R.drawable.placeholder_loading_v);
            localSkinRequest.a(R.drawable.placeholder_loading_v);
            localSkinRequest.centerCrop();
            localSkinRequest.into(localImageView1);
            // Colored skins get a bottom-to-top gradient of their colors on the swatch view; for
            // other skins the swatch is hidden.
            if (((Skin)localHeroSkin.getSkins().get(paramInt)).haveSkinColor())
            {
              int[] arrayOfInt = ((Skin)localHeroSkin.getSkins().get(paramInt)).getSkinColors();
              localView.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, arrayOfInt));
            }
            localView.setVisibility(((Skin)localHeroSkin.getSkins().get(paramInt)).haveSkinColor() ? 0 : 8);
            localImageView1.setOnClickListener(new View.OnClickListener()
            {
              @Override
              public void onClick(View paramAnonymousView)
              {
                Skin localSkin = (Skin)paramAnonymousView.getTag();
                if (localSkin != null)
                {
                  // The id list is looked up by the skin's own heroId and is null when
                  // cacheSkinIds recorded nothing for that hero.
                  ArrayList localSkinIds = (ArrayList)HeroSkinsAdapter.this.skinIdsByHero.get(localSkin.heroId);
                  GalleryPreviewActivity.startPreview(HeroSkinsAdapter.this.context, localSkin.heroId, localSkin.templet_id, localSkinIds);
                  App.logEvent("ClientLog", Action.Battle_Inventroy_Skin_Detail2);
                }
              }
            });
            // The sort badge image loads from the CDN base plus skinSort and is hidden for skins
            // without one.
            if (((Skin)localHeroSkin.getSkins().get(paramInt)).hasSkinSort())
            {
              c_2.a(this.context).load(ConfigCache.getCdnUrl() + ((Skin)localHeroSkin.getSkins().get(paramInt)).skinSort).into(localImageView2);
              localImageView2.setVisibility(0);
            }
            else
            {
              localImageView2.setVisibility(8);
            }
            localTextView.setText(((Skin)localHeroSkin.getSkins().get(paramInt)).skinName);
            localLinearLayout.setOnClickListener(new View.OnClickListener()
            {
              @Override
              public void onClick(View paramAnonymousView)
              {
                // With no listener set, the banner button does nothing.
                if (HeroSkinsAdapter.this.listener != null) {
                  HeroSkinsAdapter.this.listener.onSkinSelected((Skin)paramAnonymousView.getTag());
                }
              }
            });
            localBodyViewHolder.llSkinContainer.addView(localSkinView);
          }
        }
      }
    }
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
  {
    // Returns null for any type besides 1, 4 and 6, the only codes getItemViewType produces.
    switch (paramInt)
    {
    default: 
      return null;
    case 1: 
      return new BodyViewHolder(this.inflater.inflate(R.layout.item_hero_skin_line, paramViewGroup, false));
    case 4: 
      return new FooterViewHolder(this.inflater.inflate(R.layout.item_last_item_no_more, paramViewGroup, false));
    case 6: 
      return new NoContentViewHolder(this.inflater.inflate(R.layout.item_no_content, paramViewGroup, false));
    }
  }
  
  /**
   * Receives the Skin whose banner button was tapped.
   */
  public static abstract interface OnSkinSelectListener
  {
    public abstract void onSkinSelected(Skin paramSkin);
  }
  
  static class BodyViewHolder
    extends RecyclerView.ViewHolder
  {
    @BindView(R.id.imgHero)
    ImageView imgHero;
    @BindView(R.id.llSkinContainer)
    LinearLayout llSkinContainer;
    @BindView(R.id.tvHeroName)
    TextView tvHeroName;
    @BindView(R.id.tvHeroType)
    TextView tvHeroType;
    
    BodyViewHolder(View paramView)
    {
      super(paramView);
      ButterKnife.bind(this, paramView);
    }
  }
  
  static class FooterViewHolder
    extends RecyclerView.ViewHolder
  {
    public FooterViewHolder(View paramView)
    {
      super(paramView);
      ButterKnife.bind(this, paramView);
    }
  }
  
  /**
   * Row shown for the TextPayload marker that is added after an empty page.
   */
  static class NoContentViewHolder
    extends RecyclerView.ViewHolder
  {
    public NoContentViewHolder(View paramView)
    {
      super(paramView);
      ButterKnife.bind(this, paramView);
    }
  }
}
