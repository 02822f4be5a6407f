/*
 * Abstract binding for the fragment_task_wait layout, exposing its RecyclerView and included view
 * and holding the TaskWaitViewModel in mData. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the versions that take one, which hand
 * R.layout.fragment_task_wait to the data binding library to build the concrete subclass.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.viewmodel.TaskWaitViewModel;

public abstract class FragmentTaskWaitBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View include;

  /**
   * Read by the subclass's executeBindings; assign it through setData so the change is flagged and
   * a rebind requested.
   */
  @Bindable
  public TaskWaitViewModel mData;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views come from its mapped bindings array.
   */
  public FragmentTaskWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public TaskWaitViewModel getData() {
    return mData;
  }

  public abstract void setData(@Nullable TaskWaitViewModel data);

  @NonNull
  public static FragmentTaskWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTaskWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentTaskWaitBinding>inflateInternal(inflater, R.layout.fragment_task_wait, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTaskWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskWaitBinding>inflateInternal(inflater, R.layout.fragment_task_wait, null, false, component);
  }

  public static FragmentTaskWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns a general ViewDataBinding.
    return (FragmentTaskWaitBinding)bind(component, view, R.layout.fragment_task_wait);
  }
}
