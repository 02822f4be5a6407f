/*
 * Gives typed access to every view with an ID in the activity_compress_video layout, from the
 * video player and its controls to the compress, record, batch and output panels. Each field is
 * final and non-null, and the constructor sets it once; a concrete subclass calls that constructor
 * with the views it has found in the inflated tree. The static inflate and bind methods create
 * that subclass through ViewDataBinding using the layout's resource ID. They use the default
 * binding component unless one is passed.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.widget.VideoPlayerIJK;

/**
 * Callers work with this type, while the instance returned by inflate or bind is a subclass that
 * supplies the views for these fields.
 */
public abstract class ActivityCompressVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backMain;

  @NonNull
  public final TextView batchButton;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout compressLayout;

  @NonNull
  public final SeekBar compressSeekbar;

  @NonNull
  public final TextView compressSize;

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

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dv2;

  @NonNull
  public final TextView dv3;

  @NonNull
  public final RelativeLayout editNameLayout;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView finishRecord;

  /**
   * A ConstraintLayout guideline, which positions other views and has no content of its own.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout ivHome;

  @NonNull
  public final RelativeLayout ivShare;

  @NonNull
  public final LinearLayout ivWork;

  @NonNull
  public final Button listener;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView minSize;

  @NonNull
  public final ConstraintLayout mixVideoLayout;

  @NonNull
  public final RelativeLayout multipleTransformer;

  @NonNull
  public final ImageView musicBg;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView originSize;

  @NonNull
  public final TextView outputDiv;

  @NonNull
  public final TextView outputPath;

  @NonNull
  public final TextView outputTitle;

  /**
   * Receives the root view of the layout; the subclass passes slot 0 of its binding array here.
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * The project's own video player widget, declared by its concrete class so its own methods can
   * be called directly.
   */
  @NonNull
  public final VideoPlayerIJK player;

  @NonNull
  public final TextView position;

  @NonNull
  public final Button recordBtn;

  @NonNull
  public final TextView recorderDuration;

  @NonNull
  public final SeekBar recorderProgress;

  @NonNull
  public final RecyclerView recyclerView;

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

  @NonNull
  public final Button transformer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores the views passed in, and their order must match this parameter list exactly.
   * Neighbouring parameters share types, so a swap would still compile but wire the wrong view.
   * The local field count goes to the superclass, and the subclass passes 0.
   */
  public ActivityCompressVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout backMain, TextView batchButton, CheckBox checkbox,
      RelativeLayout compressLayout, SeekBar compressSeekbar, TextView compressSize,
      RelativeLayout controller, TextView copyOutputPath, TextView divOne, TextView duration,
      TextView durationOne, View dv2, TextView dv3, RelativeLayout editNameLayout,
      TextView fileName, TextView finishRecord, Guideline guideline3, ImageView icPlay,
      ImageView iv, LinearLayout ivHome, RelativeLayout ivShare, LinearLayout ivWork,
      Button listener, LinearLayout loadingLayout,
      TextView minSize, ConstraintLayout mixVideoLayout, RelativeLayout multipleTransformer,
      ImageView musicBg, TextView next, TextView number, TextView originSize, TextView outputDiv,
      TextView outputPath, TextView outputTitle, RelativeLayout parent, VideoPlayerIJK player,
      TextView position, Button recordBtn, TextView recorderDuration, SeekBar recorderProgress,
      RecyclerView recyclerView, RelativeLayout rlOutput, RelativeLayout rlRecorderProgress,
      SeekBar seekbar, RelativeLayout success, TextView textView21, TextView textView22,
      TextView title, Button transformer, TextView tv1, TextView tv2, TextView tv3,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backMain = backMain;
    this.batchButton = batchButton;
    this.checkbox = checkbox;
    this.compressLayout = compressLayout;
    this.compressSeekbar = compressSeekbar;
    this.compressSize = compressSize;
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
    this.guideline3 = guideline3;
    this.icPlay = icPlay;
    this.iv = iv;
    this.ivHome = ivHome;
    this.ivShare = ivShare;
    this.ivWork = ivWork;
    this.listener = listener;
    this.loadingLayout = loadingLayout;
    this.minSize = minSize;
    this.mixVideoLayout = mixVideoLayout;
    this.multipleTransformer = multipleTransformer;
    this.musicBg = musicBg;
    this.next = next;
    this.number = number;
    this.originSize = originSize;
    this.outputDiv = outputDiv;
    this.outputPath = outputPath;
    this.outputTitle = outputTitle;
    this.parent = parent;
    this.player = player;
    this.position = position;
    this.recordBtn = recordBtn;
    this.recorderDuration = recorderDuration;
    this.recorderProgress = recorderProgress;
    this.recyclerView = recyclerView;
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
    this.tv3 = tv3;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityCompressVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container, and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCompressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_compress_video and returns the binding for it, passing the
    // component through to that binding.
    return ViewDataBinding.<ActivityCompressVideoBinding>inflateInternal(inflater, R.layout.activity_compress_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCompressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with no parent and no attaching.
    return ViewDataBinding.<ActivityCompressVideoBinding>inflateInternal(inflater, R.layout.activity_compress_video, null, false, component);
  }

  public static ActivityCompressVideoBinding bind(@NonNull View view) {
    // The view is expected to be the root of an activity_compress_video layout that has already
    // been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompressVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the binder which layout the view belongs to, and the result is cast to
    // this type.
    return (ActivityCompressVideoBinding)bind(component, view, R.layout.activity_compress_video);
  }
}
