/*
 * Declares the typed view holder for fragment_task_fail, with final references to an included view
 * and a RecyclerView and a bindable TaskFailedViewModel in mData. A concrete subclass supplies the
 * views through the constructor and implements setData, while getData reads mData directly. The
 * static inflate and bind methods delegate to ViewDataBinding with R.layout.fragment_task_fail.
 * When the caller passes no binding component, the default one is used.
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
import com.jalvelor.formatfactory.viewmodel.TaskFailedViewModel;

public abstract class FragmentTaskFailBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setData is called; getData returns this field unchanged.
   */
  @Bindable
  public TaskFailedViewModel mData;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate for the subclass.
   */
  public FragmentTaskFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerView = recyclerView;
  }

  public abstract void setData(@Nullable TaskFailedViewModel data);

  @Nullable
  public TaskFailedViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentTaskFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTaskFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTaskFailBinding bind(@NonNull View view) {
    // Expects a view already inflated from fragment_task_fail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskFailBinding>inflateInternal(inflater, R.layout.fragment_task_fail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTaskFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root is returned detached.
    return ViewDataBinding.<FragmentTaskFailBinding>inflateInternal(inflater, R.layout.fragment_task_fail, null, false, component);
  }

  @Deprecated
  public static FragmentTaskFailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTaskFailBinding)bind(component, view, R.layout.fragment_task_fail);
  }
}
