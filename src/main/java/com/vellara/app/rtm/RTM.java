package com.vellara.app.rtm;

/**
 * The Kotlin callers' name for RtmManager.
 */
public class RTM extends RtmManager
{
    private RTM() {}
}
