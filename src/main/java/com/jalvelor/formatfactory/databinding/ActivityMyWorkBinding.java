/*
 * Exposes the nine views of the activity_my_work layout, among them a Toolbar, a TabLayout and a
 * ViewPager, as typed non-null fields, and provides static factories to inflate that layout or
 * bind an existing view to it. The class declares no bindable variable. The overloads without a
 * component pass DataBindingUtil's default component on to the overloads that take one, which
 * resolve the binding for R.layout.activity_my_work.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvelor.formatfactory.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMyWorkBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyOutputPath;

  @NonNull
  public final TextView div;

  @NonNull
  public final TextView divOne;

  @NonNull
  public final TextView path;

  @NonNull
  public final RelativeLayout rlOutput;

  @NonNull
  public final TextView spinner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the alphabetical order of the field names. The subclass passes
   * bindings-array entries in this same order, so reordering here requires reordering its casts
   * too.
   */
  public ActivityMyWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyOutputPath, TextView div, TextView divOne, TextView path,
      RelativeLayout rlOutput, TextView spinner, TabLayout tabLayout, Toolbar toolbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyOutputPath = copyOutputPath;
    this.div = div;
    this.divOne = divOne;
    this.path = path;
    this.rlOutput = rlOutput;
    this.spinner = spinner;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is non-null.
    return ViewDataBinding.<ActivityMyWorkBinding>inflateInternal(inflater, R.layout.activity_my_work, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached to any hierarchy.
    return ViewDataBinding.<ActivityMyWorkBinding>inflateInternal(inflater, R.layout.activity_my_work, null, false, component);
  }

  public static ActivityMyWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_my_work; another layout does not yield this
    // type.
    return (ActivityMyWorkBinding)bind(component, view, R.layout.activity_my_work);
  }
}
