/*
 * Supplies pager pages from a list of fragments handed in by the caller, and can swap that list
 * after removing the old fragments from the fragment manager.
 */
package com.miraro.chatbot.chat2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ClassifyPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;
    public ClassifyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
    }

    /**
     * Old fragments are removed in one transaction that is executed at once, so they are gone
     * before the pager is told the data changed. Passing null leaves no pages.
     */
    public void updateFragments(ArrayList<Fragment> fragments){
        if(null != this.fragments){
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for(Fragment fragment: this.fragments){
                ft.remove(fragment);
            }
            ft.commit();
            fragmentManager.executePendingTransactions();
        }

        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reports no pages if the list was cleared to null.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list entry directly, so position must be below getCount.
        return fragments.get(position);
    }

    public void clearFragments(){
        updateFragments(null);
    }
}
