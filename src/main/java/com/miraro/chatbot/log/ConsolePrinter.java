/*
 * Writes each message as one line to standard output.
 */
package com.miraro.chatbot.log;

public class ConsolePrinter implements Printer {

    @Override
    public void print(String message) {
        System.out.println(message);
    }
}
