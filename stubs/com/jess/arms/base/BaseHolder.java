// Stand-in for MVPArms' BaseHolder: a RecyclerView row that binds its views (ButterKnife), shows one item
// (setData) and passes clicks to the adapter's item listener.
package com.jess.arms.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnViewClickListener onViewClickListener;

    public BaseHolder(View itemView) {
        super(itemView);
        // MVPArms also makes the holder the row's click listener here; this stub does not, so a
        // row reports clicks only where a subclass wires them.
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data, int position);

    @Override
    public void onClick(View view) {
        if (onViewClickListener != null) {
            onViewClickListener.onViewClick(view, getAdapterPosition());
        }
    }

    public void setOnItemClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }
}
