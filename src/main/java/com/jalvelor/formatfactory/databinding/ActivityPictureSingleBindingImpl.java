/*
 * Fills the single-picture binding's views from the inflated hierarchy and keeps an empty
 * dirty-flag cycle, because the layout binds no expressions. The constructor maps a 5-slot array
 * with slot 0 as the root, passes the four typed views up, tags the root, and calls invalidateAll.
 * setVariable accepts any id and ignores the value, and executeBindings only clears the pending
 * flag.
 */
package com.jalvelor.formatfactory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

public class ActivityPictureSingleBindingImpl extends ActivityPictureSingleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root RelativeLayout, so the listed ids fill slots 1 to 4. This is why
        // mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topHeightView, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.videoContainer, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityPictureSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPictureSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order back, image, topHeightView, videoContainer,
        // which maps to slots 3, 2, 1 and 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping so the binding can then be stored on the root view
        // by setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag in the mapping below. Setting it makes
                // hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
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
        // Returns true for every variableId and never stores the value, since the layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change report is answered with false and no
        // rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound into the views, so a pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
