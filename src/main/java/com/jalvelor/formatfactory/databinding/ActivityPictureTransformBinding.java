/*
 * Declares typed references to the thirty-four views of the picture-transform layout and one
 * bindable TransformerViewModel variable. Static inflate and bind factories create the concrete
 * binding for R.layout.activity_picture_transform. The overloads without a component use
 * DataBindingUtil's default component. The view fields are fixed at construction, while mData
 * changes through setData. The concrete setData in ActivityPictureTransformBindingImpl stores the
 * model, notifies property 1, and schedules a rebind, and getData returns whatever was last
 * stored.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.viewmodel.TransformerViewModel;

public abstract class ActivityPictureTransformBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backMain;

  @NonNull
  public final TextView batchButton;

  @NonNull
  public final RelativeLayout configSetting;

  @NonNull
  public final TextView copyOutputPath;

  @NonNull
  public final TextView div;

  @NonNull
  public final TextView divOne;

  @NonNull
  public final TextView dv1;

  @NonNull
  public final RelativeLayout editNameLayout;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView image;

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
  public final RelativeLayout multipleTransformer;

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
  public final RecyclerView recyclerFormat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlOutput;

  @NonNull
  public final RelativeLayout success;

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
  public final TextView tvFormat;

  @NonNull
  public final TextView tvTip;

  /**
   * The current view model is written only by the concrete setData. It stays null until a model is
   * set, so getData returns null before that.
   */
  @Bindable
  public TransformerViewModel mData;

  /**
   * The view parameters are in alphabetical order of their field names. Many share a type such as
   * TextView, so putting two arguments in the wrong order still compiles but stores the wrong view
   * in a field. Every caller must keep this exact order.
   */
  public ActivityPictureTransformBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, LinearLayout backMain, TextView batchButton,
      RelativeLayout configSetting, TextView copyOutputPath, TextView div, TextView divOne,
      TextView dv1, RelativeLayout editNameLayout, TextView fileName, ImageView image, ImageView iv,
      LinearLayout ivHome, RelativeLayout ivShare, LinearLayout ivWork, LinearLayout loadingLayout,
      RelativeLayout multipleTransformer, TextView next, TextView number, TextView outputDiv,
      TextView outputPath, TextView outputTitle, RelativeLayout parent,
      RecyclerView recyclerFormat, RecyclerView recyclerView, RelativeLayout rlOutput,
      RelativeLayout success, TextView title, Button transformer, TextView tv1, TextView tv2,
      TextView tv3, TextView tvFormat, TextView tvTip) {
    // Passes the local field count so the base class can size its table of observed fields. The
    // concrete class passes 1, for the formatModels LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backMain = backMain;
    this.batchButton = batchButton;
    this.configSetting = configSetting;
    this.copyOutputPath = copyOutputPath;
    this.div = div;
    this.divOne = divOne;
    this.dv1 = dv1;
    this.editNameLayout = editNameLayout;
    this.fileName = fileName;
    this.image = image;
    this.iv = iv;
    this.ivHome = ivHome;
    this.ivShare = ivShare;
    this.ivWork = ivWork;
    this.loadingLayout = loadingLayout;
    this.multipleTransformer = multipleTransformer;
    this.next = next;
    this.number = number;
    this.outputDiv = outputDiv;
    this.outputPath = outputPath;
    this.outputTitle = outputTitle;
    // In the concrete binding, parent receives slot 0, which is the layout's root view.
    this.parent = parent;
    // recyclerFormat is the view that receives the formatModels list during executeBindings in the
    // concrete class.
    this.recyclerFormat = recyclerFormat;
    this.recyclerView = recyclerView;
    this.rlOutput = rlOutput;
    this.success = success;
    this.title = title;
    this.transformer = transformer;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvFormat = tvFormat;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityPictureTransformBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then goes through the four-argument overload with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPictureTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPictureTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. The result is typed to this class by the
    // generic call.
    return ViewDataBinding.<ActivityPictureTransformBinding>inflateInternal(inflater, R.layout.activity_picture_transform, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPictureTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the root view of the returned
    // binding.
    return ViewDataBinding.<ActivityPictureTransformBinding>inflateInternal(inflater, R.layout.activity_picture_transform, null, false, component);
  }

  public static ActivityPictureTransformBinding bind(@NonNull View view) {
    // Attaches to a hierarchy that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureTransformBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_picture_transform.
    return (ActivityPictureTransformBinding)bind(component, view, R.layout.activity_picture_transform);
  }

  /**
   * Implementations store the model and must schedule a rebind so recyclerFormat picks up its
   * formatModels.
   */
  public abstract void setData(@Nullable TransformerViewModel data);

  @Nullable
  public TransformerViewModel getData() {
    return mData;
  }
}
