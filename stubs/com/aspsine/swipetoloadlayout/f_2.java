// Stand-in for SwipeToLoadLayout's SwipeTrigger (obfuscated name): what a header or footer is told
// while it is pulled: prepare, move (offset, complete, automatic), release, complete, reset.
package com.aspsine.swipetoloadlayout;

public interface f_2 {
    void onPrepare();

    void a(int y, boolean isComplete, boolean automatic);

    void a();

    void onComplete();

    void b();
}
