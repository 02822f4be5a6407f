/*
 * Exposes the views of the activity_main layout as typed fields, together with one bindable
 * HomeViewModel variable, mData, and provides static factories to inflate that layout or bind an
 * existing view to it. setData is left abstract so the concrete subclass can mark the variable
 * dirty and schedule a rebind, while getData only returns the stored reference. Overloads without
 * a component fall back to DataBindingUtil's default component and resolve the binding for
 * R.layout.activity_main.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.viewmodel.HomeViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ImageView limitedTimeSpecial;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rewardNum;

  @NonNull
  public final TextView rewardNumArrow;

  @NonNull
  public final ImageView setImg;

  @NonNull
  public final ConstraintLayout setList;

  @NonNull
  public final ImageView taskImg;

  @NonNull
  public final ConstraintLayout taskList;

  @NonNull
  public final LinearLayout tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final ConstraintLayout videoNum;

  @NonNull
  public final TextView workNumber;

  @NonNull
  public final TextView workTitle;

  /**
   * The layout's only variable. It is written through setData and read at the start of each
   * executeBindings pass; it may be null, and the list is then bound with null.
   */
  @Bindable
  public HomeViewModel mData;

  /**
   * Views arrive already cast by the subclass. Parameters follow the alphabetical order of the
   * field names, so adding a view means inserting it at the matching position here and in the
   * subclass's super call.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFeedback, ImageView limitedTimeSpecial, RecyclerView recyclerView,
      TextView rewardNum, TextView rewardNumArrow, ImageView setImg, ConstraintLayout setList,
      ImageView taskImg, ConstraintLayout taskList, LinearLayout tips, TextView title, TextView tv2,
      TextView tvFeedback, TextView tvRight, ImageView videoImg, ConstraintLayout videoNum,
      TextView workNumber, TextView workTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFeedback = clFeedback;
    this.limitedTimeSpecial = limitedTimeSpecial;
    this.recyclerView = recyclerView;
    this.rewardNum = rewardNum;
    this.rewardNumArrow = rewardNumArrow;
    this.setImg = setImg;
    this.setList = setList;
    this.taskImg = taskImg;
    this.taskList = taskList;
    this.tips = tips;
    this.title = title;
    this.tv2 = tv2;
    this.tvFeedback = tvFeedback;
    this.tvRight = tvRight;
    this.videoImg = videoImg;
    this.videoNum = videoNum;
    this.workNumber = workNumber;
    this.workTitle = workTitle;
  }

  /**
   * Implementations store data in mData, set a dirty bit and request a rebind. Assigning mData
   * directly skips the last two steps, so the views would not refresh.
   */
  public abstract void setData(@Nullable HomeViewModel data);

  /**
   * Returns the last value given to setData, or null before any call.
   */
  public @Nullable HomeViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only applies when root is non-null; the component lets a caller supply its own
    // binding adapters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
