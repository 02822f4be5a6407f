/*
 * Exposes the eight views of the activity_full_screen layout: a VideoPlayerIJK player, the back,
 * icPlay and musicBg images, a RelativeLayout controller, a SeekBar, and the position and duration
 * texts. Its static factories inflate that layout or wrap an inflated root. Each factory ends in
 * the ViewDataBinding helpers with R.layout.activity_full_screen, which build the concrete
 * subclass. The layout declares no variables.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.widget.VideoPlayerIJK;

public abstract class ActivityFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout controller;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ImageView musicBg;

  @NonNull
  public final VideoPlayerIJK player;

  @NonNull
  public final TextView position;

  @NonNull
  public final SeekBar seekbar;

  /**
   * Called by the concrete class with views already cast from the inflated tree. The local field
   * count is zero here because nothing is observed.
   */
  public ActivityFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RelativeLayout controller, TextView duration, ImageView icPlay,
      ImageView musicBg, VideoPlayerIJK player, TextView position, SeekBar seekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.controller = controller;
    this.duration = duration;
    this.icPlay = icPlay;
    this.musicBg = musicBg;
    this.player = player;
    this.position = position;
    this.seekbar = seekbar;
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component held by DataBindingUtil, which is null unless the app
    // has installed one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullScreenBinding>inflateInternal(inflater, R.layout.activity_full_screen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityFullScreenBinding>inflateInternal(inflater, R.layout.activity_full_screen, null, false, component);
  }

  public static ActivityFullScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_full_screen layout for the cast to hold.
   */
  @Deprecated
  public static ActivityFullScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFullScreenBinding)bind(component, view, R.layout.activity_full_screen);
  }
}
