/*
 * Declares the typed view holder for the fragment_my_video layout. It exposes the included view,
 * an LMRecyclerView and a SwipeRefreshLayout as final fields fixed at construction, and holds a
 * MyWorkViewModel in the bindable mData field. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_my_video. When the caller
 * passes no binding component, the default one is used. A concrete subclass does the view lookup
 * and implements setData.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.viewmodel.MyWorkViewModel;
import com.jalvelor.formatfactory.widget.LMRecyclerView;

public abstract class FragmentMyVideoBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final LMRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Written by the subclass's setData and returned as is by getData; it is null until a view model
   * is set.
   */
  @Bindable
  public MyWorkViewModel mData;

  public FragmentMyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, LMRecyclerView recycler, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recycler = recycler;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setData(@Nullable MyWorkViewModel data);

  @Nullable
  public MyWorkViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from fragment_my_video rather than inflating a new one.
   */
  public static FragmentMyVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyVideoBinding>inflateInternal(inflater, R.layout.fragment_my_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentMyVideoBinding>inflateInternal(inflater, R.layout.fragment_my_video, null, false, component);
  }

  @Deprecated
  public static FragmentMyVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyVideoBinding)bind(component, view, R.layout.fragment_my_video);
  }
}
