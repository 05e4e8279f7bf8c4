/*
 * Edits an ordered list of favourite heroes shown as two views. The tag flow holds a fixed "All"
 * tag followed by the heroes passed to the constructor. The AutoFlowLayout below it lists the
 * cached heroes not yet in the tag flow. p() builds that lower list, fills the tag flow, then runs
 * syncTags to drop from the lower list every hero that already has a tag, so a hero appears in one
 * place only. Tapping a lower item moves it into the tag flow, and in edit mode tapping a tag puts
 * its hero back into the lower list. Finish reports the tags, saves their order to ConfigCache and
 * calls c().
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydeep.flowlibrarylib.FlowLayout;
import com.example.library.AutoFlowLayout;
import com.example.library.a;
import com.lxj.xpopup.c.c_2;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.LabeledToggle;
import com.vellara.mvp.model.entity.config.Hero;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HeroSortPopup extends c_2 {
    private Context context;
    public LinearLayout closeButton;
    public LinearLayout finishButton;
    public TagsChangeListener listener;

    private a heroAdapter;
    /**
     * Toggled by the edit button; it decides what a tag tap does and is passed to tagFlowLayout
     * when a hero moves up from the lower list.
     */
    private boolean editMode = false;
    /**
     * Backing list of the lower flow; every adapter built here indexes into it, so removals and
     * additions must be followed by refreshAllHeroes.
     */
    private ArrayList<LabeledToggle> heroList;
    private LayoutInflater inflater;
    public AutoFlowLayout allHeroLayout;
    private FlowLayout tagFlowLayout;
    /**
     * The caller's heroes; setupTagFlow reads them in order, so this must not be null.
     */
    private ArrayList<Hero> heroes;

    private ImageView editIcon;
    private LinearLayout editButton;
    private TextView dragTip;

    public HeroSortPopup(Context context, TagsChangeListener listener, ArrayList<Hero> heroes) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.heroes = heroes;
    }

    @Override
    protected int getImplLayoutId() {
        // Picks the night layout when ThemeUtils.instance is true; both layouts must provide every
        // view id looked up in p().
        return ThemeUtils.instance ? R.layout.bottom_dialog_sort_herolist_night : R.layout.bottom_dialog_sort_herolist;
    }

    @Override
    protected void p() {
        super.p();
        inflater = LayoutInflater.from(context);
        closeButton = findViewById(R.id.llClose);
        finishButton = findViewById(R.id.llFinish);
        allHeroLayout = findViewById(R.id.autoFlowLayoutAllHero);
        tagFlowLayout = findViewById(R.id.heroFlowLayout);
        editIcon = findViewById(R.id.imgEditMode);
        editButton = findViewById(R.id.llEdit);
        dragTip = findViewById(R.id.tvDragTip);

        // Order matters: the lower list must exist and the tags must be set before syncTags can
        // remove tagged heroes from it.
        setupAllHeroes();
        setupTagFlow();
        syncTags();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeroSortPopup.this.c();
            }
        });

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the tags before saveHeroOrder runs, and it receives the list
                // including the leading "All" tag.
                listener.onTagsChanged(tagFlowLayout.getTagInfos());
                saveHeroOrder();
                HeroSortPopup.this.c();
            }
        });

        editIcon.setBackground(context.getResources().getDrawable(R.drawable.icon_hero_edit));
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode shows the drag tip and switches the icon to
                // icon_hero_edit_finish; leaving it reverses both.
                editMode = !editMode;
                tagFlowLayout.setIsEdit(editMode);
                dragTip.setVisibility(editMode?View.VISIBLE:View.GONE);
                editIcon.setBackground(context.getResources().getDrawable(editMode?R.drawable.icon_hero_edit_finish:R.drawable.icon_hero_edit));
            }
        });
    }

    /**
     * Runs on any tap on a lower item, whether or not edit mode is on.
     */
    public void removeHeroAt(int position) {
        com.cydeep.flowlibrarylib.c_2 tag = new com.cydeep.flowlibrarylib.c_2();
        // Label and count are copied into the tag before the item is removed, because after
        // remove(position) that index points at a different item.
        tag.b = heroList.get(position).label;
        tag.a = ""+ heroList.get(position).count;
        heroList.remove(position);

        refreshAllHeroes();
        tagFlowLayout.a(tag, editMode);
    }

    /**
     * Removes every item whose count, written as a string, equals the tag's a field; for a tag
     * with a = "12" it removes all items whose count is 12. The iterator's remove is used because
     * removing through the list inside a loop over it would throw ConcurrentModificationException.
     */
    public synchronized void removeTagById(com.cydeep.flowlibrarylib.c_2 tagInfo) {
        if(heroList == null || heroList.size() <= 0) {
            return;
        }

        Iterator<LabeledToggle> it = heroList.iterator();
        while (it.hasNext()) {
            LabeledToggle heroItem = it.next();
            if (String.valueOf(heroItem.count).equals(tagInfo.a)) {
                it.remove();
            }
        }
    }

    /**
     * Passes the tag to tagFlowLayout.a, then puts the hero back into the lower list. The tag's a
     * field must be a decimal number, or Integer.valueOf throws NumberFormatException. If
     * ConfigCache has no hero with that id, the lower list is left unchanged.
     */
    public void addTag(com.cydeep.flowlibrarylib.c_2 tagInfo) {
        tagFlowLayout.a(tagInfo);
        Hero hero = ConfigCache.getInstance().getHero(Integer.valueOf(tagInfo.a));
        if(hero != null) {
            heroList.add(new LabeledToggle(hero.heroName, hero.heroId));
            refreshAllHeroes();
        }
    }

    /**
     * Same reversed walk as elsewhere: cache [A, B, C] gives [C, B, A]. If the cache is null,
     * heroList keeps its previous value.
     */
    public void loadHeroes() {
        ArrayList<Hero> heroEntities = ConfigCache.getHeroes();
        if(heroEntities == null) {
            return;
        }

        heroList = new ArrayList<>();
        for (int i = heroEntities.size() - 1; i >= 0; i--) {
            heroList.add(new LabeledToggle(heroEntities.get(i).heroName, heroEntities.get(i).heroId));
        }
    }

    public void setupTagFlow() {
        ArrayList<com.cydeep.flowlibrarylib.c_2> tagInfos = new ArrayList<>();

        // add the "All" tag
        com.cydeep.flowlibrarylib.c_2 allTag = new com.cydeep.flowlibrarylib.c_2();
        // The "All" tag always goes first, with a set to "0". saveHeroOrder counts on it staying
        // at index 0.
        allTag.f = 1;
        allTag.b = "All";
        allTag.a = "0";
        tagInfos.add(allTag);

        for(int i = 0; i < heroes.size(); i++) {
            com.cydeep.flowlibrarylib.c_2 newTag = new com.cydeep.flowlibrarylib.c_2();
            newTag.b = heroes.get(i).heroName;
            // Each hero tag holds the hero's name in b and its id as a string in a; removeTagById
            // and saveHeroOrder read the id back from a.
            newTag.a = "" + heroes.get(i).heroId;
            tagInfos.add(newTag);
        }

        tagFlowLayout.setTags(tagInfos);
        tagFlowLayout.a();
        // The tag flow always starts outside edit mode, matching the initial value of editMode.
        tagFlowLayout.setIsEdit(false);
        tagFlowLayout.setOnTagClickListener(new com.cydeep.flowlibrarylib.f.a() {
            @Override
            public void a(com.cydeep.flowlibrarylib.c_2 tag) {
                // In edit mode a tapped tag goes to addTag and the popup stays open. Otherwise the
                // listener gets the full tag list plus the tapped tag, and c() is called.
                if(editMode) {
                    addTag(tag);
                    Timber.d("MBCOMICS: deleteTag = " + tag.b);
                } else {
                    Timber.d("MBCOMICS: onTagClick = " + tag.b);
                    listener.onTagSelected(tagFlowLayout.getTagInfos(), tag);
                    HeroSortPopup.this.c();
                }
            }

            @Override
            public void b(com.cydeep.flowlibrarylib.c_2 tag) {
                Timber.d("MBCOMICS: onTagDelete = " + tag.b);
            }
        });
    }

    public void setupAllHeroes() {
        loadHeroes();

        // The adapter holds heroList itself, so later changes to the list are picked up only when
        // refreshAllHeroes rebuilds the adapter.
        heroAdapter = new a(heroList) {
            @Override
            public View b(final int itemPosition) {
                View childView = inflater.inflate(R.layout.item_hero_type_selector, null);
                TextView textViewItem = childView.findViewById(R.id.tvChannelItem);
                textViewItem.setText(heroList.get(itemPosition).label);

                int textColor = HeroSortPopup.this.getResources().getColor(heroList.get(itemPosition).isChecked() ? R.color.colorPrimary : R.color.c_666);
                textViewItem.setTextColor(textColor);

                // The add icon is shown on every lower item.
                childView.findViewById(R.id.imgAdd).setVisibility(View.VISIBLE);

                return childView;
            }
        };

        allHeroLayout.setAdapter(heroAdapter);
        allHeroLayout.setOnItemClickListener(new AutoFlowLayout.c_2() {
            @Override
            public void a(int position, View view) {
                Timber.d("MBCOMICS: AutoFlowLayout clicked position : " + position);
                removeHeroAt(position);
            }
        });
    }

    public void refreshAllHeroes() {
        // Calls allHeroLayout.a() before a new adapter is set over the current heroList.
        allHeroLayout.a();

        heroAdapter = new a(heroList) {
            @Override
            public View b(final int itemPosition) {
                View childView = inflater.inflate(R.layout.item_hero_type_selector, null);
                TextView textViewItem = childView.findViewById(R.id.tvChannelItem);
                textViewItem.setText(heroList.get(itemPosition).label);
                // Unlike the adapter built in setupAllHeroes, this one also sets a selected or
                // plain background from each item's checked state.
                textViewItem.setBackground(HeroSortPopup.this.getResources().getDrawable(heroList.get(itemPosition).isChecked() ? R.drawable.shape_bg_text_2_selected : R.drawable.shape_bg_text_2));

                int textColor = HeroSortPopup.this.getResources().getColor(heroList.get(itemPosition).isChecked() ? R.color.colorPrimary : R.color.c_666);
                textViewItem.setTextColor(textColor);

                childView.findViewById(R.id.imgAdd).setVisibility(View.VISIBLE);

                return childView;
            }
        };

        allHeroLayout.setAdapter(heroAdapter);
    }

    /**
     * Runs once in p(): every tag, including "All" with a = "0", is passed to removeTagById. The
     * lower list is rebuilt even when there are no tags.
     */
    public void syncTags() {
        List<com.cydeep.flowlibrarylib.c_2> heroInfos = tagFlowLayout.getTagInfos();
        if(heroInfos != null && heroInfos.size() > 0) {
            for (com.cydeep.flowlibrarylib.c_2 heroInfo : heroInfos) {
                removeTagById(heroInfo);
            }
        }

        refreshAllHeroes();
    }

    public void saveHeroOrder() {
        List<com.cydeep.flowlibrarylib.c_2> heroInfos = tagFlowLayout.getTagInfos();
        ArrayList<Hero> heroEntities = new ArrayList<>();
        // Starts at 1 to skip the "All" tag at index 0. Tags [All, 12, 7] save heroes 12 and 7 in
        // that order, and a list holding only "All" saves an empty list.
        for(int i = 1; i < heroInfos.size(); i++) {
            Hero hero = ConfigCache.getInstance().getHero(Integer.valueOf(heroInfos.get(i).a));
            heroEntities.add(hero);
        }
        ConfigCache.getInstance().saveFavoriteHeroes(heroEntities);
    }

    public interface TagsChangeListener {
        public void onTagsChanged(List<com.cydeep.flowlibrarylib.c_2> updateList);
        public void onTagSelected(List<com.cydeep.flowlibrarylib.c_2> updateList, com.cydeep.flowlibrarylib.c_2 selected);
    }
}
