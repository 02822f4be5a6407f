/*
 * Binds an image-list row to an ItemImageFile: a local image loaded from the item's path and its
 * kind as text. The item has no observable fields here, so only setData and invalidateAll cause a
 * rebind. Each sets a bit in mDirtyFlags and requests a pass; executeBindings clears the bits and
 * rewrites both views.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

public class ItemImageListBindingImpl extends ItemImageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // imageSelect carries no data expression, so it is found by id and stored in slot 3 of the
        // 4-slot array.
        sViewsWithIds.put(R.id.imageSelect, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemImageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemImageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because nothing is registered for change listening; onFieldChange
        // therefore always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.jalvelor.formatfactory.widget.RadiuImageView) bindings[1]
            );
        // Clears the binding tags used to find the data-bound views; imageSelect was found by id
        // and is not touched.
        this.imageView8.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "everything" bit and part of mask 0x3, so the first pass after
                // construction fills both views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.jalvelor.formatfactory.model.ItemImageFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.jalvelor.formatfactory.model.ItemImageFile Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks a new data object; the next pass re-reads kind and path from it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock so a setData during the pass leaves a bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataKind = null;
        com.jalvelor.formatfactory.model.ItemImageFile data = mData;
        java.lang.String dataPath = null;

        // Mask 0x3 covers both bits, so any dirty state re-reads everything. With null data, kind
        // and path stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.kind
                    dataKind = data.getKind();
                    // read data.path
                    dataPath = data.getPath();
                }
        }
        // Writes the same values just read. A null path still goes to loadLocalImage, and the text
        // becomes null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.jalvelor.formatfactory.binding.ImageViewBinding.loadLocalImage(this.imageView8, dataPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataKind);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
