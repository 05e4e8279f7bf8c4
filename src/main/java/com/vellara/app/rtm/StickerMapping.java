package com.vellara.app.rtm;

/**
 * The Kotlin callers' name for StickerRes.
 */
public class StickerMapping extends StickerRes
{
    public static int get(int stickerId)
    {
        return getSticker(stickerId);
    }
}
