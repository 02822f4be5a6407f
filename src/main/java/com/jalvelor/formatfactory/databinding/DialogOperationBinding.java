/*
 * Abstract binding for the dialog_operation layout: it exposes the close, name and recycler views
 * and holds one OperationViewModel variable. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_operation, and the shorter
 * overloads fill in DataBindingUtil.getDefaultComponent(). setData is left to the subclass, which
 * stores the model and schedules a rebind; getData returns whatever was last stored, null before
 * any call.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.viewmodel.OperationViewModel;

public abstract class DialogOperationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected OperationViewModel mData;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 1, for the model's text LiveData.
   */
  protected DialogOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView name, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.name = name;
    this.recycler = recycler;
  }

  public abstract void setData(@Nullable OperationViewModel data);

  @Nullable
  public OperationViewModel getData() {
    return mData;
  }

  @NonNull
  public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without their own binding component get the default one registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.dialog_operation, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated dialog_operation view is added to root or only
    // uses root for layout parameters.
    return ViewDataBinding.<DialogOperationBinding>inflateInternal(inflater, R.layout.dialog_operation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.dialog_operation, null, false, @androidx.annotation.Nullable DataBindingComponent component)
   */
  @NonNull
  @Deprecated
  public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned root view is detached and
    // the caller must add it somewhere.
    return ViewDataBinding.<DialogOperationBinding>inflateInternal(inflater, R.layout.dialog_operation, null, false, component);
  }

  public static DialogOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_operation; a view from another layout
    // yields a binding of a different type.
    return (DialogOperationBinding)bind(component, view, R.layout.dialog_operation);
  }
}
