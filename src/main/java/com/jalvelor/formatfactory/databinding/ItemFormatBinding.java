/*
 * Gives typed access to the item_format layout: an image, a title and a message view, filled from
 * a BadgeItem kept in mData. The concrete subclass does the binding work. A caller inflates or
 * binds the layout and passes the item through setData, and the subclass schedules a rebind that
 * copies the item's values into the views. getData returns the item set last, or null before any.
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

import app.model.ItemModels.BadgeItem;

public abstract class ItemFormatBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never replaced; the layout's count
   * view has no field in this class.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Plain field read by the subclass during binding; assigning it directly does not schedule a
   * rebind.
   */
  @Bindable
  public BadgeItem mData;

  public ItemFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.message = message;
    this.title = title;
  }

  /**
   * null is accepted; implementations bind the item's observable parts and schedule a rebind.
   */
  public abstract void setData(@Nullable BadgeItem Data);

  @Nullable
  public BadgeItem getData() {
    return mData;
  }

  @NonNull
  public static ItemFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFormatBinding>inflateInternal(inflater, R.layout.item_format, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFormatBinding>inflateInternal(inflater, R.layout.item_format, root, attachToRoot, component);
  }

  public static ItemFormatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFormatBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws a cast error if view is not the root of an item_format layout.
    return (ItemFormatBinding)bind(component, view, R.layout.item_format);
  }
}
