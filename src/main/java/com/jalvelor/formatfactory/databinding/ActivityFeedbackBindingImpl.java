/*
 * Concrete feedback binding that walks the inflated tree once and casts each view it finds into
 * the typed fields of the parent class. It then runs one empty rebind cycle. The layout declares
 * no variables or expressions, so the single dirty bit only records that a first pass is owed, and
 * executeBindings simply clears it.
 */
package com.jalvelor.formatfactory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root
        // ConstraintLayout, so nine ids need ten slots, which matches the count passed in the
        // public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.contactLayout_title, 3);
        sViewsWithIds.put(R.id.contactLayout, 4);
        sViewsWithIds.put(R.id.contact, 5);
        sViewsWithIds.put(R.id.feedbackLayout_title, 6);
        sViewsWithIds.put(R.id.feedbackLayout, 7);
        sViewsWithIds.put(R.id.feedback, 8);
        sViewsWithIds.put(R.id.confirm, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds every id listed in sViewsWithIds below root and hands the filled array to the
        // private constructor, which casts each slot by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.jalvelor.formatfactory.widget.EdittextForBack) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that the binding layout placed on the root view, so the tag is
        // free again for app code.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later bind call on the same view can find this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it keeps hasPendingBindings true until the
                // next executeBindings clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
