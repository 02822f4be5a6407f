/*
 * Abstract binding for the item_audio_file row layout. It holds the selection icon, the
 * RadiuImageView thumbnail, the RelativeLayout container and four text views, along with the
 * ItemAudioFile model. Subclasses assign the views through the constructor and implement setData.
 * The static factories inflate or bind R.layout.item_audio_file through the library and cast the
 * result to this type.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvaro.commonlib.R;
import com.ralvaro.commonlib.model.ItemAudioFile;
import com.ralvaro.commonlib.widget.RadiuImageView;

public abstract class ItemAudioFileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSelect;

  /**
   * Typed as RadiuImageView rather than ImageView, so the inflated view must be that widget for
   * the subclass's cast to succeed.
   */
  @NonNull
  public final RadiuImageView imageView8;

  /**
   * Root container of the row; ItemAudioFileBindingImpl fills it from slot 0 of the bindings
   * array.
   */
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
   * Model that the subclass's executeBindings reads; with a null model the subclass writes null
   * into all four texts.
   */
  @Bindable
  public ItemAudioFile mData;

  /**
   * Parameter order differs from slot order: ItemAudioFileBindingImpl passes slots 5, 6, 0, 1, 2,
   * 3, 4 in that sequence.
   */
  public ItemAudioFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageSelect, RadiuImageView imageView8, RelativeLayout listContent,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSelect = imageSelect;
    this.imageView8 = imageView8;
    this.listContent = listContent;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  public abstract void setData(@Nullable ItemAudioFile data);

  @Nullable
  public ItemAudioFile getData() {
    return mData;
  }

  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload that the three-argument inflate forwards to with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioFileBinding>inflateInternal(inflater, R.layout.item_audio_file, root, attachToRoot, component);
  }

  /**
   * Reached from the one-argument inflate; it passes no parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAudioFileBinding>inflateInternal(inflater, R.layout.item_audio_file, null, false, component);
  }

  /**
   * Binds an existing item_audio_file view with the default component instead of inflating a new
   * one.
   */
  public static ItemAudioFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAudioFileBinding)bind(component, view, R.layout.item_audio_file);
  }
}
