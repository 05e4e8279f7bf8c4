// Stand-in for Matisse's image engine (com.zhihu.matisse.d.a, not served). The app only subclasses it
// (MatisseImageLoader) and calls none of its members, so it has none.
package com.zhihu.matisse.d;

public class a {
}
