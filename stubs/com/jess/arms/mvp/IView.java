// Stand-in for MVPArms' IView: what a presenter may ask of its screen (loading on/off, a message, close), under
// both the readable and the obfuscated member names the screens use.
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

    /** Hide loading (a second obfuscated name). */
    default void f() {
        W();
    }

    /** Close the screen. */
    default void J() {
        g_2.b(this);
    }

    /** Show a message to the user. */
    default void g(String message) {
        com.jess.arms.utils.ArmsUtils.makeText(message);
    }

    default void showLoading() {
        M();
    }

    default void hideLoading() {
        W();
    }

    default void killMyself() {
        J();
    }

    default void showMessage(String message) {
        g(message);
    }
}
