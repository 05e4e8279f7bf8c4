// The framework's list adapter under this package's (obfuscated) name: a(view, viewType) makes the row's holder,
// b(viewType) gives its layout, b_2 is the item-click listener. The body is in HolderAdapter.
package com.jess.arms.application;

import android.view.View;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.base.HolderAdapter;

import java.util.List;

public abstract class k<T> extends HolderAdapter<T, j<T>> {
    public k(List<T> infos) {
        super(infos);
    }

    @Override
    public final j<T> getHolder(View view, int viewType) {
        return a(view, viewType);
    }

    @Override
    public final int getLayoutId(int viewType) {
        return b(viewType);
    }

    public abstract j<T> a(View view, int viewType);

    public abstract int b(int viewType);

    /**
     * The argument order differs from the parent listener. onItemClick(view, viewType, data,
     * position) becomes a(view, position, data, viewType).
     */
    public interface b_2<T> extends DefaultAdapter.OnRecyclerViewItemClickListener<T> {
        void a(View view, int position, T data, int viewType);

        @Override
        default void onItemClick(View view, int viewType, T data, int position) {
            a(view, position, data, viewType);
        }
    }
}
