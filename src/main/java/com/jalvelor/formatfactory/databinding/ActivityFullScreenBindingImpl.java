/*
 * Concrete full-screen binding. The public constructor collects the views listed in sViewsWithIds
 * through mapBindings, passes them to the parent class by slot, tags the root and schedules one
 * rebind. With no variables or expressions, executeBindings has nothing to apply and only clears
 * the dirty flag.
 */
package com.jalvelor.formatfactory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

public class ActivityFullScreenBindingImpl extends ActivityFullScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 8, from player first to duration last. Slot 0 is the root, which
        // gives the nine-slot array below. If the layout's ids change, these slots and the casts
        // in the private constructor must change together.
        sViewsWithIds.put(R.id.player, 1);
        sViewsWithIds.put(R.id.musicBg, 2);
        sViewsWithIds.put(R.id.controller, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.icPlay, 5);
        sViewsWithIds.put(R.id.seekbar, 6);
        sViewsWithIds.put(R.id.position, 7);
        sViewsWithIds.put(R.id.duration, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFullScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFullScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast directly, so the types here must match the views in the layout; a
        // mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.jalvelor.formatfactory.widget.VideoPlayerIJK) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.SeekBar) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
