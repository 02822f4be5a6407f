/*
 * Declares the typed view fields and the data variable for the item_task layout and gives static
 * ways to inflate that layout or bind an already inflated view of it. A subclass supplies setData
 * and the binding logic. Every inflate and bind path resolves R.layout.item_task and passes the
 * default DataBindingComponent unless a component is given.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

import app.model.ConvertTaskModel;

public abstract class ItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardThumb;

  @NonNull
  public final TextView fileMime;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView taskType;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvState;

  /**
   * Holds the task last passed to setData; getData returns it, and it stays null until setData
   * runs.
   */
  @Bindable
  public ConvertTaskModel mData;

  /**
   * The views arrive already located by the subclass; _localFieldCount tells the base class how
   * many observable slots the subclass will register.
   */
  public ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardThumb, TextView fileMime, TextView fileName, ImageView ivState,
      ProgressBar progressBar, TextView taskType, ImageView thumb, TextView tvProgress,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardThumb = cardThumb;
    this.fileMime = fileMime;
    this.fileName = fileName;
    this.ivState = ivState;
    this.progressBar = progressBar;
    this.taskType = taskType;
    this.thumb = thumb;
    this.tvProgress = tvProgress;
    this.tvState = tvState;
  }

  public abstract void setData(@Nullable ConvertTaskModel data);

  @Nullable
  public ConvertTaskModel getData() {
    return mData;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_task and returns its binding; with attachToParent
    // true the root is also added to parent, with false the parent only supplies layout params.
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, null, false, component);
  }

  public static ItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_task layout; the generic bind result is cast to this
    // type.
    return (ItemTaskBinding)bind(component, view, R.layout.item_task);
  }
}
