/*
 * Declares the typed handle for the item_video_file layout: seven view fields that the constructor
 * fills once, including a RelativeLayout named listContent, a RadiuImageView and four TextViews,
 * plus a bindable ItemVideoFile in mData. The static inflate and bind overloads hand
 * R.layout.item_video_file to ViewDataBinding and cast the binding it returns. The overloads
 * without a component add DataBindingUtil's default and forward. A concrete subclass implements
 * setData and decides which views each change redraws.
 */
package com.ralvaro.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvaro.commonlib.R;
import com.ralvaro.commonlib.model.ItemVideoFile;
import com.ralvaro.commonlib.widget.RadiuImageView;

/**
 * Typed handle on the item_video_file layout, the video row of the file picker. It has the
 * views of the audio row and one ItemVideoFile variable, mData.
 */
public abstract class ItemVideoFileBinding extends ViewDataBinding {
    /**
     * Set once by the constructor and never reassigned, so each view stays the one found at
     * inflation.
     */
    @NonNull
    public final ImageView imageSelect;
    @NonNull
    public final RadiuImageView imageView8;
    @NonNull
    public final RelativeLayout listContent;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    /**
     * Public, but only setData marks the binding dirty. A direct write is not shown until another
     * rebind runs.
     */
    @Bindable
    public ItemVideoFile mData;
    /**
     * The subclass supplies every view already cast, in this parameter order. _localFieldCount is
     * passed to ViewDataBinding to size its observable registrations.
     */
    public ItemVideoFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageSelect, RadiuImageView imageView8, RelativeLayout listContent, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSelect = imageSelect;
        this.imageView8 = imageView8;
        this.listContent = listContent;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }
    /**
     * Implementations must mark the binding dirty and request a rebind for the new file to appear.
     */
    public abstract void setData(@Nullable ItemVideoFile Data);

    @Nullable
    public ItemVideoFile getData() {
        return mData;
    }

    @NonNull
    public static ItemVideoFileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root makes attachToRoot irrelevant and leaves the row without parent layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVideoFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an item_video_file layout.
     */
    public static ItemVideoFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVideoFileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflating overloads end here. The explicit type argument only sets the return type.
        return ViewDataBinding.<ItemVideoFileBinding>inflateInternal(inflater, R.layout.item_video_file, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemVideoFileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemVideoFileBinding>inflateInternal(inflater, R.layout.item_video_file, null, false, component);
    }
    @Deprecated
    public static ItemVideoFileBinding bind(@NonNull View view, @Nullable Object component) {
        // Fetches the binding for an already inflated view of this layout and narrows it to this
        // type.
        return (ItemVideoFileBinding)bind(component, view, R.layout.item_video_file);
    }
}
