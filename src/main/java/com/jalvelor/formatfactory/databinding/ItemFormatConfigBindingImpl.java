/*
 * Keeps a list row's title and message text in step with a StringPairModel held in data. setData
 * stores the model and sets a dirty bit, and onFieldChange sets a bit when the model's title or
 * msg ObservableField reports a change. requestRebind then leads to executeBindings, which takes
 * and clears the bit mask under the object lock, re-reads only the affected fields and writes
 * their text. The constructor must map and untag every view before invalidateAll marks the whole
 * row dirty for the first pass.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

import app.model.StringPairModel;

public class ItemFormatConfigBindingImpl extends ItemFormatConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the image view's id to slot 3 of the bindings array; slots 0 to 2 are filled from
        // the layout's binding tags.
        sViewsWithIds.put(R.id.iv, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemFormatConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a four-slot array: slot 0 is the root layout,
        // 1 the message text, 2 the title text and 3 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFormatConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable field slots, matching the registration ids used in
        // executeBindings: 0 for title and 1 for msg.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        // Runs after the tags are cleared and before invalidateAll, so the root view points back
        // to this binding by the time the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 3 (0x8) outright instead of OR-ing it in, because the masks 0xd and
                // 0xe in executeBindings both contain 0x8, so this one bit refreshes both text
                // views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means some change has not yet reached the views; executeBindings
            // sets it back to 0.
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
            setData((StringPairModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable StringPairModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 2 (0x4) is in both masks 0xd and 0xe, so a new model, or null, re-reads title
            // and msg and moves the listeners to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (fieldId 0, which ObservableField.set reports) sets flag 0;
     * returning true tells the caller a rebind is needed.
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
     * Same rule as the title handler, but sets flag 1 so only the msg branch runs.
     */
    private boolean onChangeDataMsg(androidx.databinding.ObservableField<java.lang.String> DataMsg, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a change flagged while views are
            // being written stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataMsg = null;
        StringPairModel data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataTitle = null;
        java.lang.String dataMsgGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1, 0x4 and 0x8 together: title is re-read when its field changed, the
                // model changed or everything was invalidated. Example: after only setData the
                // mask is 0x4, and 0x4 & 0xd is 0x4, so this branch runs.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (data != null) {
                            // read data.title
                            dataTitle = data.title;
                        }
                        // Called even with null, so a listener on a previous model's title is
                        // dropped when the model is cleared or replaced.
                        updateRegistration(0, dataTitle);
                        if (dataTitle != null) {
                            // read data.title.get()
                            dataTitleGet = dataTitle.get();
                        }
                }
                // 0xe is 0x2, 0x4 and 0x8: a title-only change (0x1) gives 0x1 & 0xe = 0 and skips
                // this branch.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (data != null) {
                            // read data.msg
                            dataMsg = data.msg;
                        }
                        updateRegistration(1, dataMsg);
                        if (dataMsg != null) {
                            // read data.msg.get()
                            dataMsgGet = dataMsg.get();
                        }
                }
        }
        // The write uses the same mask as the read; when data, msg or its value is null,
        // dataMsgGet stays null and the view gets null text.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataMsgGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitleGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data.msg
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
