/*
 * Declares the public face of the audio row binding: seven views and the ItemVideoFile they show.
 * Callers get an instance from inflate or bind, which both target R.layout.item_my_audio, and
 * supply the item through setData. The concrete subclass decides which of these views get data.
 * The rest, such as more and cardView, are exposed so callers can attach their own behaviour.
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
 * Abstract; the dirty-bit state and the view updates live in the concrete subclass.
 */
public abstract class ItemMyAudioBinding extends ViewDataBinding {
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
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    /**
     * Holds an ItemVideoFile, though the layout is for audio items; the subclass reads name, kind,
     * size, date and duration from it.
     */
    @Bindable
    protected ItemVideoFile mData;
    /**
     * The argument order here has to match the order in which the subclass passes the views it
     * found.
     */
    protected ItemMyAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , ImageView imageView8
        , ImageView more
        , TextView textView6
        , TextView textView7
        , TextView textView8
        , TextView textView9
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView8 = imageView8;
        this.more = more;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }
    /**
     * The implementation only stores the item and schedules a rebind; the views are updated in the
     * next binding pass.
     */
    public abstract void setData(@Nullable ItemVideoFile Data);
    @Nullable
    public ItemVideoFile getData() {
        return mData;
    }
    @NonNull
    public static ItemMyAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here, so each binding returned comes from the item_my_audio
        // layout.
        return ViewDataBinding.<ItemMyAudioBinding>inflateInternal(inflater, R.layout.item_my_audio, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMyAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller adds the returned root view.
        return ViewDataBinding.<ItemMyAudioBinding>inflateInternal(inflater, R.layout.item_my_audio, null, false, component);
    }
    /**
     * For a view already inflated from item_my_audio; this wraps the existing views rather than
     * creating new ones.
     */
    public static ItemMyAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMyAudioBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMyAudioBinding)bind(component, view, R.layout.item_my_audio);
    }
}
