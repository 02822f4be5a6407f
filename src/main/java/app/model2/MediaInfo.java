/*
 * Mutable holder for one media entry: an int index and title, path and subtitle strings, each with
 * a getter and setter, plus a list of Result.Data.Item.Detail records that only the constructor
 * assigns.
 */
package app.model2;

import java.util.List;

public class MediaInfo {
    private int index;
    private String title;
    private String path;
    private String subtitle;

    private List<Result.Data.Item.Detail> details;

    /**
     * Stores the given details list reference as is, so later changes to that list by the caller
     * show through here.
     */
    public MediaInfo(int index, String title, String path, String subtitle,List<Result.Data.Item.Detail> details) {
        this.index = index;
        this.title = title;
        this.path = path;
        this.subtitle = subtitle;
        this.details = details;

    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

}
