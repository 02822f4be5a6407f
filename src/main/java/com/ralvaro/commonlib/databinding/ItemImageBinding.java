/*
 * Abstract binding for the item_image layout. It exposes the above-image text, the selection icon,
 * the ImageFilterView picture, the kind text and the FrameLayout container, plus the ItemImageFile
 * model. The constructor stores views resolved by ItemImageBindingImpl, and setData is left to
 * that subclass. The static inflate and bind factories tie the class to R.layout.item_image.
 */
package com.ralvaro.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvaro.commonlib.R;
import com.ralvaro.commonlib.model.ItemImageFile;

public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView imageAbove;

  @NonNull
  public final ImageView imageSelect;

  /**
   * An ImageFilterView from ConstraintLayout's utils rather than a plain ImageView;
   * ItemImageBindingImpl loads the picture into it.
   */
  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final TextView kind;

  /**
   * Taken from an id-mapped slot; unlike the other row bindings it is not the layout root, which
   * ItemImageBindingImpl keeps as a LinearLayout.
   */
  @NonNull
  public final FrameLayout listContent;

  /**
   * Model the subclass reads for the picture and the kind text; a null model passes null to both.
   */
  @Bindable
  public ItemImageFile mData;

  /**
   * ItemImageBindingImpl fills these parameters from slots 4, 5, 1, 2 and 3 in that order.
   */
  public ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imageAbove, ImageView imageSelect, ImageFilterView imageView, TextView kind,
      FrameLayout listContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAbove = imageAbove;
    this.imageSelect = imageSelect;
    this.imageView = imageView;
    this.kind = kind;
    this.listContent = listContent;
  }

  public abstract void setData(@Nullable ItemImageFile data);

  @Nullable
  public ItemImageFile getData() {
    return mData;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reached from the three-argument inflate with the default component.
   */
  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
  }

  /**
   * Reached from the one-argument inflate; it passes no parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, null, false, component);
  }

  /**
   * Attaches a binding to an existing item_image view using the default component.
   */
  public static ItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImageBinding)bind(component, view, R.layout.item_image);
  }
}
