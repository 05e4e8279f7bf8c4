// Stand-in for SwipeToLoadLayout's SwipeRefreshTrigger (obfuscated name): the header is told that refreshing began.
package com.aspsine.swipetoloadlayout;

public interface e_2 {
    void e();
}
