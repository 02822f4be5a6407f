/*
 * Declares the typed views and the ExtractAudioViewModel variable for the layout_extract_audio
 * layout, with static helpers that inflate it or bind an already inflated view. A subclass
 * implements setData and the view updates; this class only holds the views that subclass locates
 * and the model last set.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.viewmodel.ExtractAudioViewModel;

public abstract class LayoutExtractAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView makeSure;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textDv;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  /**
   * Written by the subclass's setData and returned by getData; null until setData runs.
   */
  @Bindable
  public ExtractAudioViewModel mData;

  /**
   * Views are passed in already found; _localFieldCount tells the base class how many observables
   * the subclass may register.
   */
  public LayoutExtractAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView makeSure, RecyclerView recycler, TextView textDv, TextView textView18,
      TextView textView19, TextView textView20, TextView textView21) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.makeSure = makeSure;
    this.recycler = recycler;
    this.textDv = textDv;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
  }

  public abstract void setData(@Nullable ExtractAudioViewModel data);

  @Nullable
  public ExtractAudioViewModel getData() {
    return mData;
  }

  @NonNull
  public static LayoutExtractAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutExtractAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is whatever DataBindingComponent the app set globally through
    // DataBindingUtil, possibly null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutExtractAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the parent only supplies layout params for the root; with true the
    // root is also added to it.
    return ViewDataBinding.<LayoutExtractAudioBinding>inflateInternal(inflater, R.layout.layout_extract_audio, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutExtractAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no layout params from a container until it is added to
    // one.
    return ViewDataBinding.<LayoutExtractAudioBinding>inflateInternal(inflater, R.layout.layout_extract_audio, null, false, component);
  }

  public static LayoutExtractAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutExtractAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_extract_audio; the generic bind result is cast to this type.
    return (LayoutExtractAudioBinding)bind(component, view, R.layout.layout_extract_audio);
  }
}
