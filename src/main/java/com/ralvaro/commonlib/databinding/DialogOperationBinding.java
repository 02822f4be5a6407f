/*
 * Abstract view binding for the dialog_operation layout, holding the close icon, the name text,
 * the recycler list and the OperationViewModel bound to them. Every static inflate and bind
 * factory ends in the library's inflateInternal or bind with R.layout.dialog_operation. A subclass
 * supplies setData and hands the resolved views to the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralvaro.commonlib.R;
import com.jalvelor.formatfactory.viewmodel.OperationViewModel;

public abstract class DialogOperationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds the model last passed to setData and returned by getData; it is null until a model is
   * set.
   */
  @Bindable
  public OperationViewModel mData;

  /**
   * Receives views the subclass has already resolved from the inflated tree. _localFieldCount is
   * the number of observable slots the subclass tracks, and DialogOperationBindingImpl passes 0.
   */
  public DialogOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Uses the library's default binding component. When attachToRoot is false, root only supplies
   * layout parameters and the caller adds the view.
   */
  @NonNull
  public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload reached from the three-argument inflate.
   */
  @NonNull
  @Deprecated
  public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOperationBinding>inflateInternal(inflater, R.layout.dialog_operation, root, attachToRoot, component);
  }

  /**
   * Explicit-component overload reached from the one-argument inflate; it passes a null parent and
   * attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOperationBinding>inflateInternal(inflater, R.layout.dialog_operation, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_operation instead of inflating a new one.
   */
  public static DialogOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOperationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOperationBinding)bind(component, view, R.layout.dialog_operation);
  }
}
