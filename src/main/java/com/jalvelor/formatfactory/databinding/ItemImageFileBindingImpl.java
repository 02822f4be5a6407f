/*
 * Binds one image-file row to an ItemImageFile: name, kind, a local image from its path, a
 * background that depends on whether the item is selected, and the date and duration text. A
 * single long, mDirtyFlags, records what changed. setData, the observable callbacks and
 * invalidateAll each set bits in it and ask for a rebind. executeBindings later takes and clears
 * those bits, then refreshes only the views whose masks match. Date and duration are
 * ObservableFields, so each pass re-registers listeners on them; any later change to one of them
 * re-runs only its own text view.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

/**
 * Concrete binding for the image-file row layout; it owns the dirty-bit bookkeeping and the view
 * updates behind the public fields.
 */
public class ItemImageFileBindingImpl extends ItemImageFileBinding  {

    /**
     * The layout has no included sub-layouts, so nothing extra is mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that are located by id instead of by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // cardView has no data expression, so it is found by its id and placed in slot 6 of the
        // 7-slot array.
        sViewsWithIds.put(R.id.cardView, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemImageFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 7-element array: slot 0 is the
        // root RelativeLayout, slots 1–5 are the tagged views, and slot 6 is cardView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemImageFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, 0 for data.date and 1 for data.duration, matching
        // the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the data-bound views; cardView was found
        // by id and keeps its tag.
        this.imageView8.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 0x8, the "everything" bit, which is part of every
                // mask that executeBindings tests, so the next pass refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over means a change has not yet reached the views; executeBindings
            // zeroes the field at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout declares; any other id returns false so the caller
        // knows it was not applied.
        if (1 == variableId) {
            setData((com.jalvelor.formatfactory.model.ItemImageFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.jalvelor.formatfactory.model.ItemImageFile Data) {
        // The field is written before the dirty bit is set, so the pass triggered here reads the
        // new object.
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 appears in masks 0xc, 0xd and 0xe, so a new data object refreshes every
            // text, the image, the background and both observable registrations.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 1 that setVariable maps to this setter, so listeners on the binding
        // itself hear about the new data.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for date, 1 for duration.
        switch (localFieldId) {
            case 0 :
                return onChangeDataDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataDate(androidx.databinding.ObservableField<java.lang.String> DataDate, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Any other id returns false and
        // sets no bit, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataDuration(androidx.databinding.ObservableField<java.lang.String> DataDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the same lock the setters use. A change that
            // arrives during this pass sets a fresh bit and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDateGet = null;
        java.lang.String dataName = null;
        androidx.databinding.ObservableField<java.lang.String> dataDate = null;
        java.lang.String dataDurationGet = null;
        androidx.databinding.ObservableField<java.lang.String> dataDuration = null;
        java.lang.String dataKind = null;
        boolean dataSelected = false;
        java.lang.String dataPath = null;
        com.jalvelor.formatfactory.model.ItemImageFile data = mData;
        android.graphics.drawable.Drawable dataSelectedViewViewAndroidDrawableDrawableBoundViewViewAndroidDrawableDrawableShapeFileState1ViewViewAndroidDrawableDrawableShapeFileState = null;
        boolean javaLangStringDataDurationGetJavaLangObjectNull = false;
        boolean javaLangStringDataDateGetJavaLangObjectNull = false;

        // 0xf is the union of bits 0–3. If none of them is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xc means data was replaced or everything was invalidated. Only then are the
                // plain getters re-read, since kind, selected, name and path are not observable
                // here.
                if((dirtyFlags & 0xcL) != 0) {

                    // With null data the locals keep their defaults: null strings and selected
                    // false, which leads to the unselected background.
                    if (data != null) {
                        // read data.kind
                        dataKind = data.getKind();
                        // read data.selected
                        dataSelected = data.getSelected();
                        // read data.name
                        dataName = data.getName();
                        // read data.path
                        dataPath = data.getPath();
                    }
                    // Records in the local copy which drawable branch is taken, matching flags 4
                    // and 5 in the map below.
                    if(dataSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }

                    // Example: selected true gives shape_file_state1, selected false gives
                    // shape_file_state. Both are loaded through AppCompatResources with the root
                    // view's context.
                    if(dataSelected) {
                        // read @drawable/shape_file_state1
                        dataSelectedViewViewAndroidDrawableDrawableBoundViewViewAndroidDrawableDrawableShapeFileState1ViewViewAndroidDrawableDrawableShapeFileState = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.shape_file_state1);
                    }
                    else {
                        // read @drawable/shape_file_state
                        dataSelectedViewViewAndroidDrawableDrawableBoundViewViewAndroidDrawableDrawableShapeFileState1ViewViewAndroidDrawableDrawableShapeFileState = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.shape_file_state);
                    }
                }
                // 0xd is date(0x1) | data(0x4) | all(0x8). A date change alone (bits 0x1) skips
                // the 0xc block and refreshes only textView9.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read data.date
                        dataDate = data.date;
                    }
                    // Replaces the listener in slot 0 with one on the current date field; a null
                    // field leaves the slot without a listener.
                    updateRegistration(0, dataDate);

                    // The null check keeps a data object without a date field from throwing; the
                    // text then becomes null.
                    javaLangStringDataDateGetJavaLangObjectNull = (dataDate) != (null);
                    if (javaLangStringDataDateGetJavaLangObjectNull) {
                        // read data.date.get()
                        dataDateGet = dataDate.get();
                    }
                }
                // 0xe is duration(0x2) | data | all and mirrors the date block for slot 1.
                if ((dirtyFlags & 0xeL) != 0) {

                    if (data != null) {
                        // read data.duration
                        dataDuration = data.duration;
                    }
                    updateRegistration(1, dataDuration);

                    javaLangStringDataDurationGetJavaLangObjectNull = (dataDuration) != (null);
                    if (javaLangStringDataDurationGetJavaLangObjectNull) {
                        // read data.duration.get()
                        dataDurationGet = dataDuration.get();
                    }
                }
        }
        // Applies the values read under mask 0xc. The image, background, name and kind change
        // together whenever data is replaced.
        if ((dirtyFlags & 0xcL) != 0) {

            com.jalvelor.formatfactory.binding.ImageViewBinding.loadLocalImage(this.imageView8, dataPath);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, dataSelectedViewViewAndroidDrawableDrawableBoundViewViewAndroidDrawableDrawableShapeFileState1ViewViewAndroidDrawableDrawableShapeFileState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, dataKind);
        }
        // Duration text is written only under its own mask, so a date-only change leaves textView8
        // untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, dataDurationGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, dataDateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.date
        flag 1 (0x2L): data.duration
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): data.selected ? @drawable/shape_file_state1 : @drawable/shape_file_state
        flag 5 (0x20L): data.selected ? @drawable/shape_file_state1 : @drawable/shape_file_state
    flag mapping end*/
}
