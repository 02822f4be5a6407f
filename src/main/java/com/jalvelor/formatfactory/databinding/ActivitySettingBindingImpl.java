/*
 * Connects the activity_setting views to a SettingViewModel by observing its setting LiveData and
 * passing that list to recyclerView through RecyclerBindingAdapter.setData. mDirtyFlags records
 * what changed: 0x1 when the LiveData reports a change, 0x2 when setData installs a view model,
 * and 0x4 for a full invalidation. Each change sets a bit and requests a rebind. executeBindings
 * clears the mask under the lock, and because all three bits lead to the same work, it re-reads
 * and re-registers the LiveData whenever the mask is non-zero.
 */
package com.jalvelor.formatfactory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.BR;
import com.jalvelor.formatfactory.R;

import app.binding.RecyclerBindingAdapter;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the three views without binding tags are looked up by id. Index 0 is the root
        // ConstraintLayout and index 1 is the recycler, and both are found by tag.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.div, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 sizes the bindings array for indexes 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves the single LiveData slot used for data.setting.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.recyclerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the first executeBindings reads the list even
                // before setData is called, passing null when no view model is set.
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
        if (BR.data == variableId) {
            setData((com.jalvelor.formatfactory.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.jalvelor.formatfactory.viewmodel.SettingViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Marking 0x2 makes the next pass move the LiveData registration over to the new view
            // model's setting.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataSetting((androidx.lifecycle.MutableLiveData<java.util.List<app.model.OptionModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataSetting(androidx.lifecycle.MutableLiveData<java.util.List<app.model.OptionModel>> DataSetting, int fieldId) {
        // Any other field id is ignored and returns false, so no rebind is requested.
        if (fieldId == BR._all) {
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
            // Swapping the mask under the lock means changes that arrive during the pass set bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.jalvelor.formatfactory.viewmodel.SettingViewModel data = mData;
        androidx.lifecycle.MutableLiveData<java.util.List<app.model.OptionModel>> dataSetting = null;
        java.util.List<app.model.OptionModel> dataSettingGetValue = null;


        if ((dirtyFlags & 0x7L) != 0) {

                    // read data.setting
                    dataSetting = (data != null) ? data.setting : null;
                    // When data is null this passes null, which drops any earlier observer, so an
                    // old view model's list no longer triggers rebinds.
                    updateLiveDataRegistration(0, dataSetting);


                    if (dataSetting != null) {
                        dataSettingGetValue = dataSetting.getValue();
                    }
            }
        // Uses the same mask as the read, so the recycler gets exactly the list just read, which
        // may be null.
        if ((dirtyFlags & 0x7L) != 0) {

            RecyclerBindingAdapter.setData(this.recyclerView, dataSettingGetValue);
        }
    }
}
