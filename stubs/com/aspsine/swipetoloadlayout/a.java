// Stand-in for SwipeToLoadLayout's OnLoadMoreListener (obfuscated name); OnLoadMoreListener holds the
// callback, and l() is onLoadMore() under this name.
package com.aspsine.swipetoloadlayout;

public interface a extends OnLoadMoreListener {
    void l();

    @Override
    default void onLoadMore() {
        l();
    }
}
