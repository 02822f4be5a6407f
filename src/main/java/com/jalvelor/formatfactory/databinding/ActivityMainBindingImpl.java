/*
 * Concrete binding for activity_main that feeds the HomeViewModel's fileFormatList LiveData into
 * the RecyclerView. A nineteen-slot bindings array holds the root in slot 0, the RecyclerView in
 * slot 1, and seventeen id-mapped views in slots 2 to 18. setData and LiveData change callbacks
 * each OR a bit into mDirtyFlags and lead to a rebind. executeBindings then takes a snapshot of
 * those bits and clears them under the lock. It re-registers the observer for the current model's
 * LiveData, reads the list value and hands it to RecyclerBindingAdapter.bindList.
 */
package com.jalvelor.formatfactory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

import app.binding.RecyclerBindingAdapter;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because 0 is the root and 1 the RecyclerView, which has no entry here.
        // Each index must match the cast at the same position in the private constructor.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.limited_time_special, 3);
        sViewsWithIds.put(R.id.tv2, 4);
        sViewsWithIds.put(R.id.cl_feedback, 5);
        sViewsWithIds.put(R.id.tv_feedback, 6);
        sViewsWithIds.put(R.id.tips, 7);
        sViewsWithIds.put(R.id.task_list, 8);
        sViewsWithIds.put(R.id.task_img, 9);
        sViewsWithIds.put(R.id.work_title, 10);
        sViewsWithIds.put(R.id.work_number, 11);
        sViewsWithIds.put(R.id.tv_right, 12);
        sViewsWithIds.put(R.id.videoNum, 13);
        sViewsWithIds.put(R.id.video_img, 14);
        sViewsWithIds.put(R.id.rewardNum, 15);
        sViewsWithIds.put(R.id.rewardNum_arrow, 16);
        sViewsWithIds.put(R.id.set_list, 17);
        sViewsWithIds.put(R.id.set_img, 18);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 counts the root, the RecyclerView and the seventeen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which updateLiveDataRegistration and
        // onFieldChange use for data.fileFormatList.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Like the root, the RecyclerView has its tag cleared once it has been captured into the
        // bindings array.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starts with bit 0x4 so the first pass rebinds the list even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; executeBindings tests against 0x7, so this bit
                // alone forces the list branch.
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
        // Variable id 1 is data; any other id returns false so the caller knows it was not
        // accepted.
        if (1 == variableId) {
            setData((com.jalvelor.formatfactory.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.jalvelor.formatfactory.viewmodel.HomeViewModel Data) {
        // The field is written before the flag and the rebind request, so the scheduled pass reads
        // the new model.
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks the model itself as replaced. For example, 0x2 & 0x7 = 0x2 is nonzero,
            // so the next pass re-reads fileFormatList from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 matches the variable id accepted by setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the fileFormatList LiveData registered in executeBindings, is
        // watched; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataFileFormatList((androidx.lifecycle.MutableLiveData<java.util.List<app.model.ItemModels.BadgeItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataFileFormatList(androidx.lifecycle.MutableLiveData<java.util.List<app.model.ItemModels.BadgeItem>> DataFileFormatList, int fieldId) {
        // fieldId 0 stands for a whole-value change of the LiveData. It sets bit 0x1 and returns
        // true so the base class schedules a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives during the pass
        // sets fresh bits for another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<app.model.ItemModels.BadgeItem> dataFileFormatListGetValue = null;
        com.jalvelor.formatfactory.viewmodel.HomeViewModel data = mData;
        androidx.lifecycle.MutableLiveData<java.util.List<app.model.ItemModels.BadgeItem>> dataFileFormatList = null;

        // 0x7 covers all three bits, so a list update (0x1), a new model (0x2) or a full
        // invalidate (0x4) each reach this branch.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read Data.fileFormatList
                    dataFileFormatList = data.fileFormatList;
                }
                // Runs even when dataFileFormatList is null, so observer slot 0 always follows the
                // current model and a previous model's LiveData is no longer watched.
                updateLiveDataRegistration(0, dataFileFormatList);


                // With a null model or a null LiveData the value stays null, and bindList receives
                // null.
                if (dataFileFormatList != null) {
                    // read Data.fileFormatList.getValue()
                    dataFileFormatListGetValue = dataFileFormatList.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as the read block, so the adapter gets the value read in this
            // same pass.
            RecyclerBindingAdapter.bindList(this.recyclerView, dataFileFormatListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.fileFormatList
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
