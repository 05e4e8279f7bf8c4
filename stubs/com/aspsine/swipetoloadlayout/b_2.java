// Stand-in for SwipeToLoadLayout's OnRefreshListener (obfuscated name): called when a refresh starts.
package com.aspsine.swipetoloadlayout;

public interface b_2 {
    void e();
}
