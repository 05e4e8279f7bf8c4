/*
 * Recommended lineup that resolves its hero ids to MCHero records through ConfigCache once and
 * caches them. It then counts the lineup heroes sharing a relation id to see whether that count
 * reaches a relation level.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GameDataHelper;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;

public class MCLineUp implements Serializable {
    @SerializedName("heros")
    public ArrayList<Integer> heroIDs;

    public ArrayList<MCHero> heroes;

    public ArrayList<MCHero> getLineUpHeros(){
        // The resolved list is memoised, so later calls return the same instance even if heroIDs
        // changes.
        if(heroes != null){
            return heroes;
        }

        heroes = new ArrayList<>();
        for (int i = 0; i < heroIDs.size(); i++) {
            MCHero hero = ConfigCache.getMcHeroById(heroIDs.get(i));

            // Ids with no config entry are logged and skipped, so the list can be shorter than
            // heroIDs.
            if(hero !=null)
                heroes.add(hero);
            else
                Timber.d("MBCOMICS:ERROR===> not found heroID = " + heroIDs.get(i), new Object[0]);
        }

        return heroes;
    }

    public boolean containRelationReachLevelEffect(int relationID){
        int nrHero = 0;
        for (MCHero hero : getLineUpHeros()) {
            if(hero != null && hero.sortList != null && hero.sortList.contains(relationID))
                nrHero +=1;
        }

        // For example, three heroes whose sortList contains relationID pass 3 to
        // GameDataHelper.getRelationLevel, and any level above 0 gives true.
        return  GameDataHelper.getRelationLevel(relationID,nrHero) > 0;
    }


}
