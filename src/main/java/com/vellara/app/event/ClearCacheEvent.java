package com.vellara.app.event;

/** The cached profile was cleared: the profile views show again. */
public class ClearCacheEvent {
}
