/*
 * Holds one FAQ answer entry: question, answer text, link, position, score, and optional image and
 * update time, on top of the section and publish ids from FaqItem. The constructors that take
 * timeMillis first ignore it and delegate to the matching shorter ones. No constructor sets valid
 * or helpFull, so they stay false and 0.
 */
package com.miraro.chatbot.message;

public class FaqDetail extends FaqItem {

    private String question;

    private String answer;

    private int position;

    private int score;

    private String url;

    /**
     *  日期
     *  */
    private String lastUpdateTime;

    private String imageUrl;

    public FaqDetail() {
    }

    /**
     * timeMillis is accepted but dropped.
     */
    public FaqDetail(long timeMillis, String question, String answer, String sectionId, String publishId, String url, int position, int score) {
        this(question, answer, sectionId, publishId, url, position, score);
    }

    public FaqDetail(long timeMillis, String question, String answer, String sectionId, String publishId, String url, int position, int score,String imageUrl,String lastUpdateDate,String lastUpdateTime) {
        this(question, answer, sectionId, publishId, url, position, score, imageUrl, lastUpdateDate, lastUpdateTime);
    }

    public FaqDetail(String question, String answer, String sectionId, String publishId, String url, int position, int score) {
        this.question = question;
        this.answer = answer;
        this.sectionId = sectionId;
        this.publishId = publishId;
        this.url = url;
        this.position = position;
        this.score = score;
    }

    /**
     * lastUpdateDate is accepted but not stored; only imageUrl and lastUpdateTime are kept.
     */
    public FaqDetail(String question, String answer, String sectionId, String publishId, String url, int position, int score,String imageUrl,String lastUpdateDate,String lastUpdateTime) {
        this.question = question;
        this.answer = answer;
        this.sectionId = sectionId;
        this.publishId = publishId;
        this.url = url;
        this.position = position;
        this.score = score;
        this.imageUrl = imageUrl;
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Score and position are the only fields that can change after construction.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public String getQuestion() {
        return question;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public int getScore() {
        return score;
    }

    public int getPosition() {
        return position;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAnswer() {
        return answer;
    }
}
