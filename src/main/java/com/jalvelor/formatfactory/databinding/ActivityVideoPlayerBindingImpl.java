/*
 * Feeds two LiveData lists from the TransformerViewModel into two RecyclerViews: formatModels goes
 * to recyclerFormat, and formatConfigModels goes to configRecycler. Each list has its own dirty
 * bit (0x1 and 0x2), the model has 0x4, and a full invalidate has 0x8. executeBindings checks
 * masks, so a change to one list refreshes only that list. setData and invalidateAll set bits and
 * request a rebind, and the LiveData callbacks reach onFieldChange by slot number. executeBindings
 * clears the bits under the lock, moves both LiveData watches to the current model, and hands each
 * list's current value, possibly null, to RecyclerBindingAdapter.setData.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvelor.formatfactory.BR;
import com.jalvelor.formatfactory.R;

public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists slots 3 to 37 by view id. Slots 0 to 2 (parent, recyclerFormat and configRecycler)
        // are found through tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player, 3);
        sViewsWithIds.put(R.id.musicBg, 4);
        sViewsWithIds.put(R.id.controller, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.icPlay, 7);
        sViewsWithIds.put(R.id.position, 8);
        sViewsWithIds.put(R.id.seekbar, 9);
        sViewsWithIds.put(R.id.duration, 10);
        sViewsWithIds.put(R.id.tvFormat, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.dv1, 13);
        sViewsWithIds.put(R.id.tv, 14);
        sViewsWithIds.put(R.id.div, 15);
        sViewsWithIds.put(R.id.configSetting, 16);
        sViewsWithIds.put(R.id.tv3, 17);
        sViewsWithIds.put(R.id.tv2, 18);
        sViewsWithIds.put(R.id.transformer, 19);
        sViewsWithIds.put(R.id.success, 20);
        sViewsWithIds.put(R.id.tv1, 21);
        sViewsWithIds.put(R.id.tv_tip, 22);
        sViewsWithIds.put(R.id.output_div, 23);
        sViewsWithIds.put(R.id.output_title, 24);
        sViewsWithIds.put(R.id.rl_output, 25);
        sViewsWithIds.put(R.id.outputPath, 26);
        sViewsWithIds.put(R.id.copyOutputPath, 27);
        sViewsWithIds.put(R.id.div_one, 28);
        sViewsWithIds.put(R.id.back_main, 29);
        sViewsWithIds.put(R.id.ivHome, 30);
        sViewsWithIds.put(R.id.ivWork, 31);
        sViewsWithIds.put(R.id.ivShare, 32);
        sViewsWithIds.put(R.id.loadingLayout, 33);
        sViewsWithIds.put(R.id.multiple_transformer, 34);
        sViewsWithIds.put(R.id.number, 35);
        sViewsWithIds.put(R.id.batch_button, 36);
        sViewsWithIds.put(R.id.next, 37);
    }

    public ActivityVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 38 slots, numbered 0 to 37, one for each view field in the parent class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes two local fields: slot 0 watches formatModels and slot 1 watches
        // formatConfigModels, matching the cases in onFieldChange. For example, bindings[1]
        // becomes recyclerFormat and bindings[2] becomes configRecycler.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.jalvelor.formatfactory.widget.VideoPlayerIJK) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            );
        // The lookup tags on these three views are only needed by mapBindings, so they are cleared
        // here.
        this.configRecycler.setTag(null);
        this.parent.setTag(null);
        this.recyclerFormat.setTag(null);
        setRootTag(root);
        // Ensures the first pass fills both lists before any data has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both 0xd and 0xe, so a full invalidate rereads both lists.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, which is the id setData passes to notifyPropertyChanged.
        // Any other id returns false.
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
            // 0x4 also lies in both masks, so a new model refreshes both lists and moves both
            // LiveData registrations onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number matches the first argument of updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDataFormatModels((androidx.lifecycle.MutableLiveData<java.util.List<app.model.ToggleItemModel>>) object, fieldId);
            case 1 :
                return onChangeDataFormatConfigModels((androidx.lifecycle.MutableLiveData<java.util.List<app.model.StringPairModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataFormatModels(androidx.lifecycle.MutableLiveData<java.util.List<app.model.ToggleItemModel>> DataFormatModels, int fieldId) {
        // Only bit 0x1 is set. Since 0x1 & 0xd is non-zero while 0x1 & 0xe is zero, the next pass
        // rereads formatModels alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataFormatConfigModels(androidx.lifecycle.MutableLiveData<java.util.List<app.model.StringPairModel>> DataFormatConfigModels, int fieldId) {
        // 0x2 & 0xe is non-zero while 0x2 & 0xd is zero, so only configRecycler is updated on the
        // next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a change that arrives mid-pass
            // sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvelor.formatfactory.viewmodel.TransformerViewModel data = mData;
        androidx.lifecycle.LiveData<java.util.List<app.model.ToggleItemModel>> dataFormatModels = null;
        java.util.List<app.model.ToggleItemModel> dataFormatModelsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<app.model.StringPairModel>> dataFormatConfigModels = null;
        java.util.List<app.model.StringPairModel> dataFormatConfigModelsGetValue = null;

        // 0xf covers all four bits. The inner masks decide which list is read again.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the formatModels list changed, the model changed, or
            // everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {


                    // read Data.formatModels
                    dataFormatModels = (data != null) ? data.formatModels : null;

                    // A null value here drops the watch on a previous model's list.
                    updateLiveDataRegistration(0, dataFormatModels);


                    if (dataFormatModels != null) {
                        // read Data.formatModels.getValue()
                        dataFormatModelsGetValue = dataFormatModels.getValue();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, which applies the same rule to formatConfigModels.
            if ((dirtyFlags & 0xeL) != 0) {



                        // read Data.formatConfigModels
                        dataFormatConfigModels = (data != null) ? data.formatConfigModels : null;

                        updateLiveDataRegistration(1, dataFormatConfigModels);


                        if (dataFormatConfigModels != null) {
                            // read Data.formatConfigModels.getValue()
                            dataFormatConfigModelsGetValue = dataFormatConfigModels.getValue();
                        }
            }
        }
        // Uses the same mask as the read, so the adapter is only called when the value was
        // actually read again. Otherwise the null default would overwrite the list.
        if ((dirtyFlags & 0xeL) != 0) {

            app.binding.RecyclerBindingAdapter.setData(this.configRecycler, dataFormatConfigModelsGetValue);
        }
        // For example, with dirty bits 0x1 this branch runs and the one above does not, so
        // configRecycler keeps its current contents.
        if ((dirtyFlags & 0xdL) != 0) {

            app.binding.RecyclerBindingAdapter.setData(this.recyclerFormat, dataFormatModelsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.formatModels
        flag 1 (0x2L): data.formatConfigModels
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
