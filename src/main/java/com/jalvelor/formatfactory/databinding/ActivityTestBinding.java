/*
 * Holds the seven buttons of the activity_test layout and creates the binding that fills them. The
 * inflate overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one. Those overloads hand R.layout.activity_test to
 * ViewDataBinding.inflateInternal, while bind wraps a view that was already inflated from that
 * layout.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;

@SuppressWarnings("unchecked")
public abstract class ActivityTestBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned, so a holder of the binding can keep these
   * references for its whole life.
   */
  @NonNull
    public final Button button1;

  @NonNull
    public final Button button2;

  @NonNull
    public final Button button3;

  @NonNull
    public final Button button4;

  @NonNull
    public final Button button5;

  @NonNull
    public final Button button6;

  @NonNull
    public final Button button7;

  public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button1, Button button2, Button button3, Button button4, Button button5,
      Button button6, Button button7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes null for no component, so the binding uses whatever default DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller has to add the returned root view itself.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class's result to this type for the activity_test layout.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
