/*
 * Binds an ItemAudioFile to a RelativeLayout row: the name, kind, duration and date
 * ObservableFields go to textView6, textView7, textView8 and textView9, and the item's selected
 * flag picks the row background. Each observable field owns one dirty bit (0x1 kind, 0x2 date, 0x4
 * name, 0x8 duration); setData adds 0x10 and invalidateAll sets 0x20. onFieldChange marks a
 * field's bit when it fires, requestRebind schedules executeBindings, and executeBindings rereads
 * and rebinds only the parts whose mask meets the snapshot of bits. The registration slots 0 to 3
 * used in executeBindings are the same numbers onFieldChange switches on.
 */
package com.jalvelor.formatfactory.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.BR;
import com.jalvelor.formatfactory.R;

public class ItemAudioFileBindingImpl extends ItemAudioFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only cardView (index 5) and imageView8 (index 6) are found by id; indices 1 to 4, the
        // four text views, are not in this map and come from their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.imageView8, 6);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemAudioFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering indices 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemAudioFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots, one per ObservableField on the item.
        super(bindingComponent, root, 4
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Lookup tags on the root and the four text views are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        // Marks all bits dirty so the first pass fills every text view and the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside every mask in executeBindings (0x31, 0x32, 0x30, 0x34, 0x38), so a
            // full invalidation refreshes every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.data is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.jalvelor.formatfactory.model.ItemAudioFile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.jalvelor.formatfactory.model.ItemAudioFile Data) {
        this.mData = Data;
        synchronized(this) {
            // Like 0x20, the data bit 0x10 is in every mask, so binding a new item rereads all
            // four fields and the selected flag.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case numbers match the updateRegistration slots in executeBindings: 0 kind, 1
                // date, 2 name, 3 duration.
                return onChangeDataKind((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataKind(androidx.databinding.ObservableField<java.lang.String> DataKind, int fieldId) {
        // Example: calling set on the item's name field reports BR._all and marks 0x4; the next
        // pass then runs only the 0x34 blocks and updates textView6 alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDate(androidx.databinding.ObservableField<java.lang.String> DataDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataName(androidx.databinding.ObservableField<java.lang.String> DataName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDuration(androidx.databinding.ObservableField<java.lang.String> DataDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps a field change that lands during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvelor.formatfactory.model.ItemAudioFile data = mData;
        java.lang.String dataDateGet = null;
        java.lang.String dataNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataDate = null;
        androidx.databinding.ObservableField<java.lang.String> dataName = null;
        androidx.databinding.ObservableField<java.lang.String> dataDuration = null;
        java.lang.String dataDurationGet = null;
        java.lang.String dataKindGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataKind = null;
        Drawable dataGetSelected0MipmapShapeFileState1MipmapShapeFileState = null;
        boolean dataGetSelected = false;

        // 0x3f is the union of all six tracked bits; when none is set, nothing is read or bound.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the kind bit plus the data and full-invalidation bits.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (data != null) {
                        // read data.kind
                        dataKind = data.kind;
                    }
                    // Registering slot 0 with the current kind field, or with null, drops the
                    // observer on the previous item's field so it no longer triggers this row.
                    updateRegistration(0, dataKind);


                    if (dataKind != null) {
                        // read data.kind.get()
                        dataKindGet = dataKind.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (data != null) {
                        // read data.date
                        dataDate = data.date;
                    }
                    updateRegistration(1, dataDate);


                    if (dataDate != null) {
                        // read data.date.get()
                        dataDateGet = dataDate.get();
                    }
            }
            // selected is read through getSelected() and has no observable slot, so mask 0x30
            // carries no field bit: the background only changes when setData or invalidateAll
            // runs, not when selected alone changes.
            if ((dirtyFlags & 0x30L) != 0) {

                if (data != null) {
                    // read data.selected
                    dataGetSelected = data.getSelected();
                }
            if((dirtyFlags & 0x30L) != 0) {
                if(dataGetSelected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read data.selected ? @drawable/shape_file_state1 : @drawable/shape_file_state
                dataGetSelected0MipmapShapeFileState1MipmapShapeFileState = ((dataGetSelected) ? (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.shape_file_state1)) : (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.shape_file_state)));
            }
            // 0x34 is the name bit plus the data and full-invalidation bits; registration slot 2
            // below follows the same pattern as the kind block.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (data != null) {
                        // read data.name
                        dataName = data.name;
                    }
                    updateRegistration(2, dataName);


                    if (dataName != null) {
                        // read data.name.get()
                        dataNameGet = dataName.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (data != null) {
                        // read data.duration
                        dataDuration = data.duration;
                    }
                    updateRegistration(3, dataDuration);


                    if (dataDuration != null) {
                        // read data.duration.get()
                        dataDurationGet = dataDuration.get();
                    }
            }
        }
        // With a null item dataGetSelected stays false, so the row gets shape_file_state; a
        // selected item gets shape_file_state1.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, dataGetSelected0MipmapShapeFileState1MipmapShapeFileState);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null item or null field leaves the string null, and that null is passed to
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, dataNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, dataKindGet);
        }
        // 0x38 pairs the duration bit with the data and full-invalidation bits, so textView8 is
        // set only when duration, the item or everything changed.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, dataDurationGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, dataDateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.kind
        flag 1 (0x2L): data.date
        flag 2 (0x4L): data.name
        flag 3 (0x8L): data.duration
        flag 4 (0x10L): data
        flag 5 (0x20L): null
        flag 6 (0x40L): data.selected ? @drawable/shape_file_state1 : @drawable/shape_file_state
        flag 7 (0x80L): data.selected ? @drawable/shape_file_state1 : @drawable/shape_file_state
    flag mapping end*/
}
