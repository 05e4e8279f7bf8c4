// Stand-in for SwipeToLoadLayout's OnLoadMoreListener (readable name); a holds the callback.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener extends a {
    void onLoadMore();

    @Override
    default void l() {
        onLoadMore();
    }
}
