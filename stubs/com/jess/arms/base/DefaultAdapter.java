// Stand-in for MVPArms' DefaultAdapter: a list adapter over BaseHolder rows; the body is in HolderAdapter.
package com.jess.arms.base;

import android.view.View;

import java.util.List;

public abstract class DefaultAdapter<T> extends HolderAdapter<T, BaseHolder<T>> {
    public DefaultAdapter(List<T> infos) {
        super(infos);
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, int viewType, T data, int position);
    }
}
