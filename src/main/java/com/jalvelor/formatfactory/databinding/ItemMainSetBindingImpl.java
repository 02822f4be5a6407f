/*
 * Keeps a list row's icon, title, subtitle, time text and tip marker in step with an
 * ItemModels.ItemState in data. Seven ObservableFields of the model (title, hasMessage, time,
 * message, hasTip, hasTime, src) each get a registration slot and a dirty bit; setData sets bit 7
 * and invalidateAll sets bit 8. onFieldChange sets the matching bit, and executeBindings takes and
 * clears the mask under the lock, re-reads only fields whose mask test passes, then writes text,
 * visibility and the image through ImageBindingAdapter.setLocalImage. Each field's mask is its own
 * bit plus 0x180, so a new model or a full invalidation refreshes every view.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

import app.binding.ImageBindingAdapter;
import app.model.ItemModels;

public class ItemMainSetBindingImpl extends ItemMainSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView5 gets slot 6 by its id; no expression reads or writes it in executeBindings.
        sViewsWithIds.put(R.id.imageView5, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMainSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 the root ConstraintLayout, 1 imageView4, 2 the tip view, 3 title, 4
        // textView4, 5 subTitle, 6 imageView5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMainSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the local field count, one slot for each observable field handled in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.subTitle.setTag(null);
        this.textView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 (0x100) is in every field mask in executeBindings (0x181 through 0x1c0),
                // so this one bit refreshes all views; overwriting earlier bits loses nothing
                // because this bit covers them.
                mDirtyFlags = 0x100L;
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
        // 1 is the id of the "data" variable
        if (1 == variableId) {
            setData((ItemModels.ItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ItemModels.ItemState Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 7 (0x80) is also in every field mask, so replacing the model re-reads all seven
            // fields and moves every listener to the new model's fields.
            mDirtyFlags |= 0x80L;
        }
        // Property id 1 is the same data id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the first argument of updateRegistration in executeBindings; each cast
        // relies on that slot having been registered with the field of that type.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataHasMessage((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDataTime((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDataMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataHasTip((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDataHasTime((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeDataSrc((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only for fieldId 0, the id ObservableField reports for a whole-value change; any
     * other id returns false so no rebind follows.
     */
    private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> DataTitle, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) reaches subTitle's visibility through mask 0x182.
     */
    private boolean onChangeDataHasMessage(androidx.databinding.ObservableField<java.lang.Boolean> DataHasMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) reaches textView4's text through mask 0x184.
     */
    private boolean onChangeDataTime(androidx.databinding.ObservableField<java.lang.Integer> DataTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) reaches subTitle's text through mask 0x188.
     */
    private boolean onChangeDataMessage(androidx.databinding.ObservableField<java.lang.String> DataMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) reaches the tip view's visibility through mask 0x190.
     */
    private boolean onChangeDataHasTip(androidx.databinding.ObservableField<java.lang.Boolean> DataHasTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) reaches textView4's visibility through mask 0x1a0.
     */
    private boolean onChangeDataHasTime(androidx.databinding.ObservableField<java.lang.Boolean> DataHasTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) reaches imageView4's image through mask 0x1c0.
     */
    private boolean onChangeDataSrc(androidx.databinding.ObservableField<java.lang.Integer> DataSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // Taking and zeroing the mask under the lock keeps a change flagged during this pass
            // set for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String dataMessageGet = null;
        java.lang.Boolean dataHasMessageGet = null;
        java.lang.Integer dataTimeGet = null;
        // Locals start at null, 0 or false; a skipped read branch leaves its default, and the
        // matching write below uses the same mask, so it is skipped too.
        int dataHasMessageViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean dataHasTimeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> dataSrc = null;
        ItemModels.ItemState data = mData;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataHasMessageGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataHasTimeGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxDataTimeGet = 0;
        java.lang.String stringValueOfDataTime = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataSrcGet = 0;
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataHasMessage = null;
        androidx.databinding.ObservableField<java.lang.Integer> dataTime = null;
        java.lang.Integer dataSrcGet = null;
        int dataHasTipViewVISIBLEViewGONE = 0;
        java.lang.Boolean dataHasTipGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataHasTipGet = false;
        int dataHasTimeViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> dataMessage = null;
        java.lang.String dataTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataHasTip = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dataHasTime = null;

        // 0x1ff covers bits 0 to 8, every bit that can be set from outside; bits 9 to 14 are only
        // set on the local copy inside this method.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // Example: a title change alone gives 0x1; 0x1 & 0x181 is non-zero, so title is
                // re-read, while 0x1 & 0x182 is 0, so hasMessage is left alone.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (data != null) {
                            // read data.title
                            dataTitle = data.title;
                        }
                        // Registering null when data or title is missing drops the listener on the
                        // previous model's field.
                        updateRegistration(0, dataTitle);
                        if (dataTitle != null) {
                            // read data.title.get()
                            dataTitleGet = dataTitle.get();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        if (data != null) {
                            // read data.hasMessage
                            dataHasMessage = data.hasMessage;
                        }
                        updateRegistration(1, dataHasMessage);
                        // A null model, field or value leaves dataHasMessageGet null, and
                        // safeUnbox turns that into false, so subTitle becomes INVISIBLE instead
                        // of an unboxing error.
                        if (dataHasMessage != null) {
                            // read data.hasMessage.get()
                            dataHasMessageGet = dataHasMessage.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(data.hasMessage.get())
                        androidxDatabindingViewDataBindingSafeUnboxDataHasMessageGet = androidx.databinding.ViewDataBinding.safeUnbox(dataHasMessageGet);
                    // Records on the local copy which visibility was chosen, bit 14 for VISIBLE
                    // and bit 13 for INVISIBLE; mDirtyFlags is not changed.
                    if((dirtyFlags & 0x182L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxDataHasMessageGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(data.hasMessage.get()) ? View.VISIBLE : View.INVISIBLE
                        dataHasMessageViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxDataHasMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // safeUnbox turns a missing time into 0, so textView4 then shows "0"; a time
                // holding 42 shows "42".
                if ((dirtyFlags & 0x184L) != 0) {
                        if (data != null) {
                            // read data.time
                            dataTime = data.time;
                        }
                        updateRegistration(2, dataTime);
                        if (dataTime != null) {
                            // read data.time.get()
                            dataTimeGet = dataTime.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(data.time.get())
                        androidxDatabindingViewDataBindingSafeUnboxDataTimeGet = androidx.databinding.ViewDataBinding.safeUnbox(dataTimeGet);
                        // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(data.time.get()))
                        stringValueOfDataTime = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxDataTimeGet);
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        if (data != null) {
                            // read data.message
                            dataMessage = data.message;
                        }
                        // A null message is allowed; subTitle then gets null text.
                        updateRegistration(3, dataMessage);
                        if (dataMessage != null) {
                            // read data.message.get()
                            dataMessageGet = dataMessage.get();
                        }
                }
                // A false or missing hasTip gives GONE, so the tip view takes no space, unlike
                // subTitle and textView4, which become INVISIBLE and keep theirs.
                if ((dirtyFlags & 0x190L) != 0) {
                        if (data != null) {
                            // read data.hasTip
                            dataHasTip = data.hasTip;
                        }
                        updateRegistration(4, dataHasTip);
                        if (dataHasTip != null) {
                            // read data.hasTip.get()
                            dataHasTipGet = dataHasTip.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(data.hasTip.get())
                        androidxDatabindingViewDataBindingSafeUnboxDataHasTipGet = androidx.databinding.ViewDataBinding.safeUnbox(dataHasTipGet);
                    // Bit 12 marks VISIBLE and bit 11 marks GONE, again only on the local copy.
                    if((dirtyFlags & 0x190L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxDataHasTipGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(data.hasTip.get()) ? View.VISIBLE : View.GONE
                        dataHasTipViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDataHasTipGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (data != null) {
                            // read data.hasTime
                            dataHasTime = data.hasTime;
                        }
                        // A false or missing hasTime makes textView4 INVISIBLE, keeping its space
                        // in the layout.
                        updateRegistration(5, dataHasTime);
                        if (dataHasTime != null) {
                            // read data.hasTime.get()
                            dataHasTimeGet = dataHasTime.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(data.hasTime.get())
                        androidxDatabindingViewDataBindingSafeUnboxDataHasTimeGet = androidx.databinding.ViewDataBinding.safeUnbox(dataHasTimeGet);
                    // Bit 10 marks VISIBLE and bit 9 marks INVISIBLE, on the local copy only.
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxDataHasTimeGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(data.hasTime.get()) ? View.VISIBLE : View.INVISIBLE
                        dataHasTimeViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxDataHasTimeGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (data != null) {
                            // read data.src
                            dataSrc = data.src;
                        }
                        updateRegistration(6, dataSrc);
                        if (dataSrc != null) {
                            // read data.src.get()
                            dataSrcGet = dataSrc.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(data.src.get())
                        androidxDatabindingViewDataBindingSafeUnboxDataSrcGet = androidx.databinding.ViewDataBinding.safeUnbox(dataSrcGet);
                }
        }
        // All reads finish before any view is written, and each write uses the same mask as its
        // read, so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x1c0L) != 0) {

            ImageBindingAdapter.setLocalImage(this.imageView4, androidxDatabindingViewDataBindingSafeUnboxDataSrcGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The tip view is held only by this subclass; its visibility is the only property
            // bound on it.
            this.mboundView2.setVisibility(dataHasTipViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, dataMessageGet);
        }
        // subTitle's text and visibility use different masks, so a message change alone leaves its
        // visibility as it was.
        if ((dirtyFlags & 0x182L) != 0) {

            this.subTitle.setVisibility(dataHasMessageViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, stringValueOfDataTime);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.textView4.setVisibility(dataHasTimeViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitleGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data.hasMessage
        flag 2 (0x4L): data.time
        flag 3 (0x8L): data.message
        flag 4 (0x10L): data.hasTip
        flag 5 (0x20L): data.hasTime
        flag 6 (0x40L): data.src
        flag 7 (0x80L): data
        flag 8 (0x100L): null
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(data.hasTime.get()) ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(data.hasTime.get()) ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(data.hasTip.get()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(data.hasTip.get()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(data.hasMessage.get()) ? View.VISIBLE : View.INVISIBLE
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(data.hasMessage.get()) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
