/*
 * Gives typed access to the views of the fragment_viewpager_list layout: a tab strip, a ViewPager,
 * an output row with a path label and a copy label, and a divider. A caller gets an instance by
 * inflating the layout through an inflate overload, or by attaching to an already inflated root
 * with bind. Both routes pass the layout id to the data binding library, which builds the concrete
 * subclass and fills the final view fields through the constructor.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvelor.formatfactory.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentViewpagerListBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and holds the view whose layout id has the same
   * name, for example R.id.copyOutputPath for this one.
   */
  @NonNull
  public final TextView copyOutputPath;

  @NonNull
  public final TextView divOne;

  @NonNull
  public final TextView path;

  @NonNull
  public final RelativeLayout rlOutput;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called by the concrete subclass with views it has already found; the local field count says
   * how many observable values that subclass tracks.
   */
  public FragmentViewpagerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyOutputPath, TextView divOne, TextView path, RelativeLayout rlOutput,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyOutputPath = copyOutputPath;
    this.divOne = divOne;
    this.path = path;
    this.rlOutput = rlOutput;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentViewpagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers without a custom component need only
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentViewpagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewpagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent until it
    // is added somewhere.
    return ViewDataBinding.<FragmentViewpagerListBinding>inflateInternal(inflater, R.layout.fragment_viewpager_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentViewpagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewpagerListBinding>inflateInternal(inflater, R.layout.fragment_viewpager_list, root, attachToRoot, component);
  }

  public static FragmentViewpagerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewpagerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_viewpager_list, because the library
    // picks the binding class by layout id.
    return (FragmentViewpagerListBinding)bind(component, view, R.layout.fragment_viewpager_list);
  }
}
