/*
 * Wraps a single token string; two events are equal when their tokens match.
 */
package com.vellara.app.event

data class FCMTokenChangeEvent(val token: String)
