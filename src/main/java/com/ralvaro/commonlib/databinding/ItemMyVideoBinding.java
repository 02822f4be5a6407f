/*
 * Declares the typed handle for the item_my_video row: six view fields that the constructor fills
 * once, and a bindable ItemVideoFile held in mData. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, which creates the concrete binding and returns it cast to this
 * type. The shorter overloads only add DataBindingUtil's default component and forward. Callers
 * read views from the fields and hand each row's data to setData, which the subclass turns into
 * dirty bits and a rebind.
 */
package com.ralvaro.commonlib.databinding;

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

import com.ralvaro.commonlib.R;
import com.ralvaro.commonlib.model.ItemVideoFile;
import com.ralvaro.commonlib.widget.RadiuImageView;

/**
 * Typed handle on the item_my_video layout. It has the views of the my-audio row and one
 * ItemVideoFile variable, mData.
 */
public abstract class ItemMyVideoBinding extends ViewDataBinding {
    @NonNull
    public final RadiuImageView imageView8;
    @NonNull
    public final ImageView more;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    /**
     * The field is public, so assigning it directly skips the dirty bits that setData sets and no
     * rebind follows.
     */
    @Bindable
    public ItemVideoFile mData;
    /**
     * The subclass finds and casts each view from its bindings array before calling this.
     * _localFieldCount is passed straight to ViewDataBinding and caps how many observables the
     * subclass can register.
     */
    public ItemMyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadiuImageView imageView8, ImageView more, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView8 = imageView8;
        this.more = more;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }
    /**
     * Each subclass decides here which dirty bit to set and requests the rebind itself.
     */
    public abstract void setData(@Nullable ItemVideoFile Data);

    @Nullable
    public ItemVideoFile getData() {
        return mData;
    }

    @NonNull
    public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, attachToRoot has no effect and the row gets no layout params from a
        // parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an item_my_video layout.
     */
    public static ItemMyVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument only fixes the return type. Inflation itself is driven by
        // R.layout.item_my_video.
        return ViewDataBinding.<ItemMyVideoBinding>inflateInternal(inflater, R.layout.item_my_video, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemMyVideoBinding>inflateInternal(inflater, R.layout.item_my_video, null, false, component);
    }
    @Deprecated
    public static ItemMyVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this view by layout id and narrows the ViewDataBinding result
        // to this type.
        return (ItemMyVideoBinding)bind(component, view, R.layout.item_my_video);
    }
}
