/*
 * Declares an empty marker type with no methods.
 */
package com.miraro.chatbot.log;

public interface Marker {
}
