package com.vellara.app.event;

/** Posted after a message or follow notification: the unread counts change. */
public class LogoutEvent {
}
