/*
 * Declares the binding type for the item_main_set layout, exposing five views as public final
 * fields and holding an ItemModels.ItemState in mData. Each static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with that layout id and casts the result to this
 * type. Overloads without a component pass DataBindingUtil's default component. setData is
 * abstract so the concrete subclass can set its own dirty bits.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

import app.model.ItemModels;

public abstract class ItemMainSetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView title;
    /**
     * Marked bindable so notifyPropertyChanged for the data property can reach observers; a
     * subclass's setData assigns it.
     */
    @Bindable
    public ItemModels.ItemState mData;

    /**
     * _localFieldCount sizes the table of observable registrations the subclass uses.
     */
    public ItemMainSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView4
        , ImageView imageView5
        , TextView subTitle
        , TextView textView4
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.subTitle = subTitle;
        this.textView4 = textView4;
        this.title = title;
    }
    public abstract void setData(@Nullable ItemModels.ItemState Data);

    @Nullable
    public ItemModels.ItemState getData() {
        return mData;
    }

    @NonNull
    public static ItemMainSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the root still supplies layout params for the inflated view, but
        // the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMainSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMainSetBinding) ViewDataBinding.inflateInternal(inflater, com.jalvelor.formatfactory.R.layout.item_main_set, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMainSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMainSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view is left unattached.
        return (ItemMainSetBinding) ViewDataBinding.inflateInternal(inflater, com.jalvelor.formatfactory.R.layout.item_main_set, null, false, component);
    }
    public static ItemMainSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMainSetBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_main_set instead of inflating a new one.
        return (ItemMainSetBinding)bind(component, view, com.jalvelor.formatfactory.R.layout.item_main_set);
    }
}
