/*
 * FAQ entry that adds an order value to FaqItem's fields. The five-argument constructor marks it
 * invalid, sets helpFull and ignores timeMillis. The three-argument one leaves valid at its
 * default, false.
 */
package com.miraro.chatbot.message;

public class InvalidFaqItem extends FaqItem {
    protected int order;

    public InvalidFaqItem() {
    }

    /**
     * The reason argument is stored as order.
     */
    public InvalidFaqItem(String sectionId, String publishId, int reason) {
        this.sectionId = sectionId;
        this.publishId = publishId;
        this.order = reason;
    }

    public int getOrder() {
        return order;
    }

    public InvalidFaqItem(long timeMillis, String sectionId, String publishId, int reason, int isHelpFull) {
        this(sectionId, publishId, reason);
        this.valid = false;
        this.helpFull=isHelpFull;
    }
}
