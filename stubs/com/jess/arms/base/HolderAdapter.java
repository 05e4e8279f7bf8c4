// Stand-in for the body of MVPArms' DefaultAdapter, shared by DefaultAdapter and its obfuscated twin (which uses
// its own holder type): shows a list, one holder per row from the row's layout, and reports row clicks.
package com.jess.arms.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class HolderAdapter<T, H extends BaseHolder<T>> extends RecyclerView.Adapter<H> {
    protected List<T> mInfos;
    protected DefaultAdapter.OnRecyclerViewItemClickListener<T> mOnItemClickListener;

    public HolderAdapter(List<T> infos) {
        this.mInfos = infos;
    }

    public abstract H getHolder(View view, int viewType);

    public abstract int getLayoutId(int viewType);

    @Override
    public H onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final H holder = getHolder(view, viewType);
        holder.setOnItemClickListener((clicked, position) -> {
            // Drops clicks with no adapter position or past the list's end; MVPArms'
            // DefaultAdapter checks only for a listener and a non-empty list.
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION && position < mInfos.size()) {
                mOnItemClickListener.onItemClick(clicked, viewType, mInfos.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        holder.setData(mInfos.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows here, while MVPArms' DefaultAdapter calls mInfos.size()
        // directly.
        return mInfos == null ? 0 : mInfos.size();
    }

    public List<T> getInfos() {
        return mInfos;
    }

    public T getItem(int position) {
        return mInfos == null ? null : mInfos.get(position);
    }

    public void setOnItemClickListener(DefaultAdapter.OnRecyclerViewItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }
}
