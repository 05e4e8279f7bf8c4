/*
 * Keeps a process-wide map from account id to followed flag, so that a follow change made in one
 * place shows up in other lists. setFollowState and applyFollowStates write into the map.
 * applyFollowStatesToList copies the stored flags back onto RecomAccount entries, onto
 * RecomSomeOne items inside ItemList entries, and onto Follower entries.
 */
package com.vellara.app.localData;

import com.vellara.mvp.model.bean.ItemList;
import com.vellara.mvp.model.entity.comm.RecomSomeOne;
import com.vellara.mvp.model.entity.comm.UserInfo;
import com.vellara.mvp.model.entity.user.Follower;
import com.vellara.mvp.model.entity.user.RecomAccount;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FollowCache {
    private static FollowCache instance;
    /**
     * Static and therefore shared by all callers. getInstance clears it only when the singleton is
     * first created.
     */
    public static HashMap<Integer, Boolean> followStates = new HashMap<Integer, Boolean>();

    public static FollowCache getInstance() {
        if (instance == null) {
            followStates.clear();
            instance = new FollowCache();
        }
        return instance;
    }

    public void setFollowState(int mbAccountID, boolean isFollowing) {
        Timber.d("MBCOMICS: setFollow => " + mbAccountID + " " + isFollowing, new Object[0]);
        followStates.put(mbAccountID, isFollowing);
    }

    /**
     * Reads only RecomAccount entries. A later entry with the same id overwrites an earlier one.
     */
    public void applyFollowStates(ArrayList mixedListForApplying) {
        for (Object entry : mixedListForApplying) {
            if (entry instanceof RecomAccount) {
                UserInfo userInfo = ((RecomAccount)entry).recAccountUserInfo;
                setFollowState(userInfo.accountID, userInfo.isFollowed);
            }
        }
    }

    /**
     * Ids that are not in the map leave an entry's flag unchanged, and entries of any other type
     * are skipped. For example, a Follower with id 7 is set to false only if 7 was stored as
     * false.
     */
    public void applyFollowStatesToList(List mixedListForApplying) {
        for (Object entry : mixedListForApplying) {
            if (entry instanceof RecomAccount) {
                if (followStates.containsKey(((RecomAccount) entry).recAccountUserInfo.accountID)) {
                    ((RecomAccount) entry).recAccountUserInfo.isFollowed = followStates.get(((RecomAccount) entry).recAccountUserInfo.accountID);
                }
            } else if(entry instanceof ItemList) {
                ItemList itemList = (ItemList)entry;
                ArrayList<Object> objectArrayList = itemList.items;
                for(Object object : objectArrayList){
                    if(object instanceof RecomSomeOne){
                        // The Integer casts box the int ids so they are looked up as the map's
                        // Integer keys.
                        if (followStates.containsKey((Integer)((RecomSomeOne) object).userInfo.accountID)) {
                            ((RecomSomeOne)object).userInfo.isFollowed = followStates.get((Integer)((RecomSomeOne) object).userInfo.accountID);
                        }
                    }
                }
            }else if (entry instanceof Follower) {
                if (followStates.containsKey((Integer)((Follower) entry).followerAccountID)) {
                    ((Follower) entry).isFollowed = followStates.get((Integer)((Follower) entry).followerAccountID);
                }
            }
        }
    }

}
