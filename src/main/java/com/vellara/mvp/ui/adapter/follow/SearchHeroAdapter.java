/*
 * Lists heroes from a search in a RecyclerView, with a TextPayload marker standing in for an empty
 * result. Items are told apart by class in getItemViewType and inflated in onCreateViewHolder;
 * only Hero rows are filled in onBindViewHolder. Each hero row opens the hero detail or voice
 * screen directly and reports wallpaper taps through HeroWallpaperListener. The list belongs to
 * the caller, so placeholder handling in the constructor and updateData changes it too.
 */
package com.vellara.mvp.ui.adapter.follow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.j;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.bean.TextPayload;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity;
import com.vellara.mvp.ui.activity.library.VoiceDetailActivity;

import java.util.ArrayList;

public class SearchHeroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int LIST_DATA_CONTENT = 1;
    private static final int LIST_HEADER_FOOTER = 4;
    private static final int LIST_TEXT_CONTENT = 5;

    /**
     * Raw list of Hero rows and marker objects, shared with the caller rather than copied.
     */
    private ArrayList items = new ArrayList();
    private HeroWallpaperListener listener;
    private LayoutInflater inflater;
    private Context context;

    public SearchHeroAdapter(Context context, ArrayList data, HeroWallpaperListener listener) {
        this.inflater = LayoutInflater.from(context);
        items = data;
        // An empty list gets the no-content marker at once, added to the caller's list, so the
        // first layout shows that row instead of nothing.
        if (items.size() == 0) {
            addNoContentItem();
        }
        this.context = context;
        this.listener = listener;
    }

    public interface HeroWallpaperListener {
        void onWallpaperClick(int heroId);
    }

    static class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llHeroContainer)
        LinearLayout llHeroContainer;
        @BindView(R.id.imgHero)
        ImageView imgHero;
        @BindView(R.id.tvHeroName)
        TextView tvHeroName;
        @BindView(R.id.tvHeroType)
        TextView tvHeroType;
        @BindView(R.id.imgWallpaper)
        ImageView imgWallpaper;
        @BindView(R.id.imgVoice)
        ImageView imgVoice;

        BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    static class NoContentViewHolder extends RecyclerView.ViewHolder {

        public NoContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class LastItemViewHolder extends RecyclerView.ViewHolder {

        public LastItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends the placeholder without notifying; the constructor calls it before anything is
     * drawn, and updateData calls notify itself afterwards.
     */
    public void addNoContentItem() {
        items.add(new TextPayload(""));
    }

    /**
     * A no-content row is shown only when the list holds nothing else, and a lone placeholder is
     * dropped before appended data is added.
     */
    public void updateData(boolean isFirst, ArrayList data) {
        // Example: items holds only the placeholder, and a page of 3 heroes arrives with isFirst
        // false. The placeholder is cleared first, leaving 3 rows. A list with more than one item
        // keeps everything and appends.
        if (isFirst || (items.size() == 1 && items.get(0) instanceof TextPayload)) {
            items.clear();
        }
        items.addAll(data);
        // Covers a first load with no data: the cleared list is refilled with a single
        // placeholder.
        if (items.size() == 0) {
            addNoContentItem();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Class checks decide the row type; anything that is not a marker is cast to Hero in
        // onBindViewHolder.
        if (items.get(position) instanceof TextBean) {
            return LIST_HEADER_FOOTER;
        } else if (items.get(position) instanceof TextPayload) {
            return LIST_TEXT_CONTENT;  // 无内容 //
        }
        return LIST_DATA_CONTENT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BodyViewHolder) {

            final Hero hero = (Hero) items.get(position);

            BodyViewHolder bodyHolder = (BodyViewHolder) holder;
            bodyHolder.tvHeroName.setText(hero.heroName);
            bodyHolder.tvHeroType.setText(hero.getHeroTypes());

            // Any exception while looking up the hero in ConfigCache or building the request is
            // caught and ignored, so the click listeners below are still set.
            try {
                // The icon URL comes from ConfigCache by heroId, not from the Hero item. The
                // request fades in with R.anim.fade_in and has j.a(context, 4) applied before the
                // a and b calls and into.
                GlideRequest<Drawable> request = GlideArms.with(context).load(ConfigCache.getInstance().getHero(hero.heroId).getIconUrl()).transition(GenericTransitionOptions.with(R.anim.fade_in)).apply(j.a(context, 4));
                request.b(R.drawable.icon_header_default2);
                request.a(R.drawable.icon_header_default2);
                request.into(bodyHolder.imgHero);
            } catch (Exception e) {
            }

            // Each row has three tap targets: the container opens HeroDetailActivity, the
            // wallpaper icon goes to the listener, and the voice icon opens VoiceDetailActivity
            // with 0 as its last argument. All three capture hero, so a recycled row acts on its
            // current item.
            bodyHolder.llHeroContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HeroDetailActivity.start(context, hero.heroId);
                }
            });

            bodyHolder.imgWallpaper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onWallpaperClick(hero.heroId);
                }
            });

            bodyHolder.imgVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VoiceDetailActivity.start(context, hero.heroId, 0);
                }
            });
        }
    }


    /**
     * status is the view type from getItemViewType; an unknown value returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int status) {
        switch (status) {
            case LIST_TEXT_CONTENT:
                return new SearchHeroAdapter.NoContentViewHolder(inflater.inflate(R.layout.item_no_content, viewGroup, false));
            case LIST_DATA_CONTENT:
                return new SearchHeroAdapter.BodyViewHolder(inflater.inflate(R.layout.item_search_hero_item, viewGroup, false));
            case LIST_HEADER_FOOTER:
                return new SearchHeroAdapter.LastItemViewHolder(inflater.inflate(R.layout.item_last_item_no_more, viewGroup, false));
        }
        return null;
    }
}
