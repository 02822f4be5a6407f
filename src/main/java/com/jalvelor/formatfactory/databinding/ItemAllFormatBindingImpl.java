/*
 * Binds a ToggleItemModel to the choice TextView: the title becomes its text, and the enabled
 * state picks between two background drawables. setData and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock, and it
 * writes the view only when the model or a full refresh is flagged. The model's getters are read
 * once per pass, so later changes inside the model show only after setData or invalidateAll runs
 * again.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.ToggleItemModel;

public class ItemAllFormatBindingImpl extends ItemAllFormatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are located through tags in the layout rather than by id, so no id map is
        // needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemAllFormatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root RelativeLayout and index 1 is choice.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAllFormatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.choice.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag; together with 0x1 for data it makes up the 0x3
                // mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // 1 is the id this binding uses for the data variable; any other id returns false so the
        // caller knows the value was not applied.
        if (1 == variableId) {
            setData((ToggleItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ToggleItemModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners that the data variable, id 1, has changed before the
        // view is refreshed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setData that runs during this pass sets
            // a fresh bit, which causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        boolean dataEnabled = false;
        android.graphics.drawable.Drawable choiceBackground = null;
        app.model.ToggleItemModel data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves enabled false and the title null, so the item shows the
                // shape_choice background and no text.
                if (data != null) {
                    // read data.enabled
                    dataEnabled = data.getEnabled();
                    // read data.title
                    dataTitle = data.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // These extra bits go only into the local copy and are not read again in this
                // method.
                if(dataEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read dataEnabled ? @drawable/shape_choiced : @drawable/shape_choice
                choiceBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.choice.getContext(), (dataEnabled) ? com.jalvelor.formatfactory.R.drawable.shape_choiced : com.jalvelor.formatfactory.R.drawable.shape_choice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.choice, choiceBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.choice, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.enabled ? @drawable/shape_choiced : @drawable/shape_choice
        flag 3 (0x8L): data.enabled ? @drawable/shape_choiced : @drawable/shape_choice
    flag mapping end*/
}
