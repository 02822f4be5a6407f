/*
 * Declares the view fields of the activity_transformer layout and the static ways to obtain them.
 * inflate builds a new view tree from the layout, while bind wraps a tree that was already
 * inflated. Each field is final and set once in the constructor, which a concrete subclass calls
 * after it has located the views. None of the entry points do work of their own: they pick a
 * binding component, defaulting to DataBindingUtil's, and hand off to the ViewDataBinding helpers.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

public abstract class ActivityTransformerBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout doBackground;

  @NonNull
  public final TextView rewardNum;

  @NonNull
  public final TextView rewardNumArrow;

  @NonNull
  public final RelativeLayout rlTransformer;

  @NonNull
  public final ImageView taskImg;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final ImageView transformerImg;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final ConstraintLayout videoNum;

  /**
   * Arguments arrive in field order and are stored unchanged; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields the subclass tracks.
   */
  public ActivityTransformerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ConstraintLayout doBackground, TextView rewardNum, TextView rewardNumArrow,
      RelativeLayout rlTransformer, ImageView taskImg, TextView textView15, TextView textView16,
      ImageView transformerImg, TextView tvProgress, ImageView videoImg,
      ConstraintLayout videoNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.doBackground = doBackground;
    this.rewardNum = rewardNum;
    this.rewardNumArrow = rewardNumArrow;
    this.rlTransformer = rlTransformer;
    this.taskImg = taskImg;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.transformerImg = transformerImg;
    this.tvProgress = tvProgress;
    this.videoImg = videoImg;
    this.videoNum = videoNum;
  }

  @NonNull
  public static ActivityTransformerBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, so the caller must add
    // it to a container or set it as content.
    return ViewDataBinding.<ActivityTransformerBinding>inflateInternal(inflater, R.layout.activity_transformer, null, false, component);
  }

  @NonNull
  public static ActivityTransformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller supply a parent for layout params and choose whether to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root before the binding is
    // returned.
    return ViewDataBinding.<ActivityTransformerBinding>inflateInternal(inflater, R.layout.activity_transformer, root, attachToRoot, component);
  }

  public static ActivityTransformerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransformerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build; the cast holds as long as that
    // layout maps to this type.
    return (ActivityTransformerBinding)bind(component, view, R.layout.activity_transformer);
  }
}
