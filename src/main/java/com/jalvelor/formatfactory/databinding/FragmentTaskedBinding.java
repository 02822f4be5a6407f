/*
 * Abstract binding for the fragment_tasked layout, exposing the root ConstraintLayout as parent,
 * the RecyclerView and the included view, and holding the TaskedViewModel in mData. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the versions that take one,
 * which ask the data binding library to inflate or bind R.layout.fragment_tasked and return the
 * concrete subclass.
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
import com.jalvelor.formatfactory.viewmodel.TaskedViewModel;

public abstract class FragmentTaskedBinding extends ViewDataBinding {
  /**
   * The layout's root view, filled by the subclass from binding slot 0.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View include;

  /**
   * Read by executeBindings in the subclass; set it through setData so a rebind is flagged.
   */
  @Bindable
  public TaskedViewModel mData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the three views come
   * from its bindings array.
   */
  public FragmentTaskedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, ConstraintLayout parent, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.parent = parent;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public TaskedViewModel getData() {
    return mData;
  }

  public abstract void setData(@Nullable TaskedViewModel data);

  @NonNull
  public static FragmentTaskedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTaskedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<FragmentTaskedBinding>inflateInternal(inflater, R.layout.fragment_tasked, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTaskedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskedBinding>inflateInternal(inflater, R.layout.fragment_tasked, null, false, component);
  }

  public static FragmentTaskedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns a general ViewDataBinding.
    return (FragmentTaskedBinding)bind(component, view, R.layout.fragment_tasked);
  }
}
