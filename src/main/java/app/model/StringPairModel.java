/*
 * Pairs a title with a message in observable fields; setSecond replaces only the message, so bound
 * views update it while the title stays fixed.
 */
package app.model;

import androidx.databinding.ObservableField;

public class StringPairModel {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> msg = new ObservableField<>();

    public StringPairModel(String title, String msg) {
        this.title.set(title);
        this.msg.set(msg);
    }

    public void setSecond(String msg) {
        this.msg.set(msg);
    }
}
