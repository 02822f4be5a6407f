/*
 * Exposes the views of the activity_list layout as typed, non-null fields and provides static
 * factories that either inflate that layout or attach a binding to a view already inflated from
 * it. The overloads without a component fetch DataBindingUtil's default component and pass it to
 * the overloads that take one, which resolve everything against R.layout.activity_list. The class
 * holds no bindable variable, so it only carries view references for the concrete subclass to
 * fill.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;
import com.ralvaro.viewlib.SelectFileTipView;

public abstract class ActivityListBinding extends ViewDataBinding {
  @NonNull
  public final SelectFileTipView clNext;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout listContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes views already cast from its bindings array. Parameters follow the
   * alphabetical order of the field names, not their order in the layout, so a new view must be
   * inserted at the same position here and in the subclass call.
   */
  public ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectFileTipView clNext, View line, FrameLayout listContent, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNext = clNext;
    this.line = line;
    this.listContent = listContent;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null; with a null root the inflated layout
    // comes back detached.
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the result is never attached to a hierarchy.
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }

  public static ActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_list; a view from another layout does not
    // yield this type.
    return (ActivityListBinding)bind(component, view, R.layout.activity_list);
  }
}
