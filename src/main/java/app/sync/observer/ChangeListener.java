package app.sync.observer;

/** Told by {@link ContentChangeObserver} when the content it watches changes. */
public interface ChangeListener {
    void onContentChanged(int slot, String key);
}
