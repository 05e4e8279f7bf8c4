package com.vellara.app.event;

/** A tapped battle push waiting for the main screen: selects the battle tab. */
public class PushEventHelper {
}
