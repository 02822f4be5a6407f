/*
 * Declares the typed view references for the single-picture layout, along with static factories
 * that create or attach a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.activity_picture_single. Every bind overload looks up an existing view hierarchy
 * inflated from that layout. The overloads without a component argument supply DataBindingUtil's
 * default component. No data variable is declared, so a subclass has nothing to bind beyond these
 * four views.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

public abstract class ActivityPictureSingleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View topHeightView;

  @NonNull
  public final RelativeLayout videoContainer;

  /**
   * The views arrive already resolved from the layout and are stored in final fields.
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  public ActivityPictureSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView image, View topHeightView, RelativeLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.image = image;
    this.topHeightView = topHeightView;
    this.videoContainer = videoContainer;
  }

  @NonNull
  public static ActivityPictureSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back on the default binding component and delegates to the component-taking overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPictureSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPictureSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root is only used
    // for the layout parameters of the new views.
    return ViewDataBinding.<ActivityPictureSingleBinding>inflateInternal(inflater, R.layout.activity_picture_single, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPictureSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new hierarchy is not attached anywhere and the caller
    // must add binding's root view itself.
    return ViewDataBinding.<ActivityPictureSingleBinding>inflateInternal(inflater, R.layout.activity_picture_single, null, false, component);
  }

  public static ActivityPictureSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureSingleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view should come from activity_picture_single.
    return (ActivityPictureSingleBinding)bind(component, view, R.layout.activity_picture_single);
  }
}
