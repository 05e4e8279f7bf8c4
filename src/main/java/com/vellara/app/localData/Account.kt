package com.vellara.app.localData

/** The Kotlin callers' name for the signed-in account (Account2 holds it). */
typealias Account = Account2
