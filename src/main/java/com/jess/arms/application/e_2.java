// The framework's application holder under this package's name; the behaviour is in com.jess.arms.a.e_2.b.
package com.jess.arms.application;

public class e_2 {
    /**
     * Empty nested subclass; all behaviour is inherited from the parent.
     */
    public static class b extends com.jess.arms.a.e_2.b {
    }
}
