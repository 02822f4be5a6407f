/*
 * Turns the FileListViewModel's videoFiles LiveData into the contents of videoRecycler. Changes
 * are recorded as bits in mDirtyFlags: setData marks the model, the LiveData callback marks the
 * list, and invalidateAll marks everything. requestRebind later leads to executeBindings, which
 * clears the bits under the lock and reads data.videoFiles again. It then moves the LiveData watch
 * in slot 0 to that object and passes its current value, possibly null, to
 * RecyclerBindingAdapter.setData. The other views are only looked up by id.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvelor.formatfactory.BR;
import com.jalvelor.formatfactory.R;

public class ActivityVideoListBindingImpl extends ActivityVideoListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 (the root
        // RelativeLayout) and slot 1 (videoRecycler) are not listed by id. mapBindings finds them
        // through tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.swipeLayout, 5);
        sViewsWithIds.put(R.id.button1, 6);
        sViewsWithIds.put(R.id.number, 7);
        sViewsWithIds.put(R.id.batch_button, 8);
        sViewsWithIds.put(R.id.next, 9);
        sViewsWithIds.put(R.id.video_list, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 11 because slots run from 0 to 10, and 10 is the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field, the videoFiles LiveData watched in slot 0. Each cast takes a
        // view from its slot: for example, bindings[8] is batch_button according to sViewsWithIds,
        // and bindings[1] is videoRecycler.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // These tags were only needed to locate the views during mapBindings, so they are cleared
        // once the fields hold the views.
        this.mboundView0.setTag(null);
        this.videoRecycler.setTag(null);
        setRootTag(root);
        // Raises a flag so the first executeBindings reads the model and pushes the list even
        // before any setData call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone is enough: executeBindings tests the
                // whole mask 0x7 and redoes every read when any bit is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled, which is the same id setData reports through
        // notifyPropertyChanged. Any other id returns false, so the caller can tell the variable
        // was not taken.
        if (1 == variableId) {
            setData((com.jalvelor.formatfactory.viewmodel.FileListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.jalvelor.formatfactory.viewmodel.FileListViewModel Data) {
        // Stores the field before raising the flag, so a rebind triggered by the flag reads the
        // new model.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the videoFiles LiveData that executeBindings registers.
                return onChangeDataVideoFiles((androidx.lifecycle.MutableLiveData<java.util.List<com.ralvaro.commonlib.model.ItemVideoFile>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataVideoFiles(androidx.lifecycle.MutableLiveData<java.util.List<com.ralvaro.commonlib.model.ItemVideoFile>> DataVideoFiles, int fieldId) {
        // A LiveData change arrives as BR._all. Setting bit 0x1 and returning true lets the
        // runtime schedule a rebind. Any other field id is ignored.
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
            // Copying and zeroing the flags under the lock means a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvelor.formatfactory.viewmodel.FileListViewModel data = mData;
        androidx.lifecycle.LiveData<java.util.List<com.ralvaro.commonlib.model.ItemVideoFile>> dataVideoFiles = null;
        java.util.List<com.ralvaro.commonlib.model.ItemVideoFile> dataVideoFilesGetValue = null;

        // 0x7 covers all three bits, so a list change, a model change or a full invalidate all
        // lead to the same full re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read Data.videoFiles
                    dataVideoFiles = (data != null) ? data.videoFiles : null;

                    // This is also called when dataVideoFiles is null, so the LiveData of a
                    // replaced or removed model stops being observed.
                    updateLiveDataRegistration(0, dataVideoFiles);


                    if (dataVideoFiles != null) {
                        // read Data.videoFiles.getValue()
                        dataVideoFilesGetValue = dataVideoFiles.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // If data is null, or the LiveData has never been given a value,
            // dataVideoFilesGetValue stays null and the adapter receives null.
            app.binding.RecyclerBindingAdapter.setData(this.videoRecycler, dataVideoFilesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.videoFiles
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
