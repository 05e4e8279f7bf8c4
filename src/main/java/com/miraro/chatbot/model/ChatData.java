package com.miraro.chatbot.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The evaluation form the server sends at login: its title, the two end labels, the rating at or
 * below which the detail options are offered, and those options.
 */
public class ChatData {
    private String title;
    private String hatedText;
    private String lovedText;
    private String newConversationText;
    private int feedbackThreshold;
    private List<ChatOption> options = new ArrayList<>();

    public ChatData(String title, String hatedText, String lovedText, String newConversationText, int feedbackThreshold) {
        this.title = title;
        this.hatedText = hatedText;
        this.lovedText = lovedText;
        this.newConversationText = newConversationText;
        this.feedbackThreshold = feedbackThreshold;
    }

    public void addDetail(int id, String text) {
        ChatOption option = new ChatOption();
        option.setId(id);
        option.setText(text);
        options.add(option);
    }

    public List<ChatOption> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public String getHatedText() {
        return hatedText;
    }

    public String getLovedText() {
        return lovedText;
    }

    public int getFeedbackThreshold() {
        return feedbackThreshold;
    }

    /** One detail option of the evaluation form. */
    public static class ChatOption {
        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
