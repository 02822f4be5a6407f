/*
 * Concrete binding for the activity_video_del_water layout. A static table numbers forty view ids
 * 1 to 40, mapBindings fills a 41-slot array from the inflated tree, and the constructor hands
 * every slot to the parent, with the root at slot 0 becoming the public parent field. The layout
 * binds no variables or observable fields, so the only state is mDirtyFlags: invalidateAll sets
 * it, hasPendingBindings reads it, and executeBindings clears it, all under the instance lock.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

public class ActivityVideoDelWaterBindingImpl extends ActivityVideoDelWaterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of this table starting at 1, since index 0 belongs to the root;
        // ids left out of the table are never looked up.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.player, 1);
        sViewsWithIds.put(R.id.musicBg, 2);
        sViewsWithIds.put(R.id.controller, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.icPlay, 5);
        sViewsWithIds.put(R.id.position, 6);
        sViewsWithIds.put(R.id.seekbar, 7);
        sViewsWithIds.put(R.id.duration, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.tv2, 10);
        sViewsWithIds.put(R.id.dv2, 11);
        sViewsWithIds.put(R.id.editNameLayout, 12);
        sViewsWithIds.put(R.id.iv, 13);
        sViewsWithIds.put(R.id.fileName, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.dv3, 16);
        sViewsWithIds.put(R.id.mixVideoLayout, 17);
        sViewsWithIds.put(R.id.textView21, 18);
        sViewsWithIds.put(R.id.checkbox, 19);
        sViewsWithIds.put(R.id.textView22, 20);
        sViewsWithIds.put(R.id.rl_recorderProgress, 21);
        sViewsWithIds.put(R.id.recorderDuration, 22);
        sViewsWithIds.put(R.id.recorderProgress, 23);
        sViewsWithIds.put(R.id.duration_one, 24);
        sViewsWithIds.put(R.id.finishRecord, 25);
        sViewsWithIds.put(R.id.transformer, 26);
        sViewsWithIds.put(R.id.success, 27);
        sViewsWithIds.put(R.id.tv1, 28);
        sViewsWithIds.put(R.id.tv_tip, 29);
        sViewsWithIds.put(R.id.output_div, 30);
        sViewsWithIds.put(R.id.output_title, 31);
        sViewsWithIds.put(R.id.rl_output, 32);
        sViewsWithIds.put(R.id.outputPath, 33);
        sViewsWithIds.put(R.id.copyOutputPath, 34);
        sViewsWithIds.put(R.id.div_one, 35);
        sViewsWithIds.put(R.id.back_main, 36);
        sViewsWithIds.put(R.id.ivHome, 37);
        sViewsWithIds.put(R.id.ivWork, 38);
        sViewsWithIds.put(R.id.ivShare, 39);
        sViewsWithIds.put(R.id.loadingLayout, 40);
    }

    public ActivityVideoDelWaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the root plus forty ids; with slot 40 the highest, a new id needs this raised or
        // its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDelWaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: back is slot 4, backMain slot
        // 36 and parent slot 0. Each cast must match the view type in the layout, and a swap
        // between two views of the same type would not fail but would bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (com.jalvelor.formatfactory.widget.CropImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.jalvelor.formatfactory.widget.VideoPlayerIJK) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.SeekBar) bindings[23]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            );
        // The root is exposed as parent, so its tag is cleared through that field, and setRootTag
        // then stores this binding on the root so it can be found from the view.
        this.parent.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x1 flag is used; any non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Read under the lock so the check sees a value written by invalidateAll or
                // executeBindings on another thread.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports any id as accepted without storing it, because the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change here ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a rebind only clears the flag and leaves every view as it
            // is.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
