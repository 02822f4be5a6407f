/*
 * Forwards each content-change notification to a listener, tagged with the slot and key fixed at
 * construction.
 */
package app.sync.observer;

import android.database.ContentObserver;

public class ContentChangeObserver extends ContentObserver {
    private static final String TAG = "VMS_IDLG_SDK_Observer";
    private ChangeListener listener;
    private int slot;
    private String key;

    public ContentChangeObserver(ChangeListener listener, int slot, String key){
        // A null handler means onChange runs on whichever thread delivers the notification.
        super(null);
        this.listener = listener;
        this.slot = slot;
        this.key = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        // With a null listener, changes are dropped; selfChange is never passed on.
        if (listener != null) {
            listener.onContentChanged(slot, key);
        }
    }
}
