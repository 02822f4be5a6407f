/*
 * Declares the binding surface for the item_image_list layout: the two image views callers reach
 * directly, the ItemImageFile variable, and static inflate and bind factories. Every factory ends
 * in the library's inflateInternal or bind with R.layout.item_image_list, so the object returned
 * is whatever binding the library maps to that layout.
 */
package com.ralvaro.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvaro.commonlib.R;
import com.ralvaro.commonlib.model.ItemImageFile;
import com.ralvaro.commonlib.widget.RadiuImageView;

public abstract class ItemImageListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageSelect;
    @NonNull
    public final RadiuImageView imageView8;
    /**
     * Read back by getData. The implementing class writes it in setData, which also drives the
     * rebind.
     */
    @Bindable
    public ItemImageFile mData;
    public ItemImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageSelect, RadiuImageView imageView8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSelect = imageSelect;
        this.imageView8 = imageView8;
    }
    public abstract void setData(@Nullable ItemImageFile Data);

    @Nullable
    public ItemImageFile getData() {
        return mData;
    }

    @NonNull
    public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default DataBindingComponent registered through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemImageListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass through unchanged to inflation of item_image_list.
        return ViewDataBinding.<ItemImageListBinding>inflateInternal(inflater, R.layout.item_image_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ItemImageListBinding>inflateInternal(inflater, R.layout.item_image_list, null, false, component);
    }
    @Deprecated
    public static ItemImageListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from item_image_list.
        return (ItemImageListBinding)bind(component, view, R.layout.item_image_list);
    }
}
