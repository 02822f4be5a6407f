/*
 * Concrete binding for activity_my_work. A static table gives nine view ids the slots 1 to 9 of a
 * ten-entry bindings array, with slot 0 holding the root RelativeLayout. The private constructor
 * casts each slot to the view type the parent expects. With no variables or observed fields, a
 * single dirty bit marks a pending pass, and executeBindings only clears it.
 */
package com.jalvelor.formatfactory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

public class ActivityMyWorkBindingImpl extends ActivityMyWorkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the views' order in the layout and must match the indices cast in
        // the private constructor; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.spinner, 2);
        sViewsWithIds.put(R.id.div, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.div_one, 5);
        sViewsWithIds.put(R.id.rl_output, 6);
        sViewsWithIds.put(R.id.path, 7);
        sViewsWithIds.put(R.id.copyOutputPath, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMyWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, so the indices jump around:
        // copyOutputPath is slot 8 and viewPager slot 9.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // The cast requires the layout's top-level element to be a RelativeLayout; any other type
        // throws ClassCastException here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so one pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag defined, per the mapping at the end.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings, because the field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so the pass only resets the pending bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
