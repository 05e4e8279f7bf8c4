// Stand-in for SwipeToLoadLayout's OnRefreshListener: called when a refresh starts. b_2 is its
// obfuscated name, whose e() stands for onRefresh().
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
