/*
 * Declares the typed view holder for fragment_new_work_layout. It gives direct final references to
 * the title bar, the filter text, the refresh wrapper, the scroll view, the inner container and
 * the loading view. It has no bindable variables, so it serves only as a view lookup; the concrete
 * subclass fills the fields once through the constructor. The static inflate and bind methods all
 * end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_new_work_layout, using the
 * default binding component when none is passed.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentNewWorkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayoutCompat container;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final AppCompatTextView tvWorkFilter;

  /**
   * Argument order must match the subclass's call, which passes the views by slot index. Swapping
   * two arguments of the same type, such as title and tv2, would still compile but would bind the
   * wrong views.
   */
  public FragmentNewWorkLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, LinearLayoutCompat container,
      SmartRefreshLayout layoutRefresh, LinearLayout loadingLayout, NestedScrollView scrollView,
      TextView title, TextView tv2, AppCompatTextView tvWorkFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.container = container;
    this.layoutRefresh = layoutRefresh;
    this.loadingLayout = loadingLayout;
    this.scrollView = scrollView;
    this.title = title;
    this.tv2 = tv2;
    this.tvWorkFilter = tvWorkFilter;
  }

  @NonNull
  public static FragmentNewWorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewWorkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewWorkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewWorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets the caller choose the DataBindingComponent instead of the default one; null is
    // accepted.
    return ViewDataBinding.<FragmentNewWorkLayoutBinding>inflateInternal(inflater, R.layout.fragment_new_work_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewWorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back detached and without a container's
    // layout parameters.
    return ViewDataBinding.<FragmentNewWorkLayoutBinding>inflateInternal(inflater, R.layout.fragment_new_work_layout, null, false, component);
  }

  @Deprecated
  public static FragmentNewWorkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewWorkLayoutBinding)bind(component, view, R.layout.fragment_new_work_layout);
  }
}
