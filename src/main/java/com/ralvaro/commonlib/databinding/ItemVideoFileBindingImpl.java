package com.ralvaro.commonlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvaro.commonlib.R;
import com.ralvaro.commonlib.model.ItemVideoFile;

import app.common.TypeConstants;

/**
 * The video row of the file picker, in the form of the audio row. Tracks one observable field,
 * local field 0 for data.date, which is why the super call passes 1.
 */
public class ItemVideoFileBindingImpl extends ItemVideoFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageSelect and imageView8 have ids but no expressions, so they take slots 5 and 6. The
        // root and four text views fill slots 0 to 4, giving 7 slots.
        sViewsWithIds.put(R.id.imageSelect, 5);
        sViewsWithIds.put(R.id.imageView8, 6);
    }
    /**
     * Every bit is set at first, so bindings count as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemVideoFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVideoFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (com.ralvaro.commonlib.widget.RadiuImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.listContent.setTag(null);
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
                // 0x4 is the invalidate-all bit. Both executeBindings masks (0x7 and 0x6) include
                // it, so every text view refreshes.
                mDirtyFlags = 0x4L;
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
        if (TypeConstants.TYPE_SECOND == variableId) {
            setData((ItemVideoFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ItemVideoFile Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 marks the model as replaced. Path, artist, name and date are all re-read on
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_SECOND);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the date ObservableField registered in executeBindings.
            case 0 :
                return onChangeDataDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataDate(androidx.databinding.ObservableField<java.lang.String> DataDate, int fieldId) {
        // Only a change reported with field id TYPE_FIRST dirties the date bit. Other ids return
        // false and schedule nothing.
        if (fieldId == TypeConstants.TYPE_FIRST) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. Changes that arrive mid-pass set fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String dataPath = null;
        java.lang.String dataArtist = null;
        com.ralvaro.commonlib.model.ItemVideoFile data = mData;
        androidx.databinding.ObservableField<java.lang.String> dataDate = null;
        java.lang.String dataDateGet = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Path, artist and name are read only for bits 0x2 or 0x4. A date-only change
            // (0x1) skips them. As in item_my_video, the file list puts the file name in path
            // and the duration text in name.
            if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.artist
                    dataArtist = data.getArtist();
                    // read data.path
                    dataPath = data.getPath();
                    // read data.name
                    dataName = data.getName();
                }
            }
            if (data != null) {
                // read data.date
                dataDate = data.date;
            }
            // Re-registers on every pass, so a new model's date field replaces the old listener. A
            // null date leaves nothing registered.
            updateRegistration(0, dataDate);

            if (dataDate != null) {
                // read data.date.get()
                dataDateGet = dataDate.get();
            }
        }
        // Example: dirtyFlags 0x1 skips these three views and updates only textView9. A null model
        // sends null text to all four.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView6, dataPath);
            TextViewBindingAdapter.setText(this.textView7, dataArtist);
            TextViewBindingAdapter.setText(this.textView8, dataName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textView9, dataDateGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data.date
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
