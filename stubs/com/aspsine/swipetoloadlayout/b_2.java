// Stand-in for SwipeToLoadLayout's OnRefreshListener (obfuscated name); OnRefreshListener holds the
// callback, and e() is onRefresh() under this name.
package com.aspsine.swipetoloadlayout;

public interface b_2 extends OnRefreshListener {
    void e();

    @Override
    default void onRefresh() {
        e();
    }
}
