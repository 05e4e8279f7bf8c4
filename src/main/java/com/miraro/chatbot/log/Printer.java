/*
 * Declares one method that receives a message string for output.
 */
package com.miraro.chatbot.log;

public interface Printer {
    void print(String message);
}
