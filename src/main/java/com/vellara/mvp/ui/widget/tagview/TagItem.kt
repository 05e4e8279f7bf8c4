/*
 * Data for one tag: its label, check state, the two background resources and an attached object.
 */
package com.vellara.mvp.ui.widget.tagview

data class TagItem(
    val type: Int,
    val name: String,
    val iconCheck: Int,
    val iconUncheck: Int,
    var check: Boolean,
    var showName: Boolean,
    var origin: Any?
)
