/*
 * Declares the typed view holder for fragment_recycler. It exposes the included view, the root
 * ConstraintLayout as parent, a RecyclerView and a SmartRefreshLayout, plus a bindable
 * MyWorkViewModel in mData. The concrete subclass supplies the views through the constructor and
 * implements setData. The static inflate and bind methods all resolve through ViewDataBinding with
 * R.layout.fragment_recycler, falling back to the default binding component.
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
import com.jalvelor.formatfactory.viewmodel.MyWorkViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  /**
   * Refers to the layout root itself; the subclass passes bindings[0] here.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * Same MyWorkViewModel type as in the my-video binding, so one view model instance is
   * type-compatible with either layout.
   */
  @Bindable
  public MyWorkViewModel mData;

  public FragmentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, ConstraintLayout parent, RecyclerView recycler,
      SmartRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.parent = parent;
    this.recycler = recycler;
    this.swipeLayout = swipeLayout;
  }

  /**
   * Implementations decide whether setting the model also schedules a rebind.
   */
  public abstract void setData(@Nullable MyWorkViewModel data);

  @Nullable
  public MyWorkViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRecyclerBinding bind(@NonNull View view) {
    // Expects a view already inflated from fragment_recycler.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecyclerBinding>inflateInternal(inflater, R.layout.fragment_recycler, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container, and the caller attaches
    // it.
    return ViewDataBinding.<FragmentRecyclerBinding>inflateInternal(inflater, R.layout.fragment_recycler, null, false, component);
  }

  @Deprecated
  public static FragmentRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRecyclerBinding)bind(component, view, R.layout.fragment_recycler);
  }
}
