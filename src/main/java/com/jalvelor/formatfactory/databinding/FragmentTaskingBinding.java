/*
 * Abstract binding for the fragment_tasking layout, exposing the root ConstraintLayout as parent,
 * the RecyclerView and the included view, and holding the TaskingViewModel in mData. Calls without
 * a component supply DataBindingUtil.getDefaultComponent() and forward to the versions that take
 * one, which have the data binding library inflate or bind R.layout.fragment_tasking and return
 * the concrete subclass.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.viewmodel.TaskingViewModel;

public abstract class FragmentTaskingBinding extends ViewDataBinding {
  /**
   * The root view of the layout, filled by the subclass from binding slot 0.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View include;

  /**
   * executeBindings in the subclass reads this; set it through setData so the change is flagged
   * and rebound.
   */
  @Bindable
  public TaskingViewModel mData;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the views come from its
   * mapped bindings array.
   */
  public FragmentTaskingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, ConstraintLayout parent, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.parent = parent;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public TaskingViewModel getData() {
    return mData;
  }

  public abstract void setData(@Nullable TaskingViewModel data);

  @NonNull
  public static FragmentTaskingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTaskingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the view is not added to root, which only lends layout
    // parameters.
    return ViewDataBinding.<FragmentTaskingBinding>inflateInternal(inflater, R.layout.fragment_tasking, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTaskingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskingBinding>inflateInternal(inflater, R.layout.fragment_tasking, null, false, component);
  }

  public static FragmentTaskingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns a general ViewDataBinding.
    return (FragmentTaskingBinding)bind(component, view, R.layout.fragment_tasking);
  }
}
