/*
 * Base for FAQ entries, holding a validity flag, an int helpFull value, and section and publish
 * ids that subclasses assign directly; it exposes getters only.
 */
package com.miraro.chatbot.message;

public abstract class FaqItem {
    protected boolean valid;
    protected int helpFull;
    protected String sectionId;
    protected String publishId;

    public boolean isValid() {
        return valid;
    }

    public int getHelpFull() {
        return helpFull;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getPublishId() {
        return publishId;
    }

}
