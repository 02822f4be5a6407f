/*
 * Declares the typed view holder for the activity_video_list layout. It exposes ten child views as
 * final fields and one bindable FileListViewModel, and leaves setData to a subclass. Every static
 * inflate and bind factory passes the same layout id to ViewDataBinding.inflateInternal or bind,
 * and casts the result to this type. A caller gets an instance from inflate when it builds the
 * screen, or from bind when the view already exists, and then supplies a model through setData.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.viewmodel.FileListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the view references and the model. getData only reads mData, so a subclass's setData has
 * to store the model there for getData to return it.
 */
public abstract class ActivityVideoListBinding extends ViewDataBinding {
  @NonNull
  public final TextView batchButton;

  @NonNull
  public final LinearLayout button1;

  @NonNull
  public final View include;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView number;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView videoList;

  /**
   * The subclass fills this list from the model's videoFiles. No binding fills videoList, which is
   * only looked up by id.
   */
  @NonNull
  public final RecyclerView videoRecycler;

  /**
   * Stays null until setData runs. getData returns it unchanged.
   */
  @Bindable
  public FileListViewModel mData;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already resolved, in the order the subclass takes them from its lookup array.
   */
  public ActivityVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batchButton, LinearLayout button1, View include, TextView next, TextView number,
      SmartRefreshLayout swipeLayout, TextView title, Toolbar toolbar, RecyclerView videoList,
      RecyclerView videoRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchButton = batchButton;
    this.button1 = button1;
    this.include = include;
    this.next = next;
    this.number = number;
    this.swipeLayout = swipeLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.videoList = videoList;
    this.videoRecycler = videoRecycler;
  }

  public abstract void setData(@Nullable FileListViewModel data);

  @Nullable
  public FileListViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoListBinding>inflateInternal(inflater, R.layout.activity_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree is not attached anywhere, and layout params from a
    // parent are not applied. The caller adds getRoot() itself.
    return ViewDataBinding.<ActivityVideoListBinding>inflateInternal(inflater, R.layout.activity_video_list, null, false, component);
  }

  public static ActivityVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated, without inflating again. The cast relies on the
    // view coming from activity_video_list.
    return (ActivityVideoListBinding)bind(component, view, R.layout.activity_video_list);
  }
}
