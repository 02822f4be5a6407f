/*
 * Declares the public face of the image-list row binding: two views and the ItemImageFile it
 * shows. Callers get an instance from inflate or bind, then hand it data through setData; the
 * concrete subclass keeps the dirty state and updates the views. Both inflate and bind point at
 * R.layout.item_image_list, so the views must come from that layout.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.model.ItemImageFile;
import com.jalvelor.formatfactory.widget.RadiuImageView;

/**
 * Abstract so the view-update logic stays in the concrete subclass, while callers code against
 * these fields and factories.
 */
public abstract class ItemImageListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageSelect;
    @NonNull
    public final RadiuImageView imageView8;
    /**
     * Bindable: the subclass announces changes to it under variable id 1.
     */
    @Bindable
    protected ItemImageFile mData;
    /**
     * The subclass passes the views it found in the inflated tree; the count of observable slots
     * goes to the superclass.
     */
    protected ItemImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageSelect
        , RadiuImageView imageView8
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSelect = imageSelect;
        this.imageView8 = imageView8;
    }
    /**
     * The implementation stores the item and schedules a rebind; the views change later, not
     * during this call.
     */
    public abstract void setData(@Nullable ItemImageFile Data);
    @Nullable
    public ItemImageFile getData() {
        return mData;
    }
    @NonNull
    public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemImageListBinding>inflateInternal(inflater, R.layout.item_image_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the root view
        // itself.
        return ViewDataBinding.<ItemImageListBinding>inflateInternal(inflater, R.layout.item_image_list, null, false, component);
    }
    /**
     * Binds a view that was already inflated from item_image_list instead of inflating a new one.
     */
    public static ItemImageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemImageListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemImageListBinding)bind(component, view, R.layout.item_image_list);
    }
}
