/*
 * Typed view holder for fragment_file_item_list that exposes the include view, a
 * SmartRefreshLayout and a RecyclerView as final fields and carries no model variable. Static
 * inflate and bind factories go through ViewDataBinding with the default or an explicit component
 * and return the subclass registered for this layout. The deprecated overloads differ only in
 * taking that component as an argument.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFileItemListBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  /**
   * The subclass fills this from slot 0 of the mapped array, so it is the root of the inflated
   * tree.
   */
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives views already found by the subclass; _localFieldCount is zero because nothing here is
   * observed.
   */
  public FragmentFileItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, SmartRefreshLayout layoutRefresh, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.layoutRefresh = layoutRefresh;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentFileItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's app-wide component, null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFileItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFileItemListBinding>inflateInternal(inflater, R.layout.fragment_file_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFileItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFileItemListBinding>inflateInternal(inflater, R.layout.fragment_file_item_list, null, false, component);
  }

  /**
   * The view must come from fragment_file_item_list, or the cast to this type cannot hold.
   */
  public static FragmentFileItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileItemListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFileItemListBinding)bind(component, view, R.layout.fragment_file_item_list);
  }
}
