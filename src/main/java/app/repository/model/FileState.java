/*
 * State strings matched against the fileState column. STATE_ALL is never queried; FileRepository
 * treats it as "load every row".
 */
package app.repository.model;

public class FileState {
    public static final String STATE_ALL = "ALL";
    public static final String STATE_FINISH = "FINISH";
    public static final String STATE_DOING = "DOING";
    public static final String STATE_WAIT = "WAIT";
    public static final String STATE_FAILED = "FAILED";
    public static final String STATE_CANCEL = "CANCEL";
}
