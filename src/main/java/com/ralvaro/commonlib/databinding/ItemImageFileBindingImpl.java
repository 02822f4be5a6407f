/*
 * Binds one ItemImageFile to a card row. The name, thumbnail path, duration and date go into four
 * text views, and the MIME type picks the picture in an image view. A change arrives in one of
 * three ways: setData for a new item, listeners on the item's date and duration ObservableFields,
 * or invalidateAll. Each of these only ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views they cover, so a
 * date change leaves the name and image untouched.
 */
package com.ralvaro.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvaro.commonlib.R;
import com.ralvaro.commonlib.model.ItemImageFile;

import app.common.TypeConstants;
import app.binding.ImageBindingAdapter;

public class ItemImageFileBindingImpl extends ItemImageFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // imageSelect and cardView have ids but no binding expression, so they take slots 6 and 7
        // of the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageSelect, 6);
        sViewsWithIds.put(R.id.cardView, 7);
    }

    /**
     * Bit 0x1 means the date field changed, 0x2 the duration field changed, 0x4 a new item from
     * setData, and 0x8 a full refresh. It starts with every bit set, and the constructor narrows
     * it to 0x8 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemImageFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array with one slot per view this binding touches, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemImageFileBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // A local field count of 2 reserves listener slot 0 for date and slot 1 for duration. The
        // casts follow the parameter order of the base class constructor.
        super(bindingComponent, root, 2, (CardView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[5], (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // Clears the tags that mapBindings used to locate these views, now that the views are
        // captured.
        imageView8.setTag(null);
        listContent.setTag(null);
        textView6.setTag(null);
        textView7.setTag(null);
        textView8.setTag(null);
        textView9.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views show the item as soon as one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 alone satisfies every mask in executeBindings, so every
            // bound view refreshes.
            mDirtyFlags = 0x8;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the registration made by updateRegistration(0, ...) in
                // executeBindings, and the cast relies on that pairing.
                return onChangeDataDate((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeDataDuration((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataDate(ObservableField<String> DataDate, int fieldId) {
        // Only an event reported under TypeConstants.TYPE_FIRST marks the date dirty. Returning
        // true tells the base class to rebind; false ignores the event.
        if (fieldId == TypeConstants.TYPE_FIRST) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataDuration(ObservableField<String> DataDuration, int fieldId) {
        if (fieldId == TypeConstants.TYPE_FIRST) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable ItemImageFile Data) {
        // The field is written before the dirty bit is set, so the pass that sees 0x4 reads the
        // new item.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_SECOND);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the variable id TypeConstants.TYPE_SECOND is handled. Any other id returns false
        // and leaves mData unchanged.
        if (TypeConstants.TYPE_SECOND == variableId) {
            setData((ItemImageFile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit set by a change during
            // this pass stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataDate = null;
        String dataThumbnailPath = null;
        String dataDuration = null;
        String dataMimeType = null;
        ObservableField<String> dataDuration1 = null;
        ItemImageFile data = mData;
        String dataName = null;
        ObservableField<String> dataDate1 = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xc holds the new-item and full-refresh bits. A date or duration change alone
                // skips these plain getters.
                if ((dirtyFlags & 0xcL) != 0 && data != null) {
                    // read data.thumbnailPath
                    dataThumbnailPath = data.getThumbnailPath();
                    // read data.name
                    dataName = data.getName();
                    // read data.mimeType
                    dataMimeType = data.getMimeType();
                }

                // 0xd adds the date bit. For example, a date change gives flags 0x1, and 0x1 & 0xd
                // = 1, so only the date is re-read and only textView9 is set below.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (data != null) {
                            // read data.date
                            dataDate1 = data.date;
                        }
                        // Moves listener slot 0 onto the current item's date field so that field
                        // is the one watched. With no item, it is given null.
                        updateRegistration(0, dataDate1);

                        if (dataDate1 != null) {
                            // read data.date.get()
                            dataDate = dataDate1.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (data != null) {
                            // read data.duration
                            dataDuration1 = data.duration;
                        }
                        // Same as slot 0, but for the duration field.
                        updateRegistration(1, dataDuration1);

                        if (dataDuration1 != null) {
                            // read data.duration.get()
                            dataDuration = dataDuration1.get();
                        }
                }
        }
        // With a null item these strings stay null, so the views are given null rather than
        // keeping the previous item's text.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageBindingAdapter.loadImage(this.imageView8, dataMimeType);
            TextViewBindingAdapter.setText(this.textView6, dataName);
            TextViewBindingAdapter.setText(this.textView7, dataThumbnailPath);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.textView8, dataDuration);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.textView9, dataDate);
        }
    }
}
