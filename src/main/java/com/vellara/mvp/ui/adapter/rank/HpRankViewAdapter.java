/*
 * Shows ranking lists in a RecyclerView: either player rows, or cards that each show a hero with
 * its top three players. setRankData rebuilds one list of mixed items: an optional header
 * placeholder, then the entries, then a footer. getItemViewType picks a view type from each item's
 * class, onCreateViewHolder turns that type into one of four holders, and onBindViewHolder fills
 * the holder. Player rows expand in place to show gear and emblem talents, and the open row is
 * kept in expandedPosition across rebinds. Touches and clicks on gear, talents, players and heroes
 * go out through the RankItemListener passed to the constructor.
 */
package com.vellara.mvp.ui.adapter.rank;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.d_2;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.PlaceholderBeanF;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.model.entity.rank.PlayerData;
import com.vellara.mvp.model.entity.rank.TalentData;
import com.vellara.mvp.model.entity.rank.TopPlayer;
import com.vellara.mvp.model.entity.rank.TopPlayerRankAll;
import com.vellara.mvp.model.entity.rank.TopPlayerRankSimple;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class HpRankViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Medal icons for ranks 1 to 3, read by index 0 to 2; both rank branches in onBindViewHolder
     * keep the index inside this range.
     */
    private int[] topRankIcons = {
        R.drawable.icon_top1,
        R.drawable.icon_top2,
        R.drawable.icon_top3
    };

    /**
     * Raw list mixing a PlaceholderBeanF header, TopPlayer or TopPlayerRankAll entries and a
     * TextBean footer; the class of each element decides its view type.
     */
    private List items;
    private RankItemListener listener;
    private Context context;
    /**
     * Adapter position of the one player row whose details are open, or -1 when none; set by row
     * taps and read on every bind.
     */
    private int expandedPosition;
    /**
     * True when items starts with a header placeholder, which shifts every player row down by one
     * position.
     */
    boolean hasHeroHeader = false;
    LayoutInflater inflater;

    /**
     * Starts with an empty list and no expanded row; the inflater is made once from the context
     * and reused for all rows and child views.
     */
    public HpRankViewAdapter(Context context, RankItemListener rankItemListener) {
        super();
        items = new ArrayList<>();
        expandedPosition = -1;
        listener = rankItemListener;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole content. For example, three players with hasHeroHeader true give items
     * [placeholder, p1, p2, p3, footer], five rows. The footer TextBean is appended every time, so
     * an empty playerList still yields one footer row. The elements of playerList are added to the
     * adapter's own list, so later changes to that list's structure are not seen here.
     */
    public void setRankData(List playerList,boolean hasHeroHeader) {
        this.hasHeroHeader = hasHeroHeader;
        items.clear();
        if(hasHeroHeader){
            PlaceholderBeanF p=new PlaceholderBeanF();
            items.add(p);
        }
        items.addAll(playerList);
        TextBean e=new TextBean("");
        items.add(e);
        notifyDataSetChanged();
        // The previously open row is forgotten, since positions may now point at other players.
        expandedPosition = -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * TextBean maps to 5, TopPlayerRankAll to 2, PlaceholderBeanF to 6, and any other class to 1;
     * these numbers must match the cases in onCreateViewHolder.
     */
    public int getItemViewType(int position) {
        if (items.get(position) instanceof TextBean) {
            return 5;
        } else if (items.get(position) instanceof TopPlayerRankAll) {
            return 2;
        } else if (items.get(position) instanceof PlaceholderBeanF) {
            return 6;
        } else return 1;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof VideoHolder) {
            if (items == null) {
                return;
            }
            // Items of view type 1 must be TopPlayer, otherwise this cast throws
            // ClassCastException.
            TopPlayer player = (TopPlayer) items.get(position);
            final VideoHolder holder = (VideoHolder) viewHolder;

            // The listeners capture this bind's position. A tap toggles the detail panel, records
            // or clears expandedPosition, and logs a client event whether it opens or closes. Only
            // one position is kept, so a row opened earlier stays open on screen until it is
            // rebound.
            holder.rlRankItemTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandedPosition = position;

                    boolean showing = holder.llContentMore.getVisibility() == View.VISIBLE;

                    holder.llContentMore.setVisibility(showing ? View.GONE : View.VISIBLE);
                    if (showing) {
                        expandedPosition = -1;
                    }
                    App.logEvent("ClientLog", Action.Rank_Player_ShowPlayer);

                }
            });

            // The arrow only collapses the panel and clears the stored position; it logs nothing.
            holder.llArrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.llContentMore.setVisibility(View.GONE);
                    expandedPosition = -1;
                }
            });

            // Holders are reused, so the panel state is reapplied from expandedPosition on every
            // bind instead of being carried by the view.
            holder.llContentMore.setVisibility(position == expandedPosition ? View.VISIBLE : View.GONE);

            // With a header, position 0 is the placeholder, so position 1 is rank 1 and positions
            // 1 to 3 use icons 0 to 2. For example, position 2 shows icon_top2 and the text 2.
            if(hasHeroHeader){

                holder.imgTopNumber.setVisibility(position <= 3 ? View.VISIBLE : View.GONE);
                if (position <= 3) {
                    holder.imgTopNumber.setBackgroundResource(topRankIcons[position - 1]);
                }
                holder.tvRank.setText("" + position );
            }
            else {
                // Without a header, ranks start at position 0: position 0 gets icon_top1 and the
                // text 1, while position 3 hides the icon and shows 4.
                holder.imgTopNumber.setVisibility(position <= 2 ? View.VISIBLE : View.GONE);
                if (position <= 2) {
                    holder.imgTopNumber.setBackgroundResource(topRankIcons[position]);
                }
                holder.tvRank.setText("" + (position + 1));
            }

            holder.tvPower.setText(player.showPower());

            holder.tvHeroName.setText(player.showPlayerName());

            // Avatar load: a new d_2 and the same default drawable are passed to both a and b
            // before the request goes into imgHero.
            GlideRequest<Drawable> glideRequest = GlideArms.with(context).load(player.showHeaderUrl(context));
            glideRequest.a(new d_2(context));
            glideRequest.b(R.drawable.icon_header_default2);
            glideRequest.a(R.drawable.icon_header_default2);
            glideRequest.into(holder.imgHero);

            // Gear and emblem children are rebuilt on each bind. Without the removeAllViews calls,
            // a reused holder would keep the previous player's icons and append more.
            holder.llGearContainner.removeAllViews();
            if ((player.tpGears != null) && (player.tpGears.length > 0)) {
                for (int i = 0; i < player.tpGears.length; i++) {
                    // Inflated with no parent, so the layout attributes of the root in XML are not
                    // applied when it is added to the container.
                    final View gearView = inflater.inflate(R.layout.img_single_gear, null);
                    ImageView imgWarpon = (ImageView) gearView.findViewById(R.id.imgWarpon);

                    GlideRequest<Drawable> glideRequest2 = GlideArms.with(context).
                                            load(ConfigCache.getInstance().getEquipIconUrl(player.tpGears[i])).
                                            transition(GenericTransitionOptions.with(R.anim.fade_in));
                    glideRequest2.a(new d_2(context));
                    glideRequest2.b(R.drawable.icon_header_default2);
                    glideRequest2.a(R.drawable.icon_header_default2);
                    glideRequest2.into(imgWarpon);

                    // The gear id stored as the tag is read back and cast to int in the touch
                    // handler, so the tag must hold an Integer.
                    gearView.setTag(player.tpGears[i]);

                    gearView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Tips appear on ACTION_DOWN only; returning false lets the view's own
                            // touch handling run as well.
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                // Any exception from the equipment lookup is caught and logged,
                                // and then no tip is shown.
                                try {
                                    Timber.d("MBCOMICS:GearId = " + gearView.getTag(), new Object[0]);
                                    Timber.d("MBCOMICS:GearAttShow = " + ConfigCache.getInstance()
                                                 .getEquip(((int) gearView.getTag())).showEquipTips(), new Object[0]);
                                    String tips = ConfigCache.getInstance().getEquip(((int) gearView.getTag())).showEquipTips();
                                    if (!TextUtils.isEmpty(tips)) {
                                        listener.onShowTips(v, tips);
                                    }
                                } catch (Exception e) {
                                    Timber.e(e.toString());
                                }
                            }
                            return false;
                        }
                    });
                    holder.llGearContainner.addView(gearView);
                }
            }
            holder.llEmblemsContainner.removeAllViews();
            //添加title
            final View emblemsView = inflater.inflate(R.layout.img_single_emblems_header, null);
            // The emblem title view is added even when the player has no emblem; its icon and name
            // then keep whatever the layout defines.
            ImageView imgEmblemsHeader = (ImageView) emblemsView.findViewById(R.id.imgEmblem);
            TextView tvEmblemsName = (TextView) emblemsView.findViewById(R.id.tvEmblemsName);
            // The title icon and name are loaded only when the player has an emblem.
            if (player.tpEmblem != null) {
                GlideRequest<Drawable> glideRequestHe = GlideArms.with(context).
                                                    load(ConfigCache.getInstance().getEmblemIconUrl(player.tpEmblem.ePageId)).
                                                    transition(GenericTransitionOptions.with(R.anim.fade_in));
                glideRequestHe.a(new d_2(context));
                glideRequestHe.b(R.drawable.icon_header_default2);
                glideRequestHe.a(R.drawable.icon_header_default2);
                glideRequestHe.into(imgEmblemsHeader);
                tvEmblemsName.setText(ConfigCache.getInstance().getEmblemName(player.tpEmblem.ePageId));
            }

            // The title color follows the global night-mode flag at bind time.
            if (!ThemeUtils.isNightMode) {
                tvEmblemsName.setTextColor(context.getResources().getColor(R.color.c_333));
            } else {
                tvEmblemsName.setTextColor(context.getResources().getColor(R.color.c_333_night));
            }

            //添加title
            holder.llEmblemsContainner.addView(emblemsView);
            // Talent chips are added after the title, one per entry, only when the emblem, its
            // talent tree and its list are all present.
            if ((player.tpEmblem != null) && (player.tpEmblem.talentTree != null) && (player.tpEmblem.talentTree
                .getTalentList() != null)) {
                ArrayList<TalentData> talentDatas = player.tpEmblem.talentTree.getTalentList();
                for (int i = 0; i < talentDatas.size(); i++) {
                    final TalentData data = talentDatas.get(i);

                    // Each chip is freshly inflated on every bind, so nothing from an earlier
                    // player's chips carries over.
                    final View emblemsView2 = inflater.inflate(R.layout.img_single_emblems, null);
                    ImageView imgEmblemsBg = (ImageView) emblemsView2.findViewById(R.id.imgTalentBg);
                    ImageView imgEmblems = (ImageView) emblemsView2.findViewById(R.id.imgTalent);
                    TextView tvEmblemsGrade = (TextView) emblemsView2.findViewById(R.id.tvTalentGrade);

                    // Any exception while resolving the talent layer background is swallowed.
                    // imgTalentBg then stays as inflated, while the icon and grade below are still
                    // set.
                    try {
                        GlideRequest<Drawable> glideRequestTt = GlideArms.with(context).
                                                            load(ConfigCache.getInstance()
                                                                     .getTalentLayer(ConfigCache.getInstance()
                                                                                         .getTalent(data.tId).layer)).
                                                            transition(GenericTransitionOptions.with(R.anim.fade_in));
                        glideRequestTt.b(R.color.c_999);
                        glideRequestTt.a(R.color.c_999);
                        glideRequestTt.into(imgEmblemsBg);
                    }
                    catch (Exception e){

                    }

                    // The whole TalentData is kept as the tag so the handler can read both tId and
                    // tPoint from it.
                    imgEmblemsBg.setTag(data);

                    imgEmblemsBg.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                // With no talent config for the id, the touch shows no tip;
                                // otherwise showEffect gets the player's points in that talent.
                                if (ConfigCache.getInstance().getTalent(((TalentData)v.getTag()).tId) == null) {
                                    return false;
                                }
                                String str = ConfigCache.getInstance().getTalent(((TalentData)v.getTag()).tId).showEffect(((TalentData)v.getTag()).tPoint);
                                Timber.d("MBCOMICS: TalentShow:" + str, new Object[0]);
                                if (!TextUtils.isEmpty(str)) {
                                    listener.onShowTips(v, str);
                                }
                            }

                            return false;
                        }
                    });

                    GlideRequest<Drawable> glideRequestT = GlideArms.with(context).
                                                        load(ConfigCache.getInstance().getTalentIconUrl(data.tId)).
                                                        transition(GenericTransitionOptions.with(R.anim.fade_in));
                    glideRequestT.b(R.color.c_999);
                    glideRequestT.a(R.color.c_999);
                    glideRequestT.into(imgEmblems);

                    // The grade reads points over max level, so tPoint 3 with maxLevel 5 gives
                    // 3/5; with no config the text stays as inflated.
                    if (ConfigCache.getInstance().getTalent(data.tId) != null) {
                        tvEmblemsGrade.setText(data.tPoint + "/" + ConfigCache.getInstance().getTalent(data.tId).maxLevel);
                    }
                    holder.llEmblemsContainner.addView(emblemsView2);
                }
            }
        } else if (viewHolder instanceof ViewHolder2) {
            final ViewHolder2 viewHolder2 = (ViewHolder2) viewHolder;
            // A non-recyclable holder is not handed to another position, so what this bind sets
            // stays with this card.
            viewHolder.setIsRecyclable(false);
            final TopPlayerRankAll topPlayers = (TopPlayerRankAll) items.get(position);
            ArrayList<TopPlayerRankSimple> topPlayerRankSimples = topPlayers.getTopRankSimple();
            // When the hero is not found, the name, picture and click handler are left unset.
            Hero hero = ConfigCache.getInstance().getHero(topPlayers.heroId);

            if (hero != null) {
                viewHolder2.tvHeroName.setText(hero.heroName);
                GlideRequest<Drawable> glideRequestHeader = GlideArms.with(context).
                                                        load(hero.getHeroPicture());
                glideRequestHeader.b(R.drawable.placeholder_loading_info);
                glideRequestHeader.a(R.drawable.placeholder_loading_info);
                glideRequestHeader.into(viewHolder2.imgHero);
                // The hero id is carried in the tag and cast back to int when the area is clicked.
                viewHolder2.rlHero.setTag(hero.heroId);
                viewHolder2.rlHero.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onHeroClick(((int) v.getTag()));
                    }
                });
            }

            // Defaults come first, so slots the rank list does not fill keep -- for name and
            // power.
            viewHolder2.tvPlayerName0.setText("--");
            viewHolder2.tvPlayerName1.setText("--");
            viewHolder2.tvPlayerName2.setText("--");
            viewHolder2.tvPower0.setText("--");
            viewHolder2.tvPower1.setText("--");
            viewHolder2.tvPower2.setText("--");

            // Parallel lists let slot i of every kind of view be reached by the same index in the
            // loop below.
            List<TextView> tvPlayerNameList = new ArrayList<>();
            tvPlayerNameList.add(viewHolder2.tvPlayerName0);
            tvPlayerNameList.add(viewHolder2.tvPlayerName1);
            tvPlayerNameList.add(viewHolder2.tvPlayerName2);

            List<TextView> tvPowerList = new ArrayList<>();
            tvPowerList.add(viewHolder2.tvPower0);
            tvPowerList.add(viewHolder2.tvPower1);
            tvPowerList.add(viewHolder2.tvPower2);

            List<View> viewList = new ArrayList<>();
            viewList.add(viewHolder2.layoutRank0);
            viewList.add(viewHolder2.layoutRank1);
            viewList.add(viewHolder2.layoutRank2);

            List<ImageView> imageViews = new ArrayList<>();
            imageViews.add(viewHolder2.imgPlayer0);
            imageViews.add(viewHolder2.imgPlayer1);
            imageViews.add(viewHolder2.imgPlayer2);

            List<LinearLayout> llPlayer = new ArrayList<>();
            llPlayer.add(viewHolder2.llPlayer0);
            llPlayer.add(viewHolder2.llPlayer1);
            llPlayer.add(viewHolder2.llPlayer2);

            // A null or empty list hides all three slots and shows layoutNoRank instead.
            if (topPlayerRankSimples != null && topPlayerRankSimples.size() != 0) {
                viewHolder2.layoutNoRank.setVisibility(View.GONE);
                // The loop stops at the shorter of the rank list and the three slots. Five entries
                // fill slots 0 to 2. One entry fills only slot 0, and slots 1 and 2 keep their
                // layout visibility and -- texts.
                for (int i = 0; (i < topPlayerRankSimples.size()) && (i < viewList.size()); i++) {
                    viewList.get(i).setVisibility(View.VISIBLE);

                    final TopPlayerRankSimple simple = topPlayerRankSimples.get(i);
                    tvPlayerNameList.get(i).setText(simple.playerData.pName);
                    tvPowerList.get(i).setText(String.valueOf(simple.playerPower));

                    GlideRequest<Drawable> glideRequestHeader = GlideArms.with(context).
                                                            load(simple.showHeaderUrl(context));
                    glideRequestHeader.a(new d_2(context));
                    glideRequestHeader.b(R.drawable.icon_header_default2);
                    glideRequestHeader.a(R.drawable.icon_header_default2);
                    glideRequestHeader.into(imageViews.get(i));

                    // Each lambda captures its own entry, so each slot reports its own player.
                    llPlayer.get(i).setOnClickListener(v -> {
                        listener.onPlayerClick(simple.playerData);
                    });
                }
            } else {
                for (View view : viewList) {
                    view.setVisibility(View.GONE);
                }
                viewHolder2.layoutNoRank.setVisibility(View.VISIBLE);
            }

        }
        else if(viewHolder instanceof BodyViewHeroHeaderHolder){
            // The header only needs its two tip colors set for the current night-mode flag.
            BodyViewHeroHeaderHolder headerHolder = (BodyViewHeroHeaderHolder) viewHolder;
            headerHolder.stvTip1.setTextColor(context.getResources().getColor(ThemeUtils.isNightMode ?R.color.c_333_night:R.color.c_333));
            headerHolder.stvTip2.setTextColor(context.getResources().getColor(ThemeUtils.isNightMode ? R.color.c_333_night:R.color.c_333));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The cases mirror getItemViewType: 1 is a player row, 5 the footer, 2 a hero card and 6
        // the header.
        switch (viewType) {
            case 1:
                return new VideoHolder(inflater.inflate(R.layout.item_hp_rank_item, viewGroup, false));
            case 5:
                return new LastItemHolder(inflater.inflate(R.layout.item_last_item_no_more, viewGroup, false));
            case 2:
                return new ViewHolder2(inflater.inflate(R.layout.item_player_ranl_all_item, viewGroup, false));
            case 6:
                return new BodyViewHeroHeaderHolder(inflater.inflate(R.layout.item_heor_header_item, viewGroup, false));
            default:
        }
        // Any other view type returns null; getItemViewType produces none.
        return null;
    }

    /**
     * Player row; its fields are filled by ButterKnife.bind in the constructor.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlRankItemTop)
        RelativeLayout rlRankItemTop;
        @BindView(R.id.llContentMore)
        LinearLayout llContentMore;
        @BindView(R.id.llArrowUp)
        LinearLayout llArrowUp;
        @BindView(R.id.imgTopNumber)
        ImageView imgTopNumber;
        @BindView(R.id.tvPower)
        TextView tvPower;
        @BindView(R.id.imgHero)
        ImageView imgHero;
        @BindView(R.id.tvHeroName)
        TextView tvHeroName;
        @BindView(R.id.tvRank)
        TextView tvRank;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.llGearContainner)
        LinearLayout llGearContainner;
        @BindView(R.id.llEmblemsContainner)
        LinearLayout llEmblemsContainner;

        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Hero card with three player slots; the numbered fields are grouped by index in
     * onBindViewHolder.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.layoutRank0)
        View layoutRank0;
        @BindView(R.id.layoutRank1)
        View layoutRank1;
        @BindView(R.id.layoutRank2)
        View layoutRank2;
        @BindView(R.id.layoutNoRank)
        View layoutNoRank;
        @BindView(R.id.imgPlayer0)
        ImageView imgPlayer0;
        @BindView(R.id.imgPlayer1)
        ImageView imgPlayer1;
        @BindView(R.id.imgPlayer2)
        ImageView imgPlayer2;
        @BindView(R.id.tvPlayerName0)
        TextView tvPlayerName0;
        @BindView(R.id.tvPlayerName1)
        TextView tvPlayerName1;
        @BindView(R.id.tvPlayerName2)
        TextView tvPlayerName2;
        @BindView(R.id.tvPower0)
        TextView tvPower0;
        @BindView(R.id.tvPower1)
        TextView tvPower1;
        @BindView(R.id.tvPower2)
        TextView tvPower2;
        @BindView(R.id.tvHeroName)
        TextView tvHeroName;
        @BindView(R.id.imgHero)
        ImageView imgHero;
        @BindView(R.id.rlHero)
        RelativeLayout rlHero;
        @BindView(R.id.llPlayer0)
        LinearLayout llPlayer0;
        @BindView(R.id.llPlayer1)
        LinearLayout llPlayer1;
        @BindView(R.id.llPlayer2)
        LinearLayout llPlayer2;

        ViewHolder2(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }



    /**
     * Footer row with no bound views; onBindViewHolder has no branch for it, so it shows its
     * layout unchanged.
     */
    static class LastItemHolder extends RecyclerView.ViewHolder {
        public LastItemHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row; only its two tip colors are set at bind time.
     */
    static class BodyViewHeroHeaderHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.stvTip1)
        TextView stvTip1;
        @BindView(R.id.stvTip2)
        TextView stvTip2;
        public BodyViewHeroHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Callbacks to the hosting screen. onShowTips fires on gear and talent touch-downs when the
     * text is not empty, onPlayerClick fires from a top-three slot, and onHeroClick passes a
     * card's hero id.
     */
    public interface RankItemListener {

        void onShowTips(View view, String tips);

        void onPlayerClick(PlayerData playerData);

        void onHeroClick(int heroId);

    }
}
