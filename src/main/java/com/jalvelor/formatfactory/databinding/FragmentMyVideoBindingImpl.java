/*
 * Concrete binding for fragment_my_video that keeps the recycler's list in step with a
 * MyWorkViewModel. setData records the view model and raises one dirty bit, and onFieldChange
 * raises another when the observed videosLiveData emits. executeBindings clears all bits under the
 * lock, re-registers the LiveData observer and hands its current list to
 * RecyclerBindingAdapter.setData. The long mDirtyFlags, guarded by synchronized(this), is the
 * state every method shares, and requestRebind schedules the executeBindings pass.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvelor.formatfactory.R;

public class FragmentMyVideoBindingImpl extends FragmentMyVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; the root at slot 0 and the recycler at
        // slot 1 have no entry here and are found without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.swipeLayout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array for slots 0 to 3: root, recycler, include and swipeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which executeBindings uses for
        // videosLiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.jalvelor.formatfactory.widget.LMRecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds the recycler even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 always falls inside the executeBindings mask 0x7, so a full rebind runs.
                mDirtyFlags = 0x4L;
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
    public void setData(@Nullable com.jalvelor.formatfactory.viewmodel.MyWorkViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks the data variable. notifyPropertyChanged(1) then informs the binding's
            // own listeners, using the same id 1 that setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the videosLiveData registered in executeBindings; no other slot exists
                // here, so any other id reports no change.
                return onChangeDataVideosLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.ralvaro.commonlib.model.ItemVideoFile>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataVideosLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.ralvaro.commonlib.model.ItemVideoFile>> DataVideosLiveData, int fieldId) {
        // fieldId 0 is a change of the LiveData's value; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvelor.formatfactory.viewmodel.MyWorkViewModel data = mData;
        androidx.lifecycle.LiveData<java.util.List<com.ralvaro.commonlib.model.ItemVideoFile>> dataVideosLiveData = null;
        java.util.List<com.ralvaro.commonlib.model.ItemVideoFile> dataVideosLiveDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.videosLiveData
                    dataVideosLiveData = data.videosLiveData;
                }
                // This runs even when data is null, which drops the observer on any earlier
                // LiveData. For example, setData(null) unregisters slot 0 and the recycler then
                // receives a null list.
                updateLiveDataRegistration(0, dataVideosLiveData);


                if (dataVideosLiveData != null) {
                    // read data.videosLiveData.getValue()
                    dataVideosLiveDataGetValue = dataVideosLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Any of the three bits leads here, so a LiveData emission, a new view model and
            // invalidateAll all push the current list to the recycler.
            app.binding.RecyclerBindingAdapter.setData(this.recycler, dataVideosLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.videosLiveData
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
