package com.vellara.app.event;

/** Posted when the hero config list changed. */
public class PushEventConstants {
}
