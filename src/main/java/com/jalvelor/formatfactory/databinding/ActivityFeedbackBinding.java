/*
 * Holds typed references to the nine views of the activity_feedback layout, so an activity can use
 * them without findViewById. Its static factories either inflate that layout or wrap a root that
 * is already inflated. Every inflate and bind overload ends in the ViewDataBinding helpers with
 * R.layout.activity_feedback, and the concrete subclass those helpers build fills the final fields
 * through the constructor. The layout declares no variables, so the binding exposes views only.
 */
package com.jalvelor.formatfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.widget.EdittextForBack;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText contact;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView contactLayoutTitle;

  @NonNull
  public final EdittextForBack feedback;

  @NonNull
  public final TextInputLayout feedbackLayout;

  @NonNull
  public final TextView feedbackLayoutTitle;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views already found in the inflated tree. The local field count tells the base class
   * how many observable fields to track; for this layout the subclass passes zero.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirm, EditText contact, LinearLayout contactLayout, TextView contactLayoutTitle,
      EdittextForBack feedback, TextInputLayout feedbackLayout, TextView feedbackLayoutTitle,
      TextView titleTv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.contact = contact;
    this.contactLayout = contactLayout;
    this.contactLayoutTitle = contactLayoutTitle;
    this.feedback = feedback;
    this.feedbackLayout = feedbackLayout;
    this.feedbackLayoutTitle = feedbackLayoutTitle;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default component, then delegates to the component overload below,
    // which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when it is true and root is non-null, the layout
    // becomes a child of root; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_feedback layout, and the layout id
   * passed on is what the library checks against.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
