// The framework's fragment pager adapter under this package's name; the behaviour is in com.jess.arms.a.c_2.
package com.jess.arms.application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class c_2 extends com.jess.arms.a.c_2 {
    /**
     * Both constructors pass their arguments straight to the parent; no state is added here.
     */
    public c_2(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, fragments);
    }

    public c_2(FragmentManager fm, List<? extends Fragment> fragments, CharSequence[] titles) {
        super(fm, fragments, titles);
    }
}
