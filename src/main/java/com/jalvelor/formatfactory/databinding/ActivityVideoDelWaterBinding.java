/*
 * Holds typed, final references to the 41 views of the activity_video_del_water layout, among them
 * the app's own CropImageView and VideoPlayerIJK widgets, and offers static inflate and bind entry
 * points. inflate builds a new tree from the layout and bind wraps one already inflated; both
 * overload families reach the ViewDataBinding helpers, using DataBindingUtil's default component
 * when none is given. The constructor is called by a concrete subclass once it has found the
 * views, and the references stay fixed from then on.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.widget.CropImageView;
import com.jalvelor.formatfactory.widget.VideoPlayerIJK;

public abstract class ActivityVideoDelWaterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backMain;

  /**
   * The only CheckBox in the layout.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout controller;

  @NonNull
  public final TextView copyOutputPath;

  @NonNull
  public final TextView divOne;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationOne;

  @NonNull
  public final TextView dv2;

  @NonNull
  public final TextView dv3;

  @NonNull
  public final RelativeLayout editNameLayout;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView finishRecord;

  @NonNull
  public final ImageView icPlay;

  /**
   * The app's own CropImageView, so code using it relies on that class and not on a plain
   * ImageView.
   */
  @NonNull
  public final CropImageView image;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout ivHome;

  @NonNull
  public final RelativeLayout ivShare;

  @NonNull
  public final LinearLayout ivWork;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ConstraintLayout mixVideoLayout;

  @NonNull
  public final ImageView musicBg;

  @NonNull
  public final TextView outputDiv;

  @NonNull
  public final TextView outputPath;

  @NonNull
  public final TextView outputTitle;

  /**
   * Holds the layout's root view, which the subclass takes from slot 0, so no separate root field
   * is kept.
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * The app's own VideoPlayerIJK widget.
   */
  @NonNull
  public final VideoPlayerIJK player;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView recorderDuration;

  /**
   * One of two SeekBars, the other being seekbar, so listeners must be attached to the intended
   * one.
   */
  @NonNull
  public final SeekBar recorderProgress;

  @NonNull
  public final RelativeLayout rlOutput;

  @NonNull
  public final RelativeLayout rlRecorderProgress;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final RelativeLayout success;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView title;

  /**
   * The only Button in the layout.
   */
  @NonNull
  public final Button transformer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTip;

  /**
   * The parameters match the fields one to one and in order; a caller that swaps two of the same
   * type would silently bind the wrong views.
   */
  public ActivityVideoDelWaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout backMain, CheckBox checkbox, RelativeLayout controller,
      TextView copyOutputPath, TextView divOne, TextView duration, TextView durationOne,
      TextView dv2, TextView dv3, RelativeLayout editNameLayout, TextView fileName,
      TextView finishRecord, ImageView icPlay, CropImageView image, ImageView iv,
      LinearLayout ivHome, RelativeLayout ivShare, LinearLayout ivWork,
      LinearLayout loadingLayout, ConstraintLayout mixVideoLayout, ImageView musicBg,
      TextView outputDiv, TextView outputPath, TextView outputTitle, RelativeLayout parent,
      VideoPlayerIJK player, TextView position, TextView recorderDuration,
      SeekBar recorderProgress, RelativeLayout rlOutput, RelativeLayout rlRecorderProgress,
      SeekBar seekbar, RelativeLayout success, TextView textView21, TextView textView22,
      TextView title, Button transformer, TextView tv1, TextView tv2, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backMain = backMain;
    this.checkbox = checkbox;
    this.controller = controller;
    this.copyOutputPath = copyOutputPath;
    this.divOne = divOne;
    this.duration = duration;
    this.durationOne = durationOne;
    this.dv2 = dv2;
    this.dv3 = dv3;
    this.editNameLayout = editNameLayout;
    this.fileName = fileName;
    this.finishRecord = finishRecord;
    this.icPlay = icPlay;
    this.image = image;
    this.iv = iv;
    this.ivHome = ivHome;
    this.ivShare = ivShare;
    this.ivWork = ivWork;
    this.loadingLayout = loadingLayout;
    this.mixVideoLayout = mixVideoLayout;
    this.musicBg = musicBg;
    this.outputDiv = outputDiv;
    this.outputPath = outputPath;
    this.outputTitle = outputTitle;
    this.parent = parent;
    this.player = player;
    this.position = position;
    this.recorderDuration = recorderDuration;
    this.recorderProgress = recorderProgress;
    this.rlOutput = rlOutput;
    this.rlRecorderProgress = rlRecorderProgress;
    this.seekbar = seekbar;
    this.success = success;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.title = title;
    this.transformer = transformer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityVideoDelWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDelWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached until the caller adds
    // it somewhere or sets it as content.
    return ViewDataBinding.<ActivityVideoDelWaterBinding>inflateInternal(inflater, R.layout.activity_video_del_water, null, false, component);
  }

  @NonNull
  public static ActivityVideoDelWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller give a parent for layout params and choose whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDelWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new views are added to root before the binding is returned.
    return ViewDataBinding.<ActivityVideoDelWaterBinding>inflateInternal(inflater, R.layout.activity_video_del_water, root, attachToRoot, component);
  }

  public static ActivityVideoDelWaterBinding bind(@NonNull View view) {
    // Meant for a view already inflated from activity_video_del_water, such as one set as activity
    // content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoDelWaterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build; the cast holds only if that
    // layout maps to this type.
    return (ActivityVideoDelWaterBinding)bind(component, view, R.layout.activity_video_del_water);
  }
}
