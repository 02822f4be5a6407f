/*
 * Declares the typed view holder for the activity_video_player layout. It exposes 38 views as
 * final fields, one for every slot of the subclass's lookup array, plus one bindable
 * TransformerViewModel, with setData left to a subclass. Each static inflate and bind factory
 * passes the activity_video_player id to ViewDataBinding.inflateInternal or bind and casts the
 * result to this type. A caller obtains an instance with inflate, or with bind for an existing
 * view tree, and then supplies the model through setData.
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

/**
 * Holds the view references and the model. getData only reads mData, so a subclass's setData must
 * store the model there.
 */
public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backMain;

  @NonNull
  public final TextView batchButton;

  /**
   * The subclass fills this list from the model's formatConfigModels LiveData.
   */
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
  public final TextView dv1;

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

  /**
   * The subclass fills this field from slot 0 of its lookup array, which is the layout root.
   */
  @NonNull
  public final RelativeLayout parent;

  /**
   * A custom player view. Nothing in the binding sets data on it.
   */
  @NonNull
  public final VideoPlayerIJK player;

  @NonNull
  public final TextView position;

  /**
   * The subclass fills this list from the model's formatModels LiveData.
   */
  @NonNull
  public final RecyclerView recyclerFormat;

  /**
   * Found by id only. No binding expression fills it, so its contents come from outside the
   * binding.
   */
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

  /**
   * Stays null until setData is called. getData returns it as is.
   */
  @Bindable
  public TransformerViewModel mData;

  /**
   * The subclass passes 2 for _localFieldCount, one for each LiveData list it watches. The views
   * arrive already cast, in the order of the parameter list.
   */
  public ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout backMain, TextView batchButton, RecyclerView configRecycler,
      RelativeLayout configSetting, RelativeLayout controller, TextView copyOutputPath, TextView div,
      TextView divOne, TextView duration, TextView dv1, ImageView icPlay, LinearLayout ivHome,
      RelativeLayout ivShare, LinearLayout ivWork, LinearLayout loadingLayout,
      RelativeLayout multipleTransformer, ImageView musicBg, TextView next, TextView number,
      TextView outputDiv, TextView outputPath, TextView outputTitle, RelativeLayout parent,
      VideoPlayerIJK player, TextView position, RecyclerView recyclerFormat,
      RecyclerView recyclerView, RelativeLayout rlOutput, SeekBar seekbar, RelativeLayout success,
      Button transformer, TextView tv, TextView tv1, TextView tv2, TextView tv3, TextView tvFormat,
      TextView tvTip) {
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
    this.dv1 = dv1;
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

  public abstract void setData(@Nullable TransformerViewModel data);

  @Nullable
  public TransformerViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. With false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is returned unattached and the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, null, false, component);
  }

  public static ActivityVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that already exists. The cast relies on that tree having been inflated
    // from activity_video_player.
    return (ActivityVideoPlayerBinding)bind(component, view, R.layout.activity_video_player);
  }
}
