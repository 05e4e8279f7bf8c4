// Stand-in for MVPArms' IView: what a presenter may ask of its screen (loading on/off, a message, close).
package com.jess.arms.mvp;

public interface IView {
    /** Show loading. */
    default void M() {
        g_2.a(this);
    }

    /** Hide loading. */
    default void W() {
        g_2.c(this);
    }

    /** Close the screen. */
    default void J() {
        g_2.b(this);
    }

    /** Show a message to the user. */
    void g(String message);
}
