// Stand-in for MVPArms' fragment pager adapter (obfuscated name): pages through a fixed list of fragments,
// with optional page titles.
package com.jess.arms.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class c_2 extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private final CharSequence[] titles;

    public c_2(FragmentManager fm, List<? extends Fragment> fragments) {
        this(fm, fragments, null);
    }

    public c_2(FragmentManager fm, List<? extends Fragment> fragments, CharSequence[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles[position];
    }
}
