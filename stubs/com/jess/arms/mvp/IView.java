// Stand-in for MVPArms' IView: what a presenter may ask of its screen (loading on/off, a message, close), under
// both the readable and the obfuscated member names the screens use.
package com.jess.arms.mvp;

public interface IView {
    /** Hide loading (the screens stop their refresh here). */
    default void M() {
        g_2.a(this);
    }

    /** Show loading. */
    default void W() {
        g_2.c(this);
    }

    /** Hide loading (a second obfuscated name). */
    default void f() {
        M();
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
        W();
    }

    default void hideLoading() {
        M();
    }

    default void killMyself() {
        J();
    }

    default void showMessage(String message) {
        g(message);
    }
}
