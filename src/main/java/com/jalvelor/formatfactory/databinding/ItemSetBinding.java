/*
 * Declares the binding type for the item_set layout, exposing two image views and two text views
 * as public final fields and holding an OptionModel in mData. Each static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with the item_set layout id and casts
 * the result to this type. Overloads without a component use DataBindingUtil's default component.
 * setData is abstract, so a concrete subclass decides how a new model marks views for rebinding.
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

import app.model.OptionModel;

public abstract class ItemSetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    /**
     * Marked bindable so a property-change notice for data can reach observers; a subclass's
     * setData assigns it.
     */
    @Bindable
    public OptionModel mData;

    /**
     * _localFieldCount sizes the table of observable registrations the subclass uses.
     */
    public ItemSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView6
        , ImageView imageView7
        , TextView textView2
        , TextView textView3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
    public abstract void setData(@Nullable OptionModel Data);

    @Nullable
    public OptionModel getData() {
        return mData;
    }

    @NonNull
    public static ItemSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root still supplies layout params for the inflated view, but
        // the view is not added to it.
        return (ItemSetBinding) ViewDataBinding.inflateInternal(inflater, com.jalvelor.formatfactory.R.layout.item_set, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view is left unattached.
        return (ItemSetBinding) ViewDataBinding.inflateInternal(inflater, com.jalvelor.formatfactory.R.layout.item_set, null, false, component);
    }
    public static ItemSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSetBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_set instead of inflating a new one.
        return (ItemSetBinding)bind(component, view, com.jalvelor.formatfactory.R.layout.item_set);
    }
}
