/*
 * Holds a single title string in an observable field for data binding.
 */
package com.jalvelor.formatfactory.model;

import androidx.databinding.ObservableField;

public class SingleText {
    public ObservableField<String> title = new ObservableField<>();

    public SingleText(String title) {
        this.title.set(title);
    }
}
