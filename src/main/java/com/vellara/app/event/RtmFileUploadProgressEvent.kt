/*
 * Reports an upload's percent for an id; the url may be null.
 */
package com.vellara.app.event

data class RtmFileUploadProgressEvent(
    val id: String,
    val percent: Int,
    val url: String?,
)
