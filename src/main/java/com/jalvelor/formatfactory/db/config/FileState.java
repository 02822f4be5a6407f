/*
 * Holds string constants for file states: WAIT, DOING, CANCEL, FINISH and FAILED, plus ALL. Each
 * value equals its field name.
 */
package com.jalvelor.formatfactory.db.config;

public class FileState {
    public static final String WAIT = "WAIT";
    public static final String DOING = "DOING";
    public static final String ALL = "ALL";
    public static final String CANCEL = "CANCEL";
    public static final String FINISH = "FINISH";
    public static final String FAILED = "FAILED";

}
