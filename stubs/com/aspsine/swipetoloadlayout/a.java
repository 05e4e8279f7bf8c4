// Stand-in for SwipeToLoadLayout's OnLoadMoreListener (obfuscated name): called when loading more starts.
package com.aspsine.swipetoloadlayout;

public interface a {
    void l();
}
