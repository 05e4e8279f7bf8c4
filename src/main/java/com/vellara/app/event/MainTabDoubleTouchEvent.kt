/*
 * Carries a tab index; its companion object is declared without any members.
 */
package com.vellara.app.event

data class MainTabDoubleTouchEvent(
    val index: Int
) {

    companion object

}
