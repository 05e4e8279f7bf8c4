package com.vellara.app.localData

/** The Kotlin callers' name for the config cache (ConfigCache holds it). */
typealias GCV = ConfigCache
