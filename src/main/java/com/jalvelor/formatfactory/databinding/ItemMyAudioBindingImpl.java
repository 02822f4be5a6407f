/*
 * Binds an audio row to an ItemVideoFile: name and kind from plain getters, and size, date and
 * duration from three ObservableFields that each have a listener slot. Each change source sets its
 * own bit in mDirtyFlags, and each text view is refreshed under a mask made of its source bit plus
 * the data and "everything" bits. A change to one observable therefore rewrites only its own text.
 * The more button, the card and the image are located but get no data here.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

public class ItemMyAudioBindingImpl extends ItemMyAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views have no data expressions, so they are found by id into slots 6, 7 and
        // 8 of the 9-slot array.
        sViewsWithIds.put(R.id.more, 6);
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.imageView8, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemMyAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMyAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 size, 1 date, 2 duration, the same ids used in updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root and the date text view have no public field, so the subclass keeps its own
        // references to them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the "everything" bit and appears in every mask in executeBindings.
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
        // Only id 1 is accepted, and the value is cast to ItemVideoFile; any other id returns
        // false.
        if (1 == variableId) {
            setData((com.jalvelor.formatfactory.model.ItemVideoFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.jalvelor.formatfactory.model.ItemVideoFile Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 is in masks 0x18, 0x19, 0x1a and 0x1c, so a new item rewrites all five texts
            // and moves all three registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by listener slot to the handler that sets that observable's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeDataSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataSize(androidx.databinding.ObservableField<java.lang.String> DataSize, int fieldId) {
        // fieldId 0 means the whole value changed. Any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDate(androidx.databinding.ObservableField<java.lang.String> DataDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDuration(androidx.databinding.ObservableField<java.lang.String> DataDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the same lock the setters use, so changes that
            // arrive during the pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSizeGet = null;
        boolean javaLangStringDataDateGetJavaLangObjectNull = false;
        java.lang.String dataDateGet = null;
        java.lang.String dataDurationGet = null;
        java.lang.String dataKind = null;
        androidx.databinding.ObservableField<java.lang.String> dataSize = null;
        androidx.databinding.ObservableField<java.lang.String> dataDate = null;
        com.jalvelor.formatfactory.model.ItemVideoFile data = mData;
        java.lang.String dataName = null;
        androidx.databinding.ObservableField<java.lang.String> dataDuration = null;
        boolean javaLangStringDataDurationGetJavaLangObjectNull = false;
        boolean javaLangStringDataSizeGetJavaLangObjectNull = false;

        // 0x1f covers bits 0–4; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Mask 0x19 is size(0x1) | data(0x8) | all(0x10). The listener in slot 0 moves to
                // the current size field, and a null field leaves the text null.
                if ((dirtyFlags & 0x19L) != 0) {

                    if (data != null) {
                        // read data.size
                        dataSize = data.size;
                    }
                    updateRegistration(0, dataSize);

                    javaLangStringDataSizeGetJavaLangObjectNull = (dataSize) != (null);
                    if (javaLangStringDataSizeGetJavaLangObjectNull) {
                        // read data.size.get()
                        dataSizeGet = dataSize.get();
                    }
                }
                // Name and kind are not observable, so only a new item or a full invalidation
                // (0x18) re-reads them.
                if ((dirtyFlags & 0x18L) != 0) {

                    if (data != null) {
                        // read data.kind
                        dataKind = data.getKind();
                        // read data.name
                        dataName = data.getName();
                    }
                }
                // 0x1a adds the date bit 0x2. Example: a date-only change gives dirty 0x2; only
                // this block and mboundView5 run.
                if ((dirtyFlags & 0x1aL) != 0) {

                    if (data != null) {
                        // read data.date
                        dataDate = data.date;
                    }
                    updateRegistration(1, dataDate);

                    javaLangStringDataDateGetJavaLangObjectNull = (dataDate) != (null);
                    if (javaLangStringDataDateGetJavaLangObjectNull) {
                        // read data.date.get()
                        dataDateGet = dataDate.get();
                    }
                }
                // 0x1c adds the duration bit 0x4 and re-registers slot 2 in the same way.
                if ((dirtyFlags & 0x1cL) != 0) {

                    if (data != null) {
                        // read data.duration
                        dataDuration = data.duration;
                    }
                    updateRegistration(2, dataDuration);

                    javaLangStringDataDurationGetJavaLangObjectNull = (dataDuration) != (null);
                    if (javaLangStringDataDurationGetJavaLangObjectNull) {
                        // read data.duration.get()
                        dataDurationGet = dataDuration.get();
                    }
                }
        }
        // The date goes to mboundView5, the view held privately by this subclass, not to a public
        // field.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataDateGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, dataKind);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, dataDurationGet);
        }
        // The size text goes to textView9 under the same mask that was used to read it.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, dataSizeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.size
        flag 1 (0x2L): data.date
        flag 2 (0x4L): data.duration
        flag 3 (0x8L): data
        flag 4 (0x10L): null
    flag mapping end*/
}
