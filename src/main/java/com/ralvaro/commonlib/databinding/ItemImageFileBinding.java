/*
 * Abstract binding for the item_image_file row layout. It holds a CardView, a selection icon, an
 * image view, a RelativeLayout container and four text views, along with the ItemImageFile model.
 * A subclass passes the resolved views to the constructor and implements setData. The static
 * inflate and bind methods create or attach the binding for R.layout.item_image_file through the
 * library's helpers and cast the result.
 */
package com.ralvaro.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvaro.commonlib.R;
import com.ralvaro.commonlib.model.ItemImageFile;

public abstract class ItemImageFileBinding extends ViewDataBinding {
  /**
   * Card wrapping the row's content; like the other views here, it is final and set once in the
   * constructor.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final RelativeLayout listContent;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Model set through the subclass's setData and returned by getData; it is null until set.
   */
  @Bindable
  public ItemImageFile mData;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  public ItemImageFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageSelect, ImageView imageView8, RelativeLayout listContent,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageSelect = imageSelect;
    this.imageView8 = imageView8;
    this.listContent = listContent;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  public abstract void setData(@Nullable ItemImageFile data);

  @Nullable
  public ItemImageFile getData() {
    return mData;
  }

  /**
   * Default-component inflate. When attachToRoot is true, LayoutInflater adds the view to root
   * before the binding is returned.
   */
  @NonNull
  public static ItemImageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view itself.
   */
  @NonNull
  public static ItemImageFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload reached from the three-argument inflate.
   */
  @NonNull
  @Deprecated
  public static ItemImageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageFileBinding>inflateInternal(inflater, R.layout.item_image_file, root, attachToRoot, component);
  }

  /**
   * Explicit-component overload reached from the one-argument inflate, with no parent and no
   * attach.
   */
  @NonNull
  @Deprecated
  public static ItemImageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImageFileBinding>inflateInternal(inflater, R.layout.item_image_file, null, false, component);
  }

  /**
   * Attaches a binding to an existing item_image_file view instead of inflating one.
   */
  public static ItemImageFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects the library to return an ItemImageFileBinding for this layout id.
   */
  @Deprecated
  public static ItemImageFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImageFileBinding)bind(component, view, R.layout.item_image_file);
  }
}
