package com.vellara.app.event;

/** Tells every voice player to stop the clip it is playing. */
public class ExitEvent {
}
