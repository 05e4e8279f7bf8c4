package com.vellara.app.event;

/** Asks the home tab's pages to load again. */
public class ReloadEvent {
}
