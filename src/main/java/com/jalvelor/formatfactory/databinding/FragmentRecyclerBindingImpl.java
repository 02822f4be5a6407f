/*
 * Concrete binding for fragment_recycler that maps its views and accepts a data variable but binds
 * nothing from it. mapBindings fills four slots, and the root becomes the parent field.
 * invalidateAll sets the one dirty bit, which executeBindings clears without touching any view.
 * setData and setVariable only store the MyWorkViewModel, so the recycler's contents are not
 * driven from this class.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvelor.formatfactory.R;

public class FragmentRecyclerBindingImpl extends FragmentRecyclerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Unlike in the my-video binding, the recycler is found here by id at slot 3, while the
        // root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.swipeLayout, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public FragmentRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so videosLiveData changes do not reach this
        // binding.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // parent is the root view, so this clears the root's tag before setRootTag links the root
        // to the binding.
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setData(@Nullable com.jalvelor.formatfactory.viewmodel.MyWorkViewModel Data) {
        // Only the field changes; no dirty bit, notifyPropertyChanged or rebind follows. getData
        // sees the new model at once, but no view updates.
        this.mData = Data;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the "data" variable
        if (1 == variableId) {
            setData((com.jalvelor.formatfactory.viewmodel.MyWorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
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
}
