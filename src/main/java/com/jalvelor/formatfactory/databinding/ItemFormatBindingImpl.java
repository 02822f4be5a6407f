/*
 * Binds a BadgeItem whose title, num, src and message are ObservableFields to the item layout's
 * views. Each of the four fields has its own dirty bit and listener slot, so a change to one field
 * refreshes only the view that depends on it, while setData or invalidateAll refresh everything.
 * executeBindings takes a snapshot of the dirty bits, rereads only the affected fields, moves the
 * listeners to the fields it read, and then writes text, visibility or image. Field changes arrive
 * through onFieldChange, which maps a listener slot back to its dirty bit.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.ItemModels.BadgeItem;
import app.binding.ImageBindingAdapter;

public class ItemFormatBindingImpl extends ItemFormatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemFormatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the image, 2 the count TextView that has no public field, 3
        // the title and 4 the message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFormatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match listener slots 0 to 3, which updateRegistration uses for title,
        // num, src and message.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.message.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 requests a full refresh; every mask in executeBindings includes it, so all
                // views are rewritten.
                mDirtyFlags = 0x20L;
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
        // Only id 1, the data variable, is accepted; other ids return false.
        if (1 == variableId) {
            setData((BadgeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable BadgeItem Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x10 marks the whole item as replaced; it is in every mask, so all four fields are
            // reread and their listeners move to the new item's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number tells which field fired; the casts hold because each slot is registered
        // only with the field type that executeBindings reads for it.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDataSrc((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDataMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> DataTitle, int fieldId) {
        // fieldId 0 means the field's whole value changed, and returning true lets the library
        // schedule a rebind for the bit just set; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataNum(androidx.databinding.ObservableField<java.lang.Integer> DataNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSrc(androidx.databinding.ObservableField<java.lang.Integer> DataSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMessage(androidx.databinding.ObservableField<java.lang.String> DataMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
        java.lang.String dataMessageGet = null;
        int dataNumGet = 0;
        java.lang.String dataNumText = null;
        androidx.databinding.ObservableField<java.lang.Integer> dataNum = null;
        app.model.ItemModels.BadgeItem data = mData;
        boolean dataNumIsZero = false;
        androidx.databinding.ObservableField<java.lang.String> dataMessage = null;
        int dataNumVisibility = 0;
        java.lang.String dataTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> dataSrc = null;
        int dataSrcGet = 0;

        // 0x3f covers all six input bits; the bits 0x40 and 0x80 are never set before this point.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the title bit 0x1 plus the item bit 0x10 plus the full refresh 0x20; the
            // other masks follow the same pattern with 0x2, 0x4 and 0x8.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.title;
                    }
                    // Moves the slot 0 listener to the current title field, or drops it when the
                    // item or field is null, so a replaced item's old field no longer triggers
                    // rebinds.
                    updateRegistration(0, dataTitle);


                    if (dataTitle != null) {
                        // read data.title.get()
                        dataTitleGet = dataTitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (data != null) {
                        // read data.num
                        dataNum = data.num;
                    }
                    updateRegistration(1, dataNum);


                    // read data.num.get()
                    dataNumGet = androidx.databinding.ViewDataBinding.safeUnbox(dataNum != null ? dataNum.get() : null);


                    // read data.num.get() == 0
                    dataNumIsZero = (dataNumGet) == (0);
                    // read String.valueOf(data.num.get())
                    dataNumText = java.lang.String.valueOf(dataNumGet);
                // These bits change only the local copy and are not checked again.
                if((dirtyFlags & 0x32L) != 0) {
                    if(dataNumIsZero) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read data.num.get() == 0 ? View.GONE : View.VISIBLE
                    dataNumVisibility = ((dataNumIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (data != null) {
                        // read data.src
                        dataSrc = data.src;
                    }
                    updateRegistration(2, dataSrc);


                    // read data.src.get()
                    dataSrcGet = androidx.databinding.ViewDataBinding.safeUnbox(dataSrc != null ? dataSrc.get() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (data != null) {
                        // read data.message
                        dataMessage = data.message;
                    }
                    updateRegistration(3, dataMessage);


                    // A null message field leaves the text null.
                    if (dataMessage != null) {
                        // read data.message.get()
                        dataMessageGet = dataMessage.get();
                    }
            }
        }
        // Each view is written only when its own mask matches, so a change to the message alone
        // (0x8) touches only the message view.
        if ((dirtyFlags & 0x34L) != 0) {

            ImageBindingAdapter.setLocalImage(this.image, dataSrcGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataNumText);
            this.mboundView2.setVisibility(dataNumVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, dataMessageGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data.num
        flag 2 (0x4L): data.src
        flag 3 (0x8L): data.message
        flag 4 (0x10L): data
        flag 5 (0x20L): null
        flag 6 (0x40L): data.num.get() == 0 ? View.GONE : View.VISIBLE
        flag 7 (0x80L): data.num.get() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
