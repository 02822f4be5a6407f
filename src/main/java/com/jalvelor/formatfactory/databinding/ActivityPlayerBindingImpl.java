/*
 * Wires the activity_player view tree to a TransformerViewModel: it locates each view once,
 * observes the view model's two LiveData lists, and pushes their current contents into
 * recyclerFormat and configRecycler through RecyclerBindingAdapter.setData. The shared state is
 * the bit mask mDirtyFlags. setData, invalidateAll and the two LiveData change callbacks each set
 * a bit and request a rebind. executeBindings later swaps the mask to zero under the lock and
 * refreshes only the recyclers whose bits are set. Bit 0x1 is formatModels, 0x2 is
 * formatConfigModels, 0x4 is the data variable and 0x8 is a full invalidation.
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

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 are absent because parent,
        // recyclerFormat and configRecycler are found by their binding tags instead.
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
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.tv, 13);
        sViewsWithIds.put(R.id.div, 14);
        sViewsWithIds.put(R.id.configSetting, 15);
        sViewsWithIds.put(R.id.tv3, 16);
        sViewsWithIds.put(R.id.tv2, 17);
        sViewsWithIds.put(R.id.transformer, 18);
        sViewsWithIds.put(R.id.multiple_transformer, 19);
        sViewsWithIds.put(R.id.number, 20);
        sViewsWithIds.put(R.id.batch_button, 21);
        sViewsWithIds.put(R.id.next, 22);
        sViewsWithIds.put(R.id.success, 23);
        sViewsWithIds.put(R.id.tv1, 24);
        sViewsWithIds.put(R.id.tv_tip, 25);
        sViewsWithIds.put(R.id.output_div, 26);
        sViewsWithIds.put(R.id.output_title, 27);
        sViewsWithIds.put(R.id.rl_output, 28);
        sViewsWithIds.put(R.id.outputPath, 29);
        sViewsWithIds.put(R.id.copyOutputPath, 30);
        sViewsWithIds.put(R.id.div_one, 31);
        sViewsWithIds.put(R.id.back_main, 32);
        sViewsWithIds.put(R.id.ivHome, 33);
        sViewsWithIds.put(R.id.ivWork, 34);
        sViewsWithIds.put(R.id.ivShare, 35);
        sViewsWithIds.put(R.id.loadingLayout, 36);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll immediately replaces it with
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the size of the bindings array, one slot for each index from 0 through 36 used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots: slot 0 watches formatModels and slot 1 watches
        // formatConfigModels. Each cast must match the view type at that index, and the argument
        // order must follow the superclass constructor.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.jalvelor.formatfactory.widget.VideoPlayerIJK) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            );
        // These three views were located by binding tags rather than by ids, and their tags are
        // reset to null once they are mapped.
        this.configRecycler.setTag(null);
        this.parent.setTag(null);
        this.recyclerFormat.setTag(null);
        // Associates this binding with the root view so that later lookups on that view return the
        // same instance.
        setRootTag(root);
        // Forces a first full pass, so both recyclers receive the view model's lists, or null, on
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x8 matches both the 0xd and 0xe
                // masks, so both lists are re-read and re-registered anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a scheduled executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.data, so the caller can tell that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.jalvelor.formatfactory.viewmodel.TransformerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.jalvelor.formatfactory.viewmodel.TransformerViewModel Data) {
        // 0x4 matches both masks, so installing a new view model re-reads both lists and moves the
        // two LiveData registrations from the old instance to the new one.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // requestRebind schedules executeBindings rather than running the bindings inline.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration. Returning true
        // tells the base class to request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataFormatModels((androidx.lifecycle.MutableLiveData<java.util.List<app.model.ToggleItemModel>>) object, fieldId);
            case 1 :
                return onChangeDataFormatConfigModels((androidx.lifecycle.MutableLiveData<java.util.List<app.model.StringPairModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataFormatModels(androidx.lifecycle.MutableLiveData<java.util.List<app.model.ToggleItemModel>> DataFormatModels, int fieldId) {
        // Only a BR._all notification counts as a change to the list. Bit 0x1 then selects just
        // the recyclerFormat branch of executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataFormatConfigModels(androidx.lifecycle.MutableLiveData<java.util.List<app.model.StringPairModel>> DataFormatConfigModels, int fieldId) {
        // Bit 0x2 matches mask 0xe but not 0xd, so only configRecycler is refreshed.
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
            // Reading the mask and zeroing it under the same lock means a change that arrives
            // during the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Read once into a local so both branches work from the same view model.
            com.jalvelor.formatfactory.viewmodel.TransformerViewModel data = mData;
        java.util.List<app.model.StringPairModel> dataFormatConfigModelsGetValue = null;
        java.util.List<app.model.ToggleItemModel> dataFormatModelsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<app.model.ToggleItemModel>> dataFormatModels = null;
        androidx.lifecycle.MutableLiveData<java.util.List<app.model.StringPairModel>> dataFormatConfigModels = null;



        // 0xf is the union of all four bits.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is 0x1|0x4|0x8, meaning the formatModels list changed, the data variable
                // changed, or everything was invalidated.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read data.formatModels
                        dataFormatModels = (data != null) ? data.formatModels : null;
                        // Re-registering on each pass points slot 0 at the current view model's
                        // LiveData, or unregisters the slot when data is null, so later updates to
                        // the list reach onFieldChange.
                        updateLiveDataRegistration(0, dataFormatModels);


                        if (dataFormatModels != null) {
                                dataFormatModelsGetValue = dataFormatModels.getValue();
                            }
                    }
                // 0xe is 0x2|0x4|0x8. For example, a formatConfigModels update sets only 0x2, and
                // 0x2 & 0xd is 0, so recyclerFormat is left as it is while this branch runs.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read data.formatConfigModels
                        dataFormatConfigModels = (data != null) ? data.formatConfigModels : null;
                        updateLiveDataRegistration(1, dataFormatConfigModels);


                        if (dataFormatConfigModels != null) {
                                dataFormatConfigModelsGetValue = dataFormatConfigModels.getValue();
                            }
                    }
            }
        // Uses the same mask as the read above, so the value pushed is the one just read, which is
        // null when data or its LiveData value is null.
        if ((dirtyFlags & 0xeL) != 0) {

            RecyclerBindingAdapter.setData(this.configRecycler, dataFormatConfigModelsGetValue);
        }
        // When only the config list changed, this branch is skipped, so the null still held in
        // dataFormatModelsGetValue never reaches recyclerFormat.
        if ((dirtyFlags & 0xdL) != 0) {

            RecyclerBindingAdapter.setData(this.recyclerFormat, dataFormatModelsGetValue);
        }
    }
}
