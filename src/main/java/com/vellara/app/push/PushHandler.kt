package com.vellara.app.push

/** The Kotlin callers' name for the push handlers' interface. */
typealias PushHandler = NotificationHandler
