/*
 * Exposes the thirty-one views of the activity_work_player layout as typed final fields, together
 * with one bindable variable: a TransformerViewModel held in mData. The static inflate and bind
 * overloads resolve a concrete binding for R.layout.activity_work_player through ViewDataBinding.
 * Where no component is given, they default it to DataBindingUtil.getDefaultComponent(). Setting
 * the variable goes through the abstract setData, so the concrete subclass can mark its state
 * dirty and schedule a rebind; getData only reads the stored field back. The constructor fixes
 * every view field once, and a subclass must pass the views in the parameter order shown.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

@SuppressWarnings("unchecked")
public abstract class ActivityWorkPlayerBinding extends ViewDataBinding {
  @NonNull
    public final ImageView back;

  @NonNull
    public final LinearLayout backMain;

  /**
   * Its item list is pushed from the view model's formatConfigModels by the concrete binding when
   * bindings execute.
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
    public final ImageView musicBg;

  @NonNull
    public final TextView outputDiv;

  @NonNull
    public final TextView outputPath;

  @NonNull
    public final TextView outputTitle;

  /**
   * Root view of the layout; the concrete binding takes it from slot 0 of its bindings array.
   */
  @NonNull
    public final RelativeLayout parent;

  @NonNull
    public final VideoPlayerIJK player;

  @NonNull
    public final TextView position;

  /**
   * Filled from the view model's formatModels list when bindings execute.
   */
  @NonNull
    public final RecyclerView recyclerFormat;

  @NonNull
    public final RelativeLayout rlOutput;

  @NonNull
    public final SeekBar seekbar;

  @NonNull
    public final RelativeLayout success;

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
   * Holds the current view model. It is written through setData, which also sets the dirty bit and
   * requests a rebind; assigning the field directly would skip both, so the lists would not
   * refresh.
   */
  @Bindable
  public TransformerViewModel mData;

  /**
   * The local field count tells ViewDataBinding how many observable slots to track. The concrete
   * subclass passes 2, one for each of its two LiveData lists.
   */
  public ActivityWorkPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout backMain, RecyclerView configRecycler,
      RelativeLayout configSetting, RelativeLayout controller, TextView copyOutputPath,
      TextView div, TextView divOne, TextView duration, ImageView icPlay, LinearLayout ivHome,
      RelativeLayout ivShare, LinearLayout ivWork, LinearLayout loadingLayout, ImageView musicBg,
      TextView outputDiv, TextView outputPath, TextView outputTitle, RelativeLayout parent,
      VideoPlayerIJK player, TextView position, RecyclerView recyclerFormat,
      RelativeLayout rlOutput, SeekBar seekbar, RelativeLayout success, TextView tv, TextView tv1,
      TextView tv2, TextView tv3, TextView tvFormat, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backMain = backMain;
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
    this.musicBg = musicBg;
    this.outputDiv = outputDiv;
    this.outputPath = outputPath;
    this.outputTitle = outputTitle;
    this.parent = parent;
    this.player = player;
    this.position = position;
    this.recyclerFormat = recyclerFormat;
    this.rlOutput = rlOutput;
    this.seekbar = seekbar;
    this.success = success;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvFormat = tvFormat;
    this.tvTip = tvTip;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. Null is accepted, and it
   * leads both lists to be bound with a null value.
   */
  public abstract void setData(@Nullable TransformerViewModel Data);

  /**
   * Returns the last model passed to setData, or null if none has been set.
   */
  @Nullable
  public TransformerViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityWorkPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkPlayerBinding>inflateInternal(inflater, R.layout.activity_work_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: the parent is null and attachToRoot is false.
    return ViewDataBinding.<ActivityWorkPlayerBinding>inflateInternal(inflater, R.layout.activity_work_player, null, false, component);
  }

  public static ActivityWorkPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding finds for the view, so the view must come from
    // activity_work_player.
    return (ActivityWorkPlayerBinding)bind(component, view, R.layout.activity_work_player);
  }
}
