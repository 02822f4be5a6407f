/*
 * Exposes the views of the activity_picture_list layout, including two RecyclerViews and a
 * SmartRefreshLayout, as typed fields, together with one bindable FileListViewModel variable. It
 * also provides static factories to inflate that layout or bind an existing view. setData is
 * abstract so the concrete subclass can record the change and schedule a rebind, while getData
 * only returns the stored reference. Overloads without a component use DataBindingUtil's default
 * component and resolve the binding for R.layout.activity_picture_list.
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

public abstract class ActivityPictureListBinding extends ViewDataBinding {
  @NonNull
  public final TextView batchButton;

  @NonNull
  public final LinearLayout button1;

  @NonNull
  public final RecyclerView imageRecycler;

  /**
   * Typed as a plain View, so code that needs a specific type must cast it.
   */
  @NonNull
  public final View include;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView number;

  @NonNull
  public final RecyclerView pictureList;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The layout's only variable. It is set through setData and is null until then.
   */
  @Bindable
  public FileListViewModel mData;

  /**
   * Parameters follow the alphabetical order of the field names; the subclass must pass its cast
   * views in this same order.
   */
  public ActivityPictureListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batchButton, LinearLayout button1, RecyclerView imageRecycler, View include,
      TextView next, TextView number, RecyclerView pictureList, SmartRefreshLayout swipeLayout,
      TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchButton = batchButton;
    this.button1 = button1;
    this.imageRecycler = imageRecycler;
    this.include = include;
    this.next = next;
    this.number = number;
    this.pictureList = pictureList;
    this.swipeLayout = swipeLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store data in mData and request a rebind; assigning mData directly skips the
   * refresh.
   */
  public abstract void setData(@Nullable FileListViewModel data);

  @Nullable
  public FileListViewModel getData() {
    // Returns the stored reference without triggering any binding work.
    return mData;
  }

  @NonNull
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only applies when root is non-null; the component supplies custom binding
    // adapters if a caller has them.
    return ViewDataBinding.<ActivityPictureListBinding>inflateInternal(inflater, R.layout.activity_picture_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached.
    return ViewDataBinding.<ActivityPictureListBinding>inflateInternal(inflater, R.layout.activity_picture_list, null, false, component);
  }

  public static ActivityPictureListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_picture_list.
    return (ActivityPictureListBinding)bind(component, view, R.layout.activity_picture_list);
  }
}
