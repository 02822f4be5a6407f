/*
 * Holds one option row for data binding: an icon resource id, a title and an optional version
 * text, with hasVersion telling the bound view whether the version applies.
 */
package app.model;

import androidx.databinding.ObservableField;

public class OptionModel {
    public ObservableField<Integer> src = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<Boolean> hasVersion = new ObservableField<>();
    public ObservableField<String> version = new ObservableField<>();

    public OptionModel(int src, String title, boolean hasVersion, String version) {
        this.src.set(src);
        this.title.set(title);
        this.hasVersion.set(hasVersion);
        this.version.set(version);
    }
}
