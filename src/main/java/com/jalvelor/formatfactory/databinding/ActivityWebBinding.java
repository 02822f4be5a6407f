/*
 * Exposes the views of the activity_web layout as typed final fields and offers static factories
 * that inflate or bind that layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_web. The two-argument bind ends in ViewDataBinding.bind with the same id,
 * so the layout id appears only in those calls. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The field values are fixed once by the constructor, which
 * a concrete subclass calls with views it has already located.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

@SuppressWarnings("unchecked")
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
    public final RelativeLayout rlContent;

  @NonNull
    public final TextView titleTv;

  @NonNull
    public final Toolbar toolbar;

  @NonNull
    public final WebView webView;

  /**
   * The local field count goes to ViewDataBinding as the number of observable slots it tracks. The
   * views must arrive in exactly this parameter order, because each one is stored into the field
   * of the same position.
   */
  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlContent, TextView titleTv, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContent = rlContent;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the inflated root is returned detached
    // from any container.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from activity_web and casts it to this
    // type.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
