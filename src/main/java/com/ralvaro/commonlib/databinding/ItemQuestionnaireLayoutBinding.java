/*
 * Declares the typed handle for the questionnaire row layout: two ImageViews, the RelativeLayout
 * that contains them, and a bindable DeviceItem in mData. The static inflate and bind overloads
 * resolve R.layout.item_questionnaire_layout through ViewDataBinding and cast the result to this
 * type. The overloads without a component add DataBindingUtil's default one and forward. The
 * concrete subclass supplies setData and decides what a change to mData redraws.
 */
package com.ralvaro.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.analytics.DeviceItem;
import com.ralvaro.commonlib.R;

/**
 * Typed handle on the item_questionnaire_layout layout: one answer of the first-run
 * questionnaire (icon, name, summary, check mark), bound to a DeviceItem.
 */
public abstract class ItemQuestionnaireLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageSelect;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final RelativeLayout listContent;
    /**
     * Public and writable, but only setData marks the binding dirty. A direct assignment shows
     * nothing until another rebind runs.
     */
    @Bindable
    public DeviceItem mData;
    /**
     * Receives views already cast by the subclass. listContent is whatever view the subclass
     * passes in slot order, here the layout's root.
     */
    public ItemQuestionnaireLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageSelect, ImageView imageView8, RelativeLayout listContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSelect = imageSelect;
        this.imageView8 = imageView8;
        this.listContent = listContent;
    }
    /**
     * Implementations must set a dirty bit and request a rebind, or the new item never reaches the
     * views.
     */
    public abstract void setData(@Nullable DeviceItem Data);

    @Nullable
    public DeviceItem getData() {
        return mData;
    }

    @NonNull
    public static ItemQuestionnaireLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, attachToRoot is ignored and no parent layout params are applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemQuestionnaireLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an item_questionnaire_layout layout.
     */
    public static ItemQuestionnaireLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemQuestionnaireLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflating overloads end here with the fixed layout id. The component is handed on
        // untouched.
        return ViewDataBinding.<ItemQuestionnaireLayoutBinding>inflateInternal(inflater, R.layout.item_questionnaire_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemQuestionnaireLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemQuestionnaireLayoutBinding>inflateInternal(inflater, R.layout.item_questionnaire_layout, null, false, component);
    }
    @Deprecated
    public static ItemQuestionnaireLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for an existing view of this layout and narrows it to this type.
        return (ItemQuestionnaireLayoutBinding)bind(component, view, R.layout.item_questionnaire_layout);
    }
}
