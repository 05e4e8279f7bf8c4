// Stand-in for AutoFlowLayout's FlowAdapter (com.example.library, not served): hands the flow layout
// one view per item of the list it was built with.
package com.example.library;

import android.view.View;

import java.util.List;

public abstract class FlowAdapter<T> {
    private final List<T> data;

    public FlowAdapter(List<T> data) {
        this.data = data;
    }

    /** The view the layout shows for the item at this position. */
    public abstract View getView(int position);

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }
}
