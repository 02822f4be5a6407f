package app.base.format;

/**
 * One target format of the format grid and whether it is the chosen one.
 */
public class FormatModel1 {
    private final String value;
    private boolean selected;

    public FormatModel1(String value, boolean selected) {
        this.value = value;
        this.selected = selected;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
