/*
 * Holds a message, contact and source, set once in the constructor and not exposed by any
 * accessor.
 */
package com.jalvelor.formatfactory.model;

public class FeedbackModel {

    private String message;
    private String contact;
    private String source;

    public FeedbackModel(String message, String contact, String source) {
        this.message = message;
        this.contact = contact;
        this.source = source;
    }
}
