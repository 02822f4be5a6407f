/*
 * Declares typed handles for the views of the activity_player layout, plus one bindable
 * TransformerViewModel variable and static factories that either inflate that layout or attach to
 * a view tree that already exists. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_player, and the library returns the concrete
 * subclass registered for that layout. That subclass fills the final fields through the
 * constructor and implements setData. Until setData receives a view model, the two recycler lists
 * that the subclass binds are given null on each rebind.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.viewmodel.TransformerViewModel;
import com.jalvelor.formatfactory.widget.VideoPlayerIJK;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backMain;

  @NonNull
  public final TextView batchButton;

  @NonNull
  public final RecyclerView configRecycler;

  @NonNull
  public final RelativeLayout configSetting;

  @NonNull
  public final RelativeLayout controller;

  @NonNull
  public final TextView copyOutputPath;

  @NonNull
  public final TextView div;

  @NonNull
  public final TextView divOne;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final LinearLayout ivHome;

  @NonNull
  public final RelativeLayout ivShare;

  @NonNull
  public final LinearLayout ivWork;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RelativeLayout multipleTransformer;

  @NonNull
  public final ImageView musicBg;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView outputDiv;

  @NonNull
  public final TextView outputPath;

  @NonNull
  public final TextView outputTitle;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final VideoPlayerIJK player;

  @NonNull
  public final TextView position;

  @NonNull
  public final RecyclerView recyclerFormat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlOutput;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final RelativeLayout success;

  @NonNull
  public final Button transformer;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvTip;

  @Bindable
  public TransformerViewModel mData;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve, and the subclass
   * passes 2, one per LiveData list it watches. Each view argument is stored in the order given,
   * so the subclass must pass them in exactly this order or the fields end up pointing at the
   * wrong views.
   */
  public ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout backMain, TextView batchButton, RecyclerView configRecycler,
      RelativeLayout configSetting, RelativeLayout controller, TextView copyOutputPath, TextView div,
      TextView divOne, TextView duration, ImageView icPlay, LinearLayout ivHome, RelativeLayout ivShare,
      LinearLayout ivWork, LinearLayout loadingLayout, RelativeLayout multipleTransformer,
      ImageView musicBg, TextView next, TextView number, TextView outputDiv, TextView outputPath,
      TextView outputTitle, RelativeLayout parent, VideoPlayerIJK player, TextView position,
      RecyclerView recyclerFormat, RecyclerView recyclerView, RelativeLayout rlOutput,
      SeekBar seekbar, RelativeLayout success, Button transformer, TextView tv, TextView tv1,
      TextView tv2, TextView tv3, TextView tvFormat, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backMain = backMain;
    this.batchButton = batchButton;
    this.configRecycler = configRecycler;
    this.configSetting = configSetting;
    this.controller = controller;
    this.copyOutputPath = copyOutputPath;
    this.div = div;
    this.divOne = divOne;
    this.duration = duration;
    this.icPlay = icPlay;
    this.ivHome = ivHome;
    this.ivShare = ivShare;
    this.ivWork = ivWork;
    this.loadingLayout = loadingLayout;
    this.multipleTransformer = multipleTransformer;
    this.musicBg = musicBg;
    this.next = next;
    this.number = number;
    this.outputDiv = outputDiv;
    this.outputPath = outputPath;
    this.outputTitle = outputTitle;
    this.parent = parent;
    this.player = player;
    this.position = position;
    this.recyclerFormat = recyclerFormat;
    this.recyclerView = recyclerView;
    this.rlOutput = rlOutput;
    this.seekbar = seekbar;
    this.success = success;
    this.transformer = transformer;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvFormat = tvFormat;
    this.tvTip = tvTip;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
   * Null is accepted, and the next rebind then passes null lists to both recyclers.
   */
  public abstract void setData(@Nullable TransformerViewModel data);

  @Nullable
  public TransformerViewModel getData() {
    return mData;
  }

  /**
   * Uses the process-wide default binding component. When attachToRoot is false, root only
   * supplies layout params and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_player and returns the binding registered for that layout,
    // typed as this class.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }

  /**
   * Wraps an activity_player view tree that is already inflated instead of inflating a new one, so
   * the view passed in must be the root of that layout.
   */
  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
