/*
 * Holds typed references to the seven views of the activity_task layout and offers static
 * factories that inflate that layout or bind to a tree that is already inflated. Unlike the player
 * and setting bindings, it declares no bindable variable and no setData, so it carries no
 * view-model state. All factories route to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_task. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvelor.formatfactory.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView div;

  @NonNull
  public final TextView divOne;

  @NonNull
  public final TextView spinner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views are assigned in the order given, so the arguments must follow it exactly.
   * _localFieldCount is passed straight to the base class.
   */
  public ActivityTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView div, TextView divOne, TextView spinner, TabLayout tabLayout, Toolbar toolbar,
      TextView tv2, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.div = div;
    this.divOne = divOne;
    this.spinner = spinner;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tv2 = tv2;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the process-wide default component. root only
    // receives the tree when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, R.layout.activity_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree has no parent and receives no layout
    // params from one.
    return ViewDataBinding.<ActivityTaskBinding>inflateInternal(inflater, R.layout.activity_task, null, false, component);
  }

  /**
   * Binds a view tree already inflated from activity_task instead of inflating it again.
   */
  public static ActivityTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTaskBinding)bind(component, view, R.layout.activity_task);
  }
}
