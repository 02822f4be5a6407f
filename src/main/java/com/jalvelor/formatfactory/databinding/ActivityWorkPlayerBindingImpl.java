/*
 * Concrete binding for activity_work_player that keeps two RecyclerViews in step with two LiveData
 * lists on a TransformerViewModel. The public constructor has ViewDataBinding.mapBindings sort the
 * root's views into a 31-slot array, and the private constructor casts those slots into the base
 * class fields. setData stores the model and requests a rebind, while onFieldChange turns change
 * callbacks from the observed LiveData into dirty bits. executeBindings reads and clears those
 * bits under the lock, re-registers the observers, and pushes the current list values through
 * RecyclerBindingAdapter.setData. Every read and write of mDirtyFlags inside the methods is
 * synchronized on this binding, because these paths share it.
 */
package com.jalvelor.formatfactory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.viewmodel.TransformerViewModel;
import com.jalvelor.formatfactory.widget.VideoPlayerIJK;

import app.model.StringPairModel;
import app.model.ToggleItemModel;
import app.binding.RecyclerBindingAdapter;

import java.util.List;

public class ActivityWorkPlayerBindingImpl extends ActivityWorkPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 30 are views found by id. Slots 0 to 2 (the root and the two RecyclerViews)
        // are absent from this map and are located through their layout tags, which is why the
        // constructor later clears those three tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 3);
        sViewsWithIds.put(R.id.musicBg, 4);
        sViewsWithIds.put(R.id.controller, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.icPlay, 7);
        sViewsWithIds.put(R.id.position, 8);
        sViewsWithIds.put(R.id.seekbar, 9);
        sViewsWithIds.put(R.id.duration, 10);
        sViewsWithIds.put(R.id.tvFormat, 11);
        sViewsWithIds.put(R.id.tv, 12);
        sViewsWithIds.put(R.id.div, 13);
        sViewsWithIds.put(R.id.configSetting, 14);
        sViewsWithIds.put(R.id.tv3, 15);
        sViewsWithIds.put(R.id.tv2, 16);
        sViewsWithIds.put(R.id.success, 17);
        sViewsWithIds.put(R.id.tv1, 18);
        sViewsWithIds.put(R.id.tv_tip, 19);
        sViewsWithIds.put(R.id.output_div, 20);
        sViewsWithIds.put(R.id.output_title, 21);
        sViewsWithIds.put(R.id.rl_output, 22);
        sViewsWithIds.put(R.id.outputPath, 23);
        sViewsWithIds.put(R.id.copyOutputPath, 24);
        sViewsWithIds.put(R.id.div_one, 25);
        sViewsWithIds.put(R.id.back_main, 26);
        sViewsWithIds.put(R.id.ivHome, 27);
        sViewsWithIds.put(R.id.ivWork, 28);
        sViewsWithIds.put(R.id.ivShare, 29);
        sViewsWithIds.put(R.id.loadingLayout, 30);
    }

    public ActivityWorkPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    // Receives the views found by mapBindings() in the public constructor
    @SuppressWarnings("unchecked")
    private ActivityWorkPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two local fields are tracked: slot 0 watches formatModels and slot 1 watches
        // formatConfigModels, matching the ids used in updateLiveDataRegistration and
        // onFieldChange. Each cast must line up with the base constructor's parameter order. For
        // example, R.id.back maps to slot 6, and bindings[6] is the first argument, back.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.jalvelor.formatfactory.widget.VideoPlayerIJK) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            );
        // Drops the tags that were used to find these three views during mapping.
        this.configRecycler.setTag(null);
        this.parent.setTag(null);
        this.recyclerFormat.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, replacing them with only the
        // invalidate bit and scheduling the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits mean: 0x1 formatModels changed, 0x2 formatConfigModels changed, 0x4 the
                // data variable was replaced, 0x8 full invalidation. Setting 0x8 alone is enough,
                // because both masks used in executeBindings include it.
                mDirtyFlags = 0x8L;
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
    public void setData(@Nullable TransformerViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // A new model, or null, always sets 0x4, and that bit falls in both masks of
            // executeBindings. As a result, both lists are re-read from whatever LiveData objects
            // the new model holds.
            mDirtyFlags |= 0x4L;
        }
        // Property id 1 is the data variable, the same id that setVariable checks. Listeners on
        // this binding are told of the change before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is data
        if (1 == variableId) {
            setData((com.jalvelor.formatfactory.viewmodel.TransformerViewModel) variable);
        }
        else {
            // Any id other than 1 returns false, so the caller can tell the variable was not
            // taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when the LiveData observed at a local field slot emits. Returning true tells the
        // base class to request a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataFormatModels((MutableLiveData<List<ToggleItemModel>>) object, fieldId);
            case 1 :
                return onChangeDataFormatConfigModels((MutableLiveData<List<StringPairModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataFormatModels(MutableLiveData<List<ToggleItemModel>> Data, int fieldId) {
        // fieldId 0 stands for the LiveData value itself changing. Any other id is ignored and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataFormatConfigModels(MutableLiveData<List<StringPairModel>> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock. A change that arrives during the bind
        // then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<List<ToggleItemModel>> dataFormatModels = null;
        LiveData<List<StringPairModel>> dataFormatConfigModels = null;
        List<ToggleItemModel> dataFormatModelsGetValue = null;
        com.jalvelor.formatfactory.viewmodel.TransformerViewModel data = mData;
        List<StringPairModel> dataFormatConfigModelsGetValue = null;

        // 0xf covers all four bits, so this outer check skips the reads only when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8 | 0x4 | 0x1, meaning a full invalidation, a new model or a formatModels
            // change. For example, flags of only 0x2 give 0x2 & 0xd = 0, so recyclerFormat is left
            // untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read Data.formatModels
                        dataFormatModels = data.formatModels;
                    }
                    // Moves the slot 0 observer to the current LiveData; when the model or its
                    // field is null, null is registered.
                    updateLiveDataRegistration(0, dataFormatModels);


                    if (dataFormatModels != null) {
                        // read Data.formatModels.getValue()
                        dataFormatModelsGetValue = dataFormatModels.getValue();
                    }
            }
            // 0xe = 0x8 | 0x4 | 0x2, the same rule applied to formatConfigModels.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (data != null) {
                        // read Data.formatConfigModels
                        dataFormatConfigModels = data.formatConfigModels;
                    }
                    updateLiveDataRegistration(1, dataFormatConfigModels);


                    if (dataFormatConfigModels != null) {
                        // read Data.formatConfigModels.getValue()
                        dataFormatConfigModelsGetValue = dataFormatConfigModels.getValue();
                    }
            }
        }
        // A null model or null LiveData still reaches this call, and a null list is then passed to
        // configRecycler.
        if ((dirtyFlags & 0xeL) != 0) {
            RecyclerBindingAdapter.setData(this.configRecycler, dataFormatConfigModelsGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The current formatModels value, possibly null, goes to recyclerFormat;
            // RecyclerBindingAdapter.setData decides how it is applied.
            RecyclerBindingAdapter.setData(this.recyclerFormat, dataFormatModelsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
