package com.miraro.chatbot.callback.listener;

import com.miraro.chatbot.lifecycle.MessageSender;

/** The host's filter of network check results (see MessageSender.ResultFilter). */
public interface ResultFilter extends MessageSender.ResultFilter {
}
