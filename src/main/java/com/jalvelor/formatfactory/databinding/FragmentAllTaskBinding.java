/*
 * Typed view holder for the fragment_all_task layout, exposing its include view, root
 * ConstraintLayout and RecyclerView as final fields plus one bindable AllTaskViewModel slot.
 * Callers get an instance from the static inflate or bind factories. These go through
 * ViewDataBinding with the default or a given binding component and return the concrete subclass
 * mapped to this layout. The model is stored through setData, whose effect the subclass decides,
 * and read back through getData.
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
import com.jalvelor.formatfactory.viewmodel.AllTaskViewModel;

public abstract class FragmentAllTaskBinding extends ViewDataBinding {
  @Bindable
  public AllTaskViewModel mData;

  @NonNull
  public final View include;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives views already located in the inflated tree; _localFieldCount is how many observable
   * slots the subclass tracks, zero in its case.
   */
  public FragmentAllTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, ConstraintLayout parent, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.parent = parent;
    this.recyclerView = recyclerView;
  }

  public abstract void setData(@Nullable AllTaskViewModel data);

  @Nullable
  public AllTaskViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentAllTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set on DataBindingUtil as the app default, which is null if none was ever
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllTaskBinding>inflateInternal(inflater, R.layout.fragment_all_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout inflates detached, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllTaskBinding>inflateInternal(inflater, R.layout.fragment_all_task, null, false, component);
  }

  /**
   * Only valid for a view inflated from fragment_all_task; the cast relies on the library
   * returning that layout's binding.
   */
  public static FragmentAllTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAllTaskBinding)bind(component, view, R.layout.fragment_all_task);
  }
}
