/*
 * Shows a SingleText's title in one TextView and keeps it current. Because the title is an
 * ObservableField, the binding rebinds when setData replaces the object and also listens to that
 * field directly. executeBindings registers the listener again on every pass, so it always follows
 * the current SingleText, and then writes title.get() into the view. Dirty bits from setData,
 * invalidateAll and onFieldChange are read and cleared together under the object's lock, and the
 * next scheduled rebind applies them.
 */
package com.ralvaro.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvelor.formatfactory.model.SingleText;

import app.common.TypeConstants;

/**
 * Dirty bits: 0x1 means the title field changed, 0x2 the data object was replaced, and 0x4 asks
 * for a full rebind.
 */
public class ItemSingleTextBindingImpl extends ItemSingleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id lookup. Both slots come from binding tags: 0 is the root and 1 is title.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set, until invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;

    public ItemSingleTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, indexes 0 and 1, as read by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemSingleTextBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // A count of 1 covers local id 0, the title field.
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        // The root is kept only so its tag can be cleared.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first pass. With no data yet, the listener registration stays empty and the
        // title is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls under the 0x7 mask, so a full rebind re-reads the title.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observable registered, the title field. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeDataTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataTitle(ObservableField<String> DataTitle, int fieldId) {
        // Other property ids return false and mark nothing dirty.
        if (fieldId == TypeConstants.TYPE_FIRST) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable SingleText Data) {
        this.mData = Data;
        synchronized (this) {
            // 0x2 makes the next pass move the title listener from the old object to the new one.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding under TYPE_SECOND, the id that setVariable maps to
        // setData.
        notifyPropertyChanged(TypeConstants.TYPE_SECOND);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so callers can try another variable or binding.
        if (TypeConstants.TYPE_SECOND == variableId) {
            setData((SingleText) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear in one locked step, so a title change during binding sets a new bit
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> dataTitle = null;
        SingleText data = mData;
        String dataTitleGet = null;

        // All three bits lead to the same work. Example: title.set("x") on the current data
        // reports TYPE_FIRST, onChangeDataTitle sets 0x1, 0x1 & 0x7 = 1, and the view receives
        // "x".
        if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                }
                // Follows the current data object; with null data the registration is dropped.
                updateRegistration(0, dataTitle);

                // With null data or a null title field, dataTitleGet stays null and the view is
                // cleared.
                if (dataTitle != null) {
                    // read data.title.get()
                    dataTitleGet = dataTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.title, dataTitleGet);
        }
    }
}
