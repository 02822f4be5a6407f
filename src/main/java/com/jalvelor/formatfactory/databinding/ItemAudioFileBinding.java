/*
 * Abstract binding for the item_audio_file layout: it exposes a card view, an image view and four
 * text views, and holds one ItemAudioFile variable. The inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.item_audio_file; those without a component
 * argument use DataBindingUtil.getDefaultComponent(). setData is abstract so the subclass can mark
 * the item dirty and schedule a rebind after storing it, while getData simply returns the stored
 * item, null until one is set.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.model.ItemAudioFile;

public abstract class ItemAudioFileBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @Bindable
  protected ItemAudioFile mData;

  /**
   * The subclass passes 4 as _localFieldCount, one slot each for the item's kind, date, name and
   * duration fields.
   */
  protected ItemAudioFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView8, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView8 = imageView8;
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
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.item_audio_file, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root right away; a list adapter would
    // normally pass false and let the list attach it.
    return ViewDataBinding.<ItemAudioFileBinding>inflateInternal(inflater, R.layout.item_audio_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use DataBindingUtil.inflate(inflater, R.layout.item_audio_file, null, false, @androidx.annotation.Nullable DataBindingComponent component)
   */
  @NonNull
  @Deprecated
  public static ItemAudioFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, leaving layout parameters and attachment to the
    // caller.
    return ViewDataBinding.<ItemAudioFileBinding>inflateInternal(inflater, R.layout.item_audio_file, null, false, component);
  }

  public static ItemAudioFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemAudioFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_audio_file.
    return (ItemAudioFileBinding)bind(component, view, R.layout.item_audio_file);
  }
}
