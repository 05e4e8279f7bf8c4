/*
 * Counts how often each sort id appears across a list of heroes, then turns those counts into
 * level entries. The constructor copies the heroes and builds countMap straight away. buildEntries
 * then passes each id and its count through GameDataHelper.getRelationLevel and keeps only
 * positive levels. CountEntry shows a level against the maximum for its id.
 */
package com.vellara.mvp.model.bean.u;

import com.vellara.app.utils.GameDataHelper;
import com.vellara.app.utils.GeneralUtils;
import com.vellara.mvp.model.entity.config.MCHero;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Map;

public class HeroSortStats {

    public ArrayList<MCHero> heroes = new ArrayList<>();

    public ArrayList<Integer> sortIds = new ArrayList<>();
    public Map<Integer, Integer> countMap;

    public HeroSortStats(ArrayList<MCHero> heroes) {
        // Copies the references into this object's own list, so later additions to or removals
        // from the caller's list do not change these stats.
        this.heroes.clear();
        this.heroes.addAll(heroes);

        buildCountMap();
    }

    public ArrayList<CountEntry> buildEntries() {
        ArrayList<CountEntry> entries = new ArrayList<>();
        for (Map.Entry<Integer, Integer> item : countMap.entrySet()) {
            int level = GameDataHelper.getRelationLevel(item.getKey(), item.getValue());
            // Ids whose level works out to zero or less are left out of the entries.
            if (level > 0) {
                entries.add(new CountEntry(item.getKey(), level));
            }
        }
        return entries;
    }

    /**
     * sortIds is not cleared here, so each extra call appends every id again and doubles its
     * counts.
     */
    public void buildCountMap() {
        try {
            for (int i = 0; i < heroes.size(); i++) {
                MCHero hero = heroes.get(i);
                // A null hero, or a hero without a sortList, is logged and skipped rather than
                // counted.
                if (hero == null || hero.sortList == null) {
                    Timber.d("MBCOMICS:ERROR MCHERO!");
                } else {
                    // Ids are appended without removing duplicates, so repeats raise the count.
                    // For example, heroes with [3,5] and [3] give 3→2 and 5→1.
                    sortIds.addAll(hero.sortList);
                }
            }
        } catch (Exception e) {
            Timber.d("MBCOMICS:ERROR MCHERO!");
        }

        countMap = GeneralUtils.countOccurrences(sortIds);
        Timber.d("MBCOMICS: map = " + countMap.toString());
    }

    public static class CountEntry {
        public int id;
        public int count;

        public CountEntry(int id, int count) {
            this.id = id;
            this.count = count;
        }

        public String formatCount() {
            return count + "/" + GameDataHelper.getMaxRelationLevel(id);
        }
    }
}
