/*
 * Binds an ItemVideoFile to a list row of five text views and records which parts are stale in
 * mDirtyFlags: 0x1 when the observed date field changes, 0x2 when setData swaps the model, and 0x4
 * for a full invalidation. setData, onFieldChange and invalidateAll only set bits and request a
 * rebind. executeBindings later takes and clears the bits under the lock, then writes only the
 * views those bits cover. The date's ObservableField is registered again as local field 0 on each
 * pass, so its changes come back through onFieldChange.
 */
package com.ralvaro.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvaro.commonlib.R;
import com.ralvaro.commonlib.model.ItemVideoFile;
import com.ralvaro.commonlib.widget.RadiuImageView;

import app.common.TypeConstants;

public class ItemMyVideoBindingImpl extends ItemMyVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with an id but no binding expression, placed at slots 6 and 7 of the bindings
        // array that mapBindings fills by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more, 6);
        sViewsWithIds.put(R.id.imageView8, 7);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView5;

    public ItemMyVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of view slots: the root at 0, the text views at 1 to 5, and the two
        // id-only views at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemMyVideoBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 1 is the count of observed fields, which is only the date at local id 0. Slots 1 to
        // 4 become textView6 to textView9 of the base class.
        super(bindingComponent, root, 1, (RadiuImageView) bindings[7], (ImageView) bindings[6], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tags by which mapBindings located the bound views.
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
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
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone is enough: both masks in executeBindings
            // include it, so every view is rewritten.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataDate((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataDate(ObservableField<String> DataDate, int fieldId) {
        // Only the TYPE_FIRST notification marks the date stale. Any other id returns false and
        // asks for no rebind.
        if (fieldId == TypeConstants.TYPE_FIRST) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable ItemVideoFile Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_SECOND);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only TYPE_SECOND and returns false for any other id, so the caller learns this
        // layout has no such variable.
        if (TypeConstants.TYPE_SECOND == variableId) {
            setData((ItemVideoFile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change that arrives during the pass sets fresh bits
            // for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        String dataArtist = null;
        String dataDuration = null;
        ObservableField<String> data_date = null;
        ItemVideoFile data = mData;
        String dataName = null;
        String dataPath = null;
        String data_date_get = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // For a date-only change the flags are 0x1, and 0x1 & 0x6 is 0, so these four
                // getters are skipped.
                if ((dirtyFlags & 0x6L) != 0 && data != null) {
                    // read data.duration
                    dataDuration = data.getDuration();
                    // read data.artist
                    dataArtist = data.getArtist();
                    // read data.path
                    dataPath = data.getPath();
                    // read data.name
                    dataName = data.getName();
                }
                if (data != null) {
                    // read data.date
                    data_date = data.date;
                }
                // Runs even when data is null, so with null the old model's date stops being
                // observed.
                updateRegistration(0, data_date);

                if (data_date != null) {
                    // read data.date.get()
                    data_date_get = data_date.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or a null date writes null and blanks this view.
            TextViewBindingAdapter.setText(this.mboundView5, data_date_get);
        }
        // Skipped on date-only passes, which leaves these four views showing their previous text.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView6, dataPath);
            TextViewBindingAdapter.setText(this.textView7, dataArtist);
            TextViewBindingAdapter.setText(this.textView8, dataName);
            TextViewBindingAdapter.setText(this.textView9, dataDuration);
        }
    }
}
