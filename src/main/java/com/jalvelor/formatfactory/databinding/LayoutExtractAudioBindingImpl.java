/*
 * Generated data-binding class for the extract-audio layout. It maps eight view ids and the root
 * into a nine-slot array, then passes the typed views to the superclass. It tracks pending work
 * with a single dirty-flag word. The constructor marks everything dirty and requests a rebind, but
 * executeBindings only clears the flags, so no view is ever updated from the bound view model.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvelor.formatfactory.R;

public  class LayoutExtractAudioBindingImpl extends LayoutExtractAudioBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot index from 1 to 8; slot 0 is reserved for the root layout, which
        // is why mapBindings is asked for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView18, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.text_dv, 3);
        sViewsWithIds.put(R.id.textView19, 4);
        sViewsWithIds.put(R.id.textView20, 5);
        sViewsWithIds.put(R.id.textView21, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.make_sure, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutExtractAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-element array whose slots follow sViewsWithIds, for example slot 2
        // holds the view with id close.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutExtractAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which matches onFieldChange always returning
        // false. The casts must follow the superclass parameter order rather than slot order: 2,
        // 8, 7, 3, 1, 4, 5, 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root as belonging to this binding; the root's own tag is cleared just before.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // resets the word to 0.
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
        // Variable id 1 is the only one accepted; any other id leaves the state unchanged and
        // returns false.
        if (1 == variableId) {
            setData((com.jalvelor.formatfactory.viewmodel.ExtractAudioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.jalvelor.formatfactory.viewmodel.ExtractAudioViewModel Data) {
        // Stores the model only; mDirtyFlags is not touched and no rebind is requested.
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole of the binding pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
