/*
 * Typed holder for the activity_file_list views plus one bindable variable, a FileListViewModel
 * stored in mData. Callers inflate or bind through the static factories, then pass the view model
 * to setData. The concrete subclass reacts by rebinding three RecyclerViews from the model's
 * audio, image and video lists. The other views, such as the refresh layout, toolbar and the next
 * and batch controls, are only exposed for the activity to wire up itself.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.viewmodel.FileListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityFileListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView audioRecycler;

  @NonNull
  public final TextView batchButton;

  @NonNull
  public final ConstraintLayout clNext;

  @NonNull
  public final ConstraintLayout clSubmit;

  @NonNull
  public final RecyclerView imageRecycler;

  /**
   * Exposed as a plain View rather than a nested binding, so views inside it have no typed fields
   * here.
   */
  @NonNull
  public final View include;

  @NonNull
  public final View line;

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
  public final TextView tvTip;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final RecyclerView videoRecycler;

  /**
   * Read by executeBindings on every rebind. It is null until setData is called, and in that case
   * each of the three lists binds to null.
   */
  @Bindable
  public FileListViewModel mData;

  public ActivityFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView audioRecycler, TextView batchButton, ConstraintLayout clNext,
      ConstraintLayout clSubmit, RecyclerView imageRecycler, View include, View line, TextView next,
      TextView number, SmartRefreshLayout swipeLayout, TextView title, Toolbar toolbar,
      TextView tvTip, RecyclerView videoList, RecyclerView videoRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioRecycler = audioRecycler;
    this.batchButton = batchButton;
    this.clNext = clNext;
    this.clSubmit = clSubmit;
    this.imageRecycler = imageRecycler;
    this.include = include;
    this.line = line;
    this.next = next;
    this.number = number;
    this.swipeLayout = swipeLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.tvTip = tvTip;
    this.videoList = videoList;
    this.videoRecycler = videoRecycler;
  }

  /**
   * Implementations store the model and mark the binding dirty; the subclass also notifies
   * property id 1 and requests a rebind.
   */
  public abstract void setData(@Nullable FileListViewModel data);

  @Nullable
  public FileListViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFileListBinding>inflateInternal(inflater, R.layout.activity_file_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and carries no parent
    // layout params.
    return ViewDataBinding.<ActivityFileListBinding>inflateInternal(inflater, R.layout.activity_file_list, null, false, component);
  }

  public static ActivityFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an inflated activity_file_list layout.
    return (ActivityFileListBinding)bind(component, view, R.layout.activity_file_list);
  }
}
