/*
 * Typed view holder for fragment_my_audio, exposing the include view, an LMRecyclerView and a
 * SwipeRefreshLayout as final fields plus one bindable MyWorkViewModel slot. The static inflate
 * and bind factories go through ViewDataBinding with the default or an explicit component and
 * return the subclass tied to this layout. setData is left to that subclass, which marks the
 * binding dirty so the recycler is refilled from the model. getData reads the stored model back.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.viewmodel.MyWorkViewModel;
import com.jalvelor.formatfactory.widget.LMRecyclerView;

public abstract class FragmentMyAudioBinding extends ViewDataBinding {
  @Bindable
  public MyWorkViewModel mData;

  @NonNull
  public final View include;

  @NonNull
  public final LMRecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * _localFieldCount is the number of observable slots; the subclass passes 1 for the model's
   * LiveData.
   */
  public FragmentMyAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, LMRecyclerView recycler, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recycler = recycler;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setData(@Nullable MyWorkViewModel data);

  @Nullable
  public MyWorkViewModel getData() {
    return mData;
  }

  @NonNull
  public static FragmentMyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAudioBinding>inflateInternal(inflater, R.layout.fragment_my_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent and attachToRoot false; the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAudioBinding>inflateInternal(inflater, R.layout.fragment_my_audio, null, false, component);
  }

  /**
   * Only for a view inflated from fragment_my_audio; otherwise the returned binding is not of this
   * type.
   */
  public static FragmentMyAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyAudioBinding)bind(component, view, R.layout.fragment_my_audio);
  }
}
