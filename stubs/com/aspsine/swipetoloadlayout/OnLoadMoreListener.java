// Stand-in for SwipeToLoadLayout's OnLoadMoreListener: called when loading more starts. a is its
// obfuscated name, whose l() stands for onLoadMore().
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
