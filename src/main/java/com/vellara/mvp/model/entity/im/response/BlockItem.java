/*
 * Holds three integer block flags from a reply, with the block_type key mapped onto blockType by
 * Gson. The boolean accessors treat only the value 1 as true, so 0, 2 or any other number reads as
 * false.
 */
package com.vellara.mvp.model.entity.im.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class BlockItem implements Serializable {
    private int block;
    @SerializedName("block_type")
    private int blockType;
    private int blocked;

    public final int getBlock() {
        return this.block;
    }

    public final int getBlockType() {
        return this.blockType;
    }

    public final int getBlocked() {
        return this.blocked;
    }

    /**
     * Reads block; isBlocked below reads the separate blocked field instead.
     */
    public final boolean isBlock() {
        return this.block == 1;
    }

    public final boolean isBlocked() {
        return this.blocked == 1;
    }

    public final void setBlock(int block) {
        this.block = block;
    }

    public final void setBlockType(int blockType) {
        this.blockType = blockType;
    }

    public final void setBlocked(int blocked) {
        this.blocked = blocked;
    }
}
