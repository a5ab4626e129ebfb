/*
 * Mutable data holder for one sentence and its translation, plus an id, a language flag and a long
 * timestamp; the no-argument constructor leaves every field at its default (0, null, false) until
 * the setters fill it.
 */
package com.raldeto.arabicenglishtranslator.models;

public class Translation {
    /**
     * Left at 0 until set; in the tests, records read back from the database helper carry ids
     * counting from 1 in insertion order.
     */
    private int id;
    private String sentence;
    private String translation;
    private boolean isEnglish;
    private long timestamp;

    public Translation() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public boolean isEnglish() {
        return isEnglish;
    }

    public void setEnglish(boolean english) {
        isEnglish = english;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
