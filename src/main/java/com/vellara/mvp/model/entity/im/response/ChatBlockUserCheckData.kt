/*
 * Carries the chat permission check for a user: two integer flags from the server plus the list of
 * block items.
 */
package com.vellara.mvp.model.entity.im.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChatBlockUserCheckData : Serializable {

    @SerializedName("can_chat")
    var canChat: Int = 0
    @SerializedName("is_block")
    var isBlock: Int = 0

    fun isInBlock(): Boolean {
        // Only the value 1 counts as true; 0, 2 or any other number gives false.
        return "1" == isBlock.toString()
    }
    fun isCanChat(): Boolean {
        return "1" == canChat.toString()
    }
    @SerializedName("block_items")
    var blockItems: List<BlockItem>? = null
}
