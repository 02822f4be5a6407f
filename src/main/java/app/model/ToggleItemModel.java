package app.model;

import androidx.databinding.ObservableField;

/**
 * The constructor always sets both fields, so getEnabled can unbox safely.
 */
public class ToggleItemModel {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Boolean> enabled = new ObservableField<>();
    /**
     * Set only by the three-argument constructor: true for the formats offered without a
     * membership (TransformerViewModel gives mp3 true and the other audio formats !isEnabled).
     */
    public ObservableField<Boolean> free = new ObservableField<>();

    public ToggleItemModel(String title, boolean enabled) {
        this.title.set(title);
        this.enabled.set(enabled);
    }

    public ToggleItemModel(String title, boolean enabled, boolean free) {
        this(title, enabled);
        this.free.set(free);
    }

    /**
     * This unboxes the stored Boolean and would throw if it were ever set to null.
     */
    public boolean getEnabled() {
        return enabled.get();
    }

    public void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
    }

    public String getTitle() {
        return title.get();
    }
}
