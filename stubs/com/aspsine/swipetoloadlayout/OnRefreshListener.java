// Stand-in for SwipeToLoadLayout's OnRefreshListener (readable name); b_2 holds the callback.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener extends b_2 {
    void onRefresh();

    @Override
    default void e() {
        onRefresh();
    }
}
