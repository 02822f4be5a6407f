/*
 * Binds an ItemImageFile to the item_image view. One model value is loaded into the
 * ImageFilterView through ImageBindingAdapter.loadImage, and another is shown in the kind text.
 * Two dirty bits, 0x1 from setData and 0x2 from invalidateAll, share the single mask 0x3, so any
 * pending change rewrites both views. No observable fields are tracked, so onFieldChange returns
 * false and only setData or invalidateAll schedules work.
 */
package com.ralvaro.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvaro.commonlib.R;
import com.ralvaro.commonlib.model.ItemImageFile;

import app.common.TypeConstants;
import app.binding.ImageBindingAdapter;

public class ItemImageBindingImpl extends ItemImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without expressions that still have ids go to slots 3 to 5. Slots 1 and 2 are the
        // bound picture and kind text, and slot 0 is the root.
        sViewsWithIds.put(R.id.listContent, 3);
        sViewsWithIds.put(R.id.image_above, 4);
        sViewsWithIds.put(R.id.imageSelect, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Overwritten with 0x2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests a 6-slot array, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero observable slots, consistent with executeBindings never registering one.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.imageView.setTag(null);
        this.kind.setTag(null);
        // The root LinearLayout is held here rather than in the base class, which exposes only the
        // inner views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so the first executeBindings writes both views.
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
        // Any other id returns false and leaves mData unchanged.
        if (TypeConstants.TYPE_SECOND == variableId) {
            setData((ItemImageFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ItemImageFile Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x1 is the only bit setData sets, and executeBindings treats it the same as a full
            // invalidation.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id TYPE_SECOND before scheduling the rebind.
        notifyPropertyChanged(TypeConstants.TYPE_SECOND);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setData that arrives
            // during binding sets 0x1 again and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvaro.commonlib.model.ItemImageFile data = mData;
        java.lang.String dataMimeType = null;
        java.lang.String dataThumbnailPath = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: after setData(null) the flags are 0x1, and 0x1 & 0x3 is nonzero. Both
                // strings stay null, so loadImage and setText receive null.
                if (data != null) {
                    // read data.mimeType
                    dataMimeType = data.getMimeType();
                    // read data.thumbnailPath
                    dataThumbnailPath = data.getThumbnailPath();
                }
        }
        // Uses the same mask as the read step, so the views are written only on passes where the
        // values above were read.
        if ((dirtyFlags & 0x3L) != 0) {

            // The picture comes from mimeType, which holds the file's path, and kind shows
            // thumbnailPath, the extension, as item_image_file and item_image_list show them.
            ImageBindingAdapter.loadImage(this.imageView, dataMimeType);
            TextViewBindingAdapter.setText(this.kind, dataThumbnailPath);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
