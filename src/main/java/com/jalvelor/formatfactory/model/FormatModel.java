package com.jalvelor.formatfactory.model;

import androidx.databinding.ObservableField;

/**
 * The constructor always sets both fields, so getIsChecked can unbox safely.
 */
public class FormatModel {
    public ObservableField<String> value = new ObservableField<>();
    public ObservableField<Boolean> isChecked = new ObservableField<>();

    public FormatModel(String value, boolean isChecked) {
        this.value.set(value);
        this.isChecked.set(isChecked);
    }

    /**
     * This unboxes the stored Boolean and would throw if it were ever set to null.
     */
    public boolean getIsChecked() {
        return isChecked.get();
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked.set(isChecked);
    }

    public String getValue() {
        return value.get();
    }
}
