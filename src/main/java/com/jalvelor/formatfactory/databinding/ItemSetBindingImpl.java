/*
 * Binds an app.model.OptionModel to a list row with an image, a title text and a version text.
 * Each observable field of the model is watched in its own listener slot. A change there only sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later takes all pending bits at once
 * and refreshes only the views whose inputs changed. setData, invalidateAll and the field
 * callbacks all write the same flag word under the object's lock, so changes made between two
 * passes merge into one pass.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvelor.formatfactory.R;

@SuppressWarnings("unchecked")
public class ItemSetBindingImpl extends ItemSetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by resource id, so imageView7 is put into
        // slot 4 of the view array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView7, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once into a five-entry array, slot 0 the root layout
        // and slots 1 to 4 the child views, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, ids 0 to 3, matching the cases in
        // onFieldChange; the array slots are cast in the order the parent constructor takes its
        // view parameters, not in slot order.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags are only needed while mapBindings locates the views, so each is reset to null
        // once its view is held in a field; setRootTag then links this binding to the root view.
        this.imageView6.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // The first pass is scheduled here, so a new row draws once even if setData is never
        // called; with no data every read falls back to null, 0 or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 0x20, which every mask in executeBindings includes,
                // so the next pass re-reads every field and rewrites every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a field change, setData or invalidateAll, counts as pending until
            // executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and routed to setData; any other id changes nothing and
        // returns false, and a value of the wrong type fails the cast.
        if (1 == variableId) {
            setData((app.model.OptionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable app.model.OptionModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x10 marks the model object itself as replaced and is in every field mask, so
            // all four values are read again from the new object and each listener moves to the
            // new object's field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so case n must
        // cast to the field type registered in slot n; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataSrc((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDataHasVersion((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDataVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitle(androidx.databinding.ObservableField<java.lang.String> DataTitle, int fieldId) {
        // fieldId 0 means the field's whole value changed; only then is bit 0x1 set and true
        // returned, which lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSrc(androidx.databinding.ObservableField<java.lang.Integer> DataSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataHasVersion(androidx.databinding.ObservableField<java.lang.Boolean> DataHasVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataVersion(androidx.databinding.ObservableField<java.lang.String> DataVersion, int fieldId) {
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
        // Reading and zeroing the flags in one locked step means a change arriving while views are
        // written sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> dataTitleField = null;
        java.lang.String dataTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> dataSrcField = null;
        int dataSrc = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> dataHasVersionField = null;
        boolean dataHasVersion = false;
        int dataHasVersionViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> dataVersionField = null;
        java.lang.String dataVersion = null;
        app.model.OptionModel data = mData;

        // 0x3f covers the six input bits (title, src, hasVersion, version, the data object and a
        // full invalidate); with none set nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is the field's own bit plus 0x10 and 0x20. Example: only the title
            // changes, so the flags are 0x1; 0x1 & 0x31 is nonzero while 0x1 & 0x32, 0x34 and 0x38
            // are all zero, so only textView2 is updated.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (data != null) {
                        // read data.title
                        dataTitleField = data.title;
                    }
                    // Registering slot 0 with the current field moves the listener to it; when
                    // data is null the field is null and slot 0 is left with no listener.
                    updateRegistration(0, dataTitleField);
                    if(dataTitleField!=null) {
                        // read data.title.get()
                        dataTitle = dataTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (data != null) {
                        // read data.src
                        dataSrcField = data.src;
                    }
                    // safeUnbox turns a missing field or null value into 0, so setLocalImage gets
                    // a plain 0 instead of a null Integer.
                    updateRegistration(1, dataSrcField);
                    // read data.src.get()
                    dataSrc = androidx.databinding.ViewDataBinding.safeUnbox((dataSrcField != null) ? dataSrcField.get() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (data != null) {
                        // read data.hasVersion
                        dataHasVersionField = data.hasVersion;
                    }
                    // A hasVersion that is false, null or missing unboxes to false and gives
                    // View.GONE, so textView3 takes no space; true gives View.VISIBLE.
                    updateRegistration(2, dataHasVersionField);
                    // read data.hasVersion.get()
                    dataHasVersion = androidx.databinding.ViewDataBinding.safeUnbox((dataHasVersionField != null) ? dataHasVersionField.get() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(dataHasVersion) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read data.hasVersion ? View.VISIBLE : View.GONE
                    dataHasVersionViewVISIBLEViewGONE = ((dataHasVersion) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (data != null) {
                        // read data.version
                        dataVersionField = data.version;
                    }
                    updateRegistration(3, dataVersionField);
                    if(dataVersionField!=null) {
                        // read data.version.get()
                        dataVersion = dataVersionField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            app.binding.ImageBindingAdapter.setLocalImage(this.imageView6, dataSrc);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, dataTitle);
            // The same title string also picks the text color through the app's
            // TextBindingAdapter, so both calls share the 0x31 mask and change together.
            app.binding.TextBindingAdapter.setTextColorByStatus(this.textView2, dataTitle);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, dataVersion);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Visibility sits under the hasVersion mask while the text sits under the version
            // mask, so either can change without touching the other.
            this.textView3.setVisibility(dataHasVersionViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data.src
        flag 2 (0x4L): data.hasVersion
        flag 3 (0x8L): data.version
        flag 4 (0x10L): data
        flag 5 (0x20L): null
        flag 6 (0x40L): data.hasVersion ? View.VISIBLE : View.GONE
        flag 7 (0x80L): data.hasVersion ? View.VISIBLE : View.GONE
    flag mapping end*/
}
