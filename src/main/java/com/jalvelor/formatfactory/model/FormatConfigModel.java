package com.jalvelor.formatfactory.model;

import androidx.databinding.ObservableField;

/**
 * Fields are observable so that data-bound views refresh whenever set is called.
 */
public class FormatConfigModel {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> msg = new ObservableField<>();

    public FormatConfigModel(String title, String msg) {
        this.title.set(title);
        this.msg.set(msg);
    }

    /**
     * Only the message is mutable after construction.
     */
    public void setMsg(String msg) {
        this.msg.set(msg);
    }
}
