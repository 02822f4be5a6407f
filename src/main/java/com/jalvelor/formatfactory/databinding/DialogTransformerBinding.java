/*
 * Exposes the twelve child views of the dialog_transformer layout as typed final fields and
 * provides static factories for that layout. Each inflate overload lands in
 * ViewDataBinding.inflateInternal with R.layout.dialog_transformer. bind lands in
 * ViewDataBinding.bind with the same id and then casts the result. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The root ConstraintLayout gets no field
 * here, so the constructor receives only the named child views, which a concrete subclass locates
 * first.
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

@SuppressWarnings("unchecked")
public abstract class DialogTransformerBinding extends ViewDataBinding {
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
   * No variables are declared, so the subclass passes 0 local fields. The view arguments must
   * follow the field order, with cancel first and videoNum last.
   */
  public DialogTransformerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ConstraintLayout doBackground, TextView rewardNum, TextView rewardNumArrow,
      RelativeLayout rlTransformer, ImageView taskImg, TextView textView15, TextView textView16,
      ImageView transformerImg, TextView tvProgress, ImageView videoImg, ConstraintLayout videoNum) {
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
  public static DialogTransformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTransformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTransformerBinding>inflateInternal(inflater, R.layout.dialog_transformer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTransformerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTransformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: the parent is null and attachToRoot is false.
    return ViewDataBinding.<DialogTransformerBinding>inflateInternal(inflater, R.layout.dialog_transformer, null, false, component);
  }

  public static DialogTransformerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTransformerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding finds for the view, so the view must come from
    // dialog_transformer.
    return (DialogTransformerBinding)bind(component, view, R.layout.dialog_transformer);
  }
}
