/*
 * Plain class wrapping a string; equality is by reference, not by value.
 */
package com.vellara.app.event

class StringValueEvent(val value: String)
