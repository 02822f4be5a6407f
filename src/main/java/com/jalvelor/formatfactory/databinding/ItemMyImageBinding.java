/*
 * Declares the public face of the image row binding: six views and the ItemVideoFile they show.
 * Callers get an instance from inflate or bind, which both target R.layout.item_my_image, and pass
 * the item through setData.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.model.ItemVideoFile;

/**
 * Abstract; the dirty-bit state and the view updates are left to a concrete subclass.
 */
public abstract class ItemMyImageBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final ImageView more;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView9;
    /**
     * Bindable field; the subclass's setData stores the item here and announces the change under
     * the data variable id.
     */
    @Bindable
    protected ItemVideoFile mData;
    /**
     * The subclass has to pass the views in exactly this parameter order.
     */
    protected ItemMyImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , ImageView imageView8
        , ImageView more
        , TextView textView6
        , TextView textView7
        , TextView textView9
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView8 = imageView8;
        this.more = more;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView9 = textView9;
    }
    /**
     * Storing the item schedules a rebind; the views change in the next binding pass, not inside
     * this call.
     */
    public abstract void setData(@Nullable ItemVideoFile Data);
    @Nullable
    public ItemVideoFile getData() {
        return mData;
    }
    @NonNull
    public static ItemMyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate overload ends here, so the returned binding always wraps a new
        // item_my_image tree.
        return ViewDataBinding.<ItemMyImageBinding>inflateInternal(inflater, R.layout.item_my_image, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMyImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMyImageBinding>inflateInternal(inflater, R.layout.item_my_image, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from item_my_image instead of inflating a new one.
     */
    public static ItemMyImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMyImageBinding)bind(component, view, R.layout.item_my_image);
    }
}
