/*
 * Concrete binding for activity_compress_video that finds its views and tracks whether a rebind is
 * pending. A static table gives each view ID a slot from 1 to 53. The public constructor has
 * mapBindings walk the root and fill a 54-slot array, with slot 0 holding the root, and the
 * private constructor casts each slot into the superclass constructor. Nothing here binds
 * variables or observes fields, so a rebind only clears the dirty flags.
 */
package com.jalvelor.formatfactory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

public class ActivityCompressVideoBindingImpl extends ActivityCompressVideoBinding  {

    /**
     * No included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; the slots run from 1 to 53 because
        // slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player, 1);
        sViewsWithIds.put(R.id.musicBg, 2);
        sViewsWithIds.put(R.id.controller, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.icPlay, 5);
        sViewsWithIds.put(R.id.position, 6);
        sViewsWithIds.put(R.id.seekbar, 7);
        sViewsWithIds.put(R.id.duration, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.tv2, 10);
        sViewsWithIds.put(R.id.dv2, 11);
        sViewsWithIds.put(R.id.editNameLayout, 12);
        sViewsWithIds.put(R.id.iv, 13);
        sViewsWithIds.put(R.id.fileName, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.dv3, 16);
        sViewsWithIds.put(R.id.compressLayout, 17);
        sViewsWithIds.put(R.id.tv3, 18);
        sViewsWithIds.put(R.id.originSize, 19);
        sViewsWithIds.put(R.id.compressSize, 20);
        sViewsWithIds.put(R.id.compressSeekbar, 21);
        sViewsWithIds.put(R.id.minSize, 22);
        sViewsWithIds.put(R.id.mixVideoLayout, 23);
        sViewsWithIds.put(R.id.textView21, 24);
        sViewsWithIds.put(R.id.checkbox, 25);
        sViewsWithIds.put(R.id.textView22, 26);
        sViewsWithIds.put(R.id.rl_recorderProgress, 27);
        sViewsWithIds.put(R.id.recorderDuration, 28);
        sViewsWithIds.put(R.id.recorderProgress, 29);
        sViewsWithIds.put(R.id.duration_one, 30);
        sViewsWithIds.put(R.id.listener, 31);
        sViewsWithIds.put(R.id.guideline3, 32);
        sViewsWithIds.put(R.id.recordBtn, 33);
        sViewsWithIds.put(R.id.finishRecord, 34);
        sViewsWithIds.put(R.id.transformer, 35);
        sViewsWithIds.put(R.id.multiple_transformer, 36);
        sViewsWithIds.put(R.id.number, 37);
        sViewsWithIds.put(R.id.batch_button, 38);
        sViewsWithIds.put(R.id.next, 39);
        sViewsWithIds.put(R.id.success, 40);
        sViewsWithIds.put(R.id.tv1, 41);
        sViewsWithIds.put(R.id.tv_tip, 42);
        sViewsWithIds.put(R.id.output_div, 43);
        sViewsWithIds.put(R.id.output_title, 44);
        sViewsWithIds.put(R.id.rl_output, 45);
        sViewsWithIds.put(R.id.outputPath, 46);
        sViewsWithIds.put(R.id.copyOutputPath, 47);
        sViewsWithIds.put(R.id.div_one, 48);
        sViewsWithIds.put(R.id.back_main, 49);
        sViewsWithIds.put(R.id.ivHome, 50);
        sViewsWithIds.put(R.id.ivWork, 51);
        sViewsWithIds.put(R.id.ivShare, 52);
        sViewsWithIds.put(R.id.loadingLayout, 53);
    }

    public ActivityCompressVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 54 covers the 53 ID slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityCompressVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the matching superclass parameter, in that parameter's
        // order. For example, back gets bindings[4], the slot given to R.id.back above, and parent
        // gets bindings[0], the root. Moving an argument either throws a ClassCastException or
        // wires the wrong view of the same type. The 0 is the local field count.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[38]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.Button) bindings[31]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.jalvelor.formatfactory.widget.VideoPlayerIJK) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.SeekBar) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[35]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[42]
            );
        // Clears the root's plain tag before setRootTag ties this binding to the root view.
        this.parent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this call narrows it to a single bit
                // because nothing finer needs tracking. Any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings on a later frame instead of at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every variable ID.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since no view values are assigned. Afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
