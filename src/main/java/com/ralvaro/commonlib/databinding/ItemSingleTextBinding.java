/*
 * Declares the typed handle for the item_single_text layout: one TextView named title and a
 * bindable SingleText in mData. The static inflate and bind overloads pass
 * R.layout.item_single_text to ViewDataBinding and cast the binding it returns. The variants
 * without a component use DataBindingUtil's default. The subclass implements setData and keeps the
 * title view in step with the data.
 */
package com.ralvaro.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.model.SingleText;
import com.ralvaro.commonlib.R;

/**
 * Typed handle on the item_single_text layout: one line of text, bound to a SingleText.
 */
public abstract class ItemSingleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    /**
     * Writing this field directly bypasses the dirty bits, so no rebind follows. Use setData.
     */
    @Bindable
    public SingleText mData;
    /**
     * The subclass passes the TextView it took from its bindings array, along with the count of
     * observables it will register.
     */
    public ItemSingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    /**
     * The implementation also has to keep listening to the new object's observable title.
     */
    public abstract void setData(@Nullable SingleText Data);

    @Nullable
    public SingleText getData() {
        return mData;
    }

    @NonNull
    public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is honoured only when root is non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an item_single_text layout.
     */
    public static ItemSingleTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflating path ends here with the fixed layout id.
        return ViewDataBinding.<ItemSingleTextBinding>inflateInternal(inflater, R.layout.item_single_text, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemSingleTextBinding>inflateInternal(inflater, R.layout.item_single_text, null, false, component);
    }
    @Deprecated
    public static ItemSingleTextBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding kept for this view, narrowed to this type.
        return (ItemSingleTextBinding)bind(component, view, R.layout.item_single_text);
    }
}
