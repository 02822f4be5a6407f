/*
 * Binds one ItemImageFile to a list row that has no observable fields. The MIME type chooses the
 * image in imageView8, and the thumbnail path becomes the row's text. setData and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then clears the bits and, if
 * either was set, re-reads both values and pushes them to the two views. Later edits inside the
 * same item reach the views only through another setData or invalidateAll call.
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
import com.ralvaro.commonlib.model.ItemImageFile;
import com.ralvaro.commonlib.widget.RadiuImageView;

import app.common.TypeConstants;
import app.binding.ImageBindingAdapter;

public class ItemImageListBindingImpl extends ItemImageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // imageSelect has an id but no expression, so it gets slot 3, after slots 0 to 2 used by
        // the bound views.
        sViewsWithIds.put(R.id.imageSelect, 3);
    }

    /**
     * Bit 0x1 means setData ran and bit 0x2 means a full refresh. It starts with every bit set,
     * then invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ItemImageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: the root, the image view, the text view and
        // imageSelect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemImageListBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // A local field count of 0 means nothing is ever registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (RadiuImageView) bindings[1]);
        this.imageView8.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the 0x3 mask in executeBindings refreshes both views.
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
    public void setData(@Nullable ItemImageFile Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_SECOND);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (TypeConstants.TYPE_SECOND == variableId) {
            // Any id other than TypeConstants.TYPE_SECOND returns false and leaves mData
            // unchanged.
            setData((ItemImageFile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setData racing with this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataMimeType = null;
        ItemImageFile data = mData;
        String dataThumbnailPath = null;

        // Mask 0x3 covers both bits, so any pending change re-reads the item. The same mask gates
        // the view updates below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.mimeType
                    dataMimeType = data.getMimeType();
                    // read data.thumbnailPath
                    dataThumbnailPath = data.getThumbnailPath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, both adapters receive null rather than keeping the previous item's
            // values.
            ImageBindingAdapter.loadImage(this.imageView8, dataMimeType);
            TextViewBindingAdapter.setText(this.mboundView2, dataThumbnailPath);
        }
    }
}
