/*
 * Concrete binding that turns an OperationViewModel's text list into RecyclerView content. Changes
 * arrive three ways, each setting a bit in mDirtyFlags under the instance lock: setData marks 0x2,
 * a change in data.textLiveData reaches onFieldChange and marks 0x1, and invalidateAll marks 0x4.
 * Each path calls requestRebind, and executeBindings later takes a snapshot of the bits, clears
 * them, reads data.textLiveData's value and hands the list to RecyclerBinding.setRecyclerInfo.
 * Slot 0 registered in executeBindings is the same slot onFieldChange handles.
 */
package com.jalvelor.formatfactory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.BR;
import com.jalvelor.formatfactory.R;

public class DialogOperationBindingImpl extends DialogOperationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only name (index 2) and close (index 3) are looked up by id; index 1, the recycler, is
        // not in this map, so mapBindings fills it from the view's binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.close, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogOperationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, covering indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogOperationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot: slot 0 watches data.textLiveData.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags used to locate views during mapping are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the initial list, even if
        // setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask in executeBindings, so a full invalidation always
            // reruns the whole read-and-bind path.
            mDirtyFlags = 0x4L;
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
        // Returns false for any id other than BR.data, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.jalvelor.formatfactory.viewmodel.OperationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.jalvelor.formatfactory.viewmodel.OperationViewModel Data) {
        // The field is stored outside the lock; only the dirty-bit update is synchronized.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData passed to updateLiveDataRegistration(0, ...) below; any
                // other slot is unknown and reports no change.
                return onChangeDataTextLiveData((androidx.lifecycle.MutableLiveData<java.util.List<com.jalvelor.formatfactory.model.SingleText>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTextLiveData(androidx.lifecycle.MutableLiveData<java.util.List<com.jalvelor.formatfactory.model.SingleText>> DataTextLiveData, int fieldId) {
        // Only the whole-object change id BR._all marks the list dirty; returning true tells the
        // base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared together under the lock, so a change arriving during binding
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvelor.formatfactory.viewmodel.OperationViewModel data = mData;
        java.util.List<com.jalvelor.formatfactory.model.SingleText> dataTextLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.jalvelor.formatfactory.model.SingleText>> dataTextLiveData = null;

        // 0x7 covers all three bits, so any kind of change rereads the whole data.textLiveData
        // chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.textLiveData
                    dataTextLiveData = data.textLiveData;
                }
                // Runs even when dataTextLiveData is null, so a null model or LiveData releases
                // the observer left on a previous model's LiveData.
                updateLiveDataRegistration(0, dataTextLiveData);


                if (dataTextLiveData != null) {
                    // read data.textLiveData.getValue()
                    dataTextLiveDataGetValue = dataTextLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list reaches setRecyclerInfo as null when the model, its LiveData or the
            // LiveData's current value is null.
            com.jalvelor.formatfactory.binding.RecyclerBinding.setRecyclerInfo(this.recycler, dataTextLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.textLiveData
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
