/*
 * Concrete file-list binding that keeps three RecyclerViews in step with the LiveData lists of a
 * FileListViewModel. setData and the LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits under the lock, re-registers
 * observers for the affected lists and pushes each list's current value into
 * RecyclerBindingAdapter.setData. As with any data binding, a lifecycle owner must be set on the
 * binding for the LiveData observers to receive updates.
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

public class ActivityFileListBindingImpl extends ActivityFileListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three RecyclerViews are not in this map; mapBindings places them at slots 1 to 3 by
        // their binding tags. With slot 0 for the root and the twelve ids below in slots 4 to 15,
        // the array needs 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.swipeLayout, 8);
        sViewsWithIds.put(R.id.cl_next, 9);
        sViewsWithIds.put(R.id.cl_submit, 10);
        sViewsWithIds.put(R.id.number, 11);
        sViewsWithIds.put(R.id.tv_tip, 12);
        sViewsWithIds.put(R.id.next, 13);
        sViewsWithIds.put(R.id.batch_button, 14);
        sViewsWithIds.put(R.id.video_list, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields: the audio, image and video LiveData,
        // which use ids 0, 1 and 2 in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the binding tags on the views that carry expressions, and on the root below, so
        // those tags are free for app code.
        this.audioRecycler.setTag(null);
        this.imageRecycler.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and every mask in executeBindings includes it, so
                // one pass rereads all three lists. This replaces the all-ones starting value
                // during construction.
                mDirtyFlags = 0x10L;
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
        // variable id 1: data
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
        // The field is written before the dirty bit is set, so the scheduled executeBindings reads
        // the new model.
        this.mData = Data;
        synchronized(this) {
            // 0x8 means the model itself changed. It is part of all three list masks, so a new
            // model rereads the audio, image and video lists together.
            mDirtyFlags |= 0x8L;
        }
        // Id 1 is the data variable, so listeners on this binding's own data property see the
        // change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when a registered LiveData emits. localFieldId is the slot
        // given to updateLiveDataRegistration: 0 is audio, 1 is image and 2 is video. A true
        // return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataAudioFiles((androidx.lifecycle.MutableLiveData<java.util.List<com.ralvaro.commonlib.model.ItemAudioFile>>) object, fieldId);
            case 1 :
                return onChangeDataImageFiles((androidx.lifecycle.MutableLiveData<java.util.List<com.ralvaro.commonlib.model.ItemImageFile>>) object, fieldId);
            case 2 :
                return onChangeDataVideoFiles((androidx.lifecycle.MutableLiveData<java.util.List<com.ralvaro.commonlib.model.ItemVideoFile>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataAudioFiles(androidx.lifecycle.MutableLiveData<java.util.List<com.ralvaro.commonlib.model.ItemAudioFile>> DataAudioFiles, int fieldId) {
        // A LiveData change arrives as BR._all. Only that id marks the list bit; any other id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 appears only in mask 0x19, so an audio update refreshes the audio
                    // RecyclerView alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataImageFiles(androidx.lifecycle.MutableLiveData<java.util.List<com.ralvaro.commonlib.model.ItemImageFile>> DataImageFiles, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataVideoFiles(androidx.lifecycle.MutableLiveData<java.util.List<com.ralvaro.commonlib.model.ItemVideoFile>> DataVideoFiles, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeros the flags under the lock. Changes that arrive during this pass then set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.ralvaro.commonlib.model.ItemAudioFile> dataAudioFilesJavaUtilListCommonlibModelItemAudioFile = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.ralvaro.commonlib.model.ItemVideoFile>> dataVideoFiles = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.ralvaro.commonlib.model.ItemAudioFile>> dataAudioFiles = null;
        java.util.List<com.ralvaro.commonlib.model.ItemImageFile> dataImageFilesJavaUtilListCommonlibModelItemImageFile = null;
        com.jalvelor.formatfactory.viewmodel.FileListViewModel data = mData;
        java.util.List<com.ralvaro.commonlib.model.ItemVideoFile> dataVideoFilesJavaUtilListCommonlibModelItemVideoFile = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.ralvaro.commonlib.model.ItemImageFile>> dataImageFiles = null;

        // 0x1f is the union of all five bits, so the model is only read when at least one bit is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 combines audio (0x1), data (0x8) and invalidate-all (0x10). For example,
            // setData gives 0x8, and 0x8 & 0x19 = 0x8, so this block runs. An image-only update
            // gives 0x2, and 0x2 & 0x19 = 0, so it is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                if (data != null) {
                    // read data.audioFiles
                    dataAudioFiles = data.audioFiles;
                }
                // Registers the current audio LiveData in slot 0, dropping the observer on any
                // earlier instance. With a null model or null field it just unregisters, and the
                // list stays null.
                updateLiveDataRegistration(0, dataAudioFiles);


                if (dataAudioFiles != null) {
                    // read data.audioFiles.getValue()
                    dataAudioFilesJavaUtilListCommonlibModelItemAudioFile = dataAudioFiles.getValue();
                }
            }
            // 0x1a combines the image bit 0x2 with the data and invalidate bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (data != null) {
                    // read data.imageFiles
                    dataImageFiles = data.imageFiles;
                }
                updateLiveDataRegistration(1, dataImageFiles);


                if (dataImageFiles != null) {
                    // read data.imageFiles.getValue()
                    dataImageFilesJavaUtilListCommonlibModelItemImageFile = dataImageFiles.getValue();
                }
            }
            // 0x1c combines the video bit 0x4 with the data and invalidate bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (data != null) {
                    // read data.videoFiles
                    dataVideoFiles = data.videoFiles;
                }
                updateLiveDataRegistration(2, dataVideoFiles);


                if (dataVideoFiles != null) {
                    // read data.videoFiles.getValue()
                    dataVideoFilesJavaUtilListCommonlibModelItemVideoFile = dataVideoFiles.getValue();
                }
            }
        }
        // Uses the same mask as the read above, so the adapter only receives a value read in this
        // pass. A null model or null LiveData value passes null to the adapter.
        if ((dirtyFlags & 0x19L) != 0) {

            RecyclerBindingAdapter.setData(this.audioRecycler, dataAudioFilesJavaUtilListCommonlibModelItemAudioFile);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            RecyclerBindingAdapter.setData(this.imageRecycler, dataImageFilesJavaUtilListCommonlibModelItemImageFile);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            RecyclerBindingAdapter.setData(this.videoRecycler, dataVideoFilesJavaUtilListCommonlibModelItemVideoFile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.audioFiles
        flag 1 (0x2L): data.imageFiles
        flag 2 (0x4L): data.videoFiles
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
