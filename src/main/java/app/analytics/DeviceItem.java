/*
 * Holds one device entry's icon resource id, name, summary and enabled flag in data-binding
 * observable fields, so bound views refresh whenever a setter changes a value. The getters unwrap
 * whatever value each field currently holds.
 */
package app.analytics;

import androidx.databinding.ObservableField;

public class DeviceItem {

    public ObservableField<Integer> resId = new ObservableField<Integer>();
    public ObservableField<String> name = new ObservableField<String>();
    public ObservableField<String> summary = new ObservableField<String>();
    public ObservableField<Boolean> enabled = new ObservableField<Boolean>();

    public DeviceItem(int resId, String name, String summary, boolean enabled) {
        this.resId.set(resId);
        this.name.set(name);
        this.summary.set(summary);
        this.enabled.set(enabled);
    }

    public String getSummary() {
        return summary.get();
    }

    public Boolean getEnabled() {
        return enabled.get();
    }

    public String getName() {
        return name.get();
    }

    public void setSummary(String summary) {
        this.summary.set(summary);
    }

    public void setResId(int resId) {
        this.resId.set(resId);
    }

    public void setEnabled(Boolean enabled) {
        this.enabled.set(enabled);
    }

    public void setName(String name) {
        this.name.set(name);
    }

    /**
     * Unboxes the stored id to an int; the constructor and setResId store only primitive ints, so
     * through those paths the field holds a value to unbox.
     */
    public int getResources() {
        return this.resId.get();
    }

}
