/*
 * Gives typed access to the item_all_format layout, a single choice TextView driven by a
 * ToggleItemModel held in mData. A caller inflates or binds the layout, then passes the model
 * through setData. The concrete subclass stores the model, marks it dirty and schedules a rebind
 * that writes it into the view. getData returns the model set last, or null before any call.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

import app.model.ToggleItemModel;

public abstract class ItemAllFormatBinding extends ViewDataBinding {
  @NonNull
  public final TextView choice;

  /**
   * Read by the subclass during binding; assigning it directly does not mark anything dirty or
   * schedule a rebind, so the view keeps its old content.
   */
  @Bindable
  public ToggleItemModel mData;

  public ItemAllFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView choice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choice = choice;
  }

  /**
   * Implementations must store the model and schedule a rebind; null is accepted.
   */
  public abstract void setData(@Nullable ToggleItemModel Data);

  @Nullable
  public ToggleItemModel getData() {
    return mData;
  }

  @NonNull
  public static ItemAllFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAllFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAllFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must attach the returned root.
    return ViewDataBinding.<ItemAllFormatBinding>inflateInternal(inflater, R.layout.item_all_format, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemAllFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAllFormatBinding>inflateInternal(inflater, R.layout.item_all_format, root, attachToRoot, component);
  }

  public static ItemAllFormatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAllFormatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_all_format layout.
    return (ItemAllFormatBinding)bind(component, view, R.layout.item_all_format);
  }
}
