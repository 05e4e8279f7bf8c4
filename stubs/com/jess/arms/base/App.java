// Stand-in for MVPArms' App: an Application (or its delegate) that hands out the app-wide component.
package com.jess.arms.base;

public interface App {
    com.jess.arms.b.a.a a();
}
