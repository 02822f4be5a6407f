/*
 * Gives typed access to the item_format_config layout: an ImageView and a title TextView, driven
 * by a StringPairModel kept in mData. Instances come from the inflate overloads, which inflate the
 * layout by id, or from bind, which attaches to an already inflated root. In both cases the
 * library picks the concrete subclass by layout id. The subclass implements setData, and getData
 * returns the model set last, or null before any.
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

import app.model.StringPairModel;

public abstract class ItemFormatConfigBinding extends ViewDataBinding {
  /**
   * Both view fields are assigned once in the constructor and never replaced.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView title;

  /**
   * Assigning this directly bypasses setData, so nothing is marked for rebinding.
   */
  @Bindable
  public StringPairModel mData;

  public ItemFormatConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.title = title;
  }

  public abstract void setData(@Nullable StringPairModel Data);

  @Nullable
  public StringPairModel getData() {
    return mData;
  }

  @NonNull
  public static ItemFormatConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFormatConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFormatConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root view returned by getRoot has no parent yet.
    return ViewDataBinding.<ItemFormatConfigBinding>inflateInternal(inflater, R.layout.item_format_config, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemFormatConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFormatConfigBinding>inflateInternal(inflater, R.layout.item_format_config, root, attachToRoot, component);
  }

  public static ItemFormatConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFormatConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_format_config layout.
    return (ItemFormatConfigBinding)bind(component, view, R.layout.item_format_config);
  }
}
