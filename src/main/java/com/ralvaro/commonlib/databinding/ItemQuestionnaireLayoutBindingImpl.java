/*
 * Writes a DeviceItem's name and summary into the questionnaire row's two TextViews, tracking
 * pending work in a two-bit mDirtyFlags word. setData and invalidateAll set bits and request a
 * rebind. executeBindings later reads and clears the bits under the object's lock and, if any were
 * set, calls both getters and writes both texts. No observable fields are registered, so
 * onFieldChange always returns false and changes inside a DeviceItem show only after the next
 * setData or invalidateAll.
 */
package com.ralvaro.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvaro.commonlib.R;

import app.analytics.DeviceItem;
import app.common.TypeConstants;

/**
 * Dirty bits: 0x1 means the data object was replaced and 0x2 asks for a full rebind. The icon and
 * the check mark are set by CommonAdapter, so only the two texts are bound here.
 */
public class ItemQuestionnaireLayoutBindingImpl extends ItemQuestionnaireLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slots 1 and 2 are the two bound TextViews, so these ids start at
        // 3. That is why mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        // imageView8 and imageSelect have ids but no expressions, so they take slots 3 and 4.
        sViewsWithIds.put(R.id.imageView8, 3);
        sViewsWithIds.put(R.id.imageSelect, 4);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemQuestionnaireLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemQuestionnaireLayoutBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 0 means no observable fields, matching onFieldChange. bindings[0], the root, becomes
        // listContent.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[3], (RelativeLayout) bindings[0]);
        // mapBindings located these views through their tags. Clearing the tags afterwards frees
        // the tag slot on each view.
        this.listContent.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns this
        // instance.
        setRootTag(root);
        // Queues the first binding before any data arrives. With mData still null, both texts are
        // set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, because 0x2 alone already covers both texts.
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public void setData(@Nullable DeviceItem Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under TYPE_SECOND, the same id that setVariable accepts for this
        // variable.
        notifyPropertyChanged(TypeConstants.TYPE_SECOND);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (TypeConstants.TYPE_SECOND == variableId) {
            setData((DeviceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setData arriving during binding sets a
        // fresh bit and is bound on the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceItem data = mData;
        String dataName = null;
        String dataSummary = null;

        // 0x1 and 0x2 take the same path. Example: after setData(item), the flags are 0x1 and 0x1
        // & 0x3 = 1, so name and summary are read and written. With null data the getters are
        // skipped and both texts become null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.summary
                    dataSummary = data.getSummary();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dataName);
            TextViewBindingAdapter.setText(this.mboundView2, dataSummary);
        }
    }
}
