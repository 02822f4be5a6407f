/*
 * Shows a TransformerViewModel's formatModels list in recyclerFormat and refreshes it whenever
 * either the model or that LiveData changes. setData stores the model, sets flag 0x2L, notifies
 * property 1, and requests a rebind. executeBindings takes and clears the flags under the lock,
 * reads data.formatModels, registers that LiveData as local field 0, and passes its current value
 * to RecyclerBindingAdapter.setData. When the LiveData changes, onFieldChange routes local field 0
 * to onChangeDataFormatModels, which sets flag 0x1L and returns true so another pass runs. All
 * dirty-flag reads and writes go through synchronized(this).
 */
package com.jalvelor.formatfactory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalvelor.formatfactory.R;

import app.model.ToggleItemModel;
import app.binding.RecyclerBindingAdapter;

import java.util.List;

public class ActivityPictureTransformBindingImpl extends ActivityPictureTransformBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are not listed here. They hold the root and recyclerFormat, which are the
        // two views whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.tvFormat, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.dv1, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.div, 8);
        sViewsWithIds.put(R.id.configSetting, 9);
        sViewsWithIds.put(R.id.tv3, 10);
        sViewsWithIds.put(R.id.editNameLayout, 11);
        sViewsWithIds.put(R.id.iv, 12);
        sViewsWithIds.put(R.id.fileName, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.success, 15);
        sViewsWithIds.put(R.id.tv1, 16);
        sViewsWithIds.put(R.id.tv_tip, 17);
        sViewsWithIds.put(R.id.output_div, 18);
        sViewsWithIds.put(R.id.output_title, 19);
        sViewsWithIds.put(R.id.rl_output, 20);
        sViewsWithIds.put(R.id.outputPath, 21);
        sViewsWithIds.put(R.id.copyOutputPath, 22);
        sViewsWithIds.put(R.id.div_one, 23);
        sViewsWithIds.put(R.id.back_main, 24);
        sViewsWithIds.put(R.id.ivHome, 25);
        sViewsWithIds.put(R.id.ivWork, 26);
        sViewsWithIds.put(R.id.ivShare, 27);
        sViewsWithIds.put(R.id.loadingLayout, 28);
        sViewsWithIds.put(R.id.transformer, 29);
        sViewsWithIds.put(R.id.multiple_transformer, 30);
        sViewsWithIds.put(R.id.number, 31);
        sViewsWithIds.put(R.id.batch_button, 32);
        sViewsWithIds.put(R.id.next, 33);
    }

    public ActivityPictureTransformBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots cover indices 0 to 33, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityPictureTransformBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because exactly one observable field is tracked, the
        // formatModels LiveData registered as local id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags on the two views that are not found by id, once mapping has used them.
        this.parent.setTag(null);
        this.recyclerFormat.setTag(null);
        setRootTag(root);
        // Sets flag 0x4L and requests the first pass, so recyclerFormat is filled even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the "null" flag from the mapping below. Because executeBindings tests
                // the mask 0x7L, this flag alone is enough to re-read the model.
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
        // Variable id 1 is data, the same id that setData passes to notifyPropertyChanged.
        if (1 == variableId) {
            setData((com.jalvelor.formatfactory.viewmodel.TransformerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.jalvelor.formatfactory.viewmodel.TransformerViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2L records that data itself was replaced, so the next pass re-reads formatModels
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners that property 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever registered with data.formatModels, which makes this
                // cast match what was registered.
                return onChangeDataFormatModels((MutableLiveData<List<ToggleItemModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataFormatModels(MutableLiveData<List<ToggleItemModel>> DataFormatModels, int fieldId) {
        // Only field id 0 marks the list dirty. A true result lets the base class schedule a
        // rebind, while any other id is ignored.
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
            // Copies the flags and resets them under the lock. A change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvelor.formatfactory.viewmodel.TransformerViewModel data = mData;
        List<ToggleItemModel> dataFormatModelsGetValue = null;
        LiveData<List<ToggleItemModel>> dataFormatModels = null;

        // The mask 0x7L covers all three flags. For example, if only the list changed, dirtyFlags
        // is 0x1, and 0x1 & 0x7 = 1, which is not zero, so the model is read again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (data != null) {
                    // read data.formatModels
                    dataFormatModels = data.formatModels;
                }
                // This runs even when dataFormatModels is null, so replacing or clearing the model
                // moves the observation to the new LiveData or drops it.
                updateLiveDataRegistration(0, dataFormatModels);


                // If data or its formatModels is null, the list stays null and the adapter method
                // receives null.
                if (dataFormatModels != null) {
                    // read data.formatModels.getValue()
                    dataFormatModelsGetValue = dataFormatModels.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes the current list, or null, to the recycler view adapter method. The same 0x7L
            // test as above means this runs whenever the value was re-read.
            RecyclerBindingAdapter.setData(this.recyclerFormat, dataFormatModelsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.formatModels
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
