/*
 * Variant of InvalidFaqItem whose constructors both set valid to true; the five-argument form also
 * sets helpFull and ignores timeMillis. Each constructor implicitly runs InvalidFaqItem's
 * no-argument constructor, then assigns the fields itself.
 */
package com.miraro.chatbot.message;

public class ValidFaqItem extends InvalidFaqItem {

    public ValidFaqItem(String sectionId, String publishId, int reason) {
        this.sectionId = sectionId;
        this.publishId = publishId;
        this.order = reason;
        this.valid = true;
    }

    public ValidFaqItem(long timeMillis, String sectionId, String publishId, int reason, int isHelpFull) {
        this(sectionId, publishId, reason);
        this.valid = true;
        this.helpFull=isHelpFull;
    }

}
