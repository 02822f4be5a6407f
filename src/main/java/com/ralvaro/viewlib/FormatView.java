package com.ralvaro.viewlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralvaro.viewlib.widget.FileParams;
import com.ralvaro.viewlib.widget.SelectParamListener;
import com.ralvaro.viewlib.widget.SelectParamView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Metadata;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        mv = {1, 5, 1},
        k = 1,
        d1 = {"\0\\\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B#\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0010\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0019\u001a\u00020\u001aH\u0002J\u0006\u0010\u001b\u001a\u00020\fJ\u0016\u0010\u001c\u001a\u00020\u001d2\u0006\u0010\u001e\u001a\u00020\f2\u0006\u0010\u0011\u001a\u00020\u0012J\b\u0010\u001f\u001a\u00020\u001dH\u0002R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000f\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0014\u001a\u0004\u0018\u00010\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0016\u001a\u0004\u0018\u00010\u0015X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006 "},
        d2 = {"Lcom/ralvaro/viewlib/FormatView;", "Landroid/widget/FrameLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "onFileSettingClickListener", "Lcom/ralvaro/viewlib/OnFileSettingClickListener;", "(Landroid/content/Context;Landroid/util/AttributeSet;Lcom/ralvaro/viewlib/OnFileSettingClickListener;)V", "clFormat", "Landroidx/constraintlayout/widget/ConstraintLayout;", "currentOption", "", "dialog", "Lcom/google/android/material/bottomsheet/BottomSheetDialog;", "formatListView", "Landroidx/recyclerview/widget/RecyclerView;", "isEncryptionAudio", "", "mCurrentFormat", "tvValue", "Landroid/widget/TextView;", "userHelper", "getDialogView", "Lcom/ralvaro/viewlib/widget/SelectParamView;", "param", "Lcom/ralvaro/viewlib/widget/FileParams;", "getFormat", "setFormatOption", "", "option", "showDialogSheet", "ViewLib_release"},
        xi = 48
)
public final class FormatView extends FrameLayout {
   @Nullable
   private BottomSheetDialog dialog;
   private boolean isEncryptionAudio;
   @NotNull
   private String mCurrentFormat = "";
   @NotNull
   private String currentOption = "";
   @Nullable
   private OnFileSettingClickListener onFileSettingClickListener;
   @Nullable
   private RecyclerView formatListView;
   @Nullable
   private TextView userHelper;
   @Nullable
   private ConstraintLayout clFormat;
   @Nullable
   private TextView tvValue;

   public static final BottomSheetDialog getDialog(FormatView $this) {
      return $this.dialog;
   }

   public static final String getCurrentFormat(FormatView $this) {
      return $this.mCurrentFormat;
   }

   public static final OnFileSettingClickListener getOnFileSettingClickListener(FormatView $this) {
      return $this.onFileSettingClickListener;
   }

   public static final TextView getTvValue(FormatView $this) {
      return $this.tvValue;
   }

   public static final void setCurrentFormat(FormatView $this, String format) {
      $this.mCurrentFormat = format;
   }

   private final SelectParamView getDialogView(FileParams param) {
      Context context = this.getContext();
      SelectParamListener selectListener = new SelectParamListener() {
         @Override
         public void onValueSelected(@NotNull String value) {
            BottomSheetDialog dialog = FormatView.getDialog(FormatView.this);
            if (dialog != null) {
               dialog.cancel();
            }

            if (value.length() == 0) {
               return;
            }

            FormatView.setCurrentFormat(FormatView.this, value);
            TextView valueView = FormatView.getTvValue(FormatView.this);
            if (valueView != null) {
               valueView.setText(FormatView.getCurrentFormat(FormatView.this));
            }

            TextView colorView = FormatView.getTvValue(FormatView.this);
            if (colorView != null) {
               colorView.setTextColor(Color.parseColor("#000000"));
            }

            OnFileSettingClickListener it = FormatView.getOnFileSettingClickListener(FormatView.this);
            if (it != null) {
               it.onFormatChanged();
            }
         }

         @Override
         public void dismiss() {
            BottomSheetDialog dialog = FormatView.getDialog(FormatView.this);
            if (dialog != null) {
               dialog.cancel();
            }

         }
      };
      SelectParamView view = new SelectParamView(context, null, param, selectListener);
      view.setCurrentValue(this.mCurrentFormat);
      CharSequence currentFormat = this.mCurrentFormat;
      boolean isEmpty;
      if (currentFormat != null && currentFormat.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (!isEmpty) {
         TextView valueView = this.tvValue;
         if (valueView != null) {
            valueView.setTextColor(Color.parseColor("#000000"));
         }
      }

      return view;
   }

   public void reset() {
   }

   private final void showDialogSheet() {
      this.dialog = new BottomSheetDialog(this.getContext(), R.style.SoftKBBottomSheetStyle);
      SelectParamView view = this.getDialogView(FileParams.format);
      view.setCurrentOption(this.currentOption);
      view.setEncryptionAudio(this.isEncryptionAudio);
      BottomSheetDialog current = this.dialog;
      if (current != null) {
         BottomSheetDialog it = current;
         it.setContentView(view);
         it.setDismissWithAnimation(true);
         it.getBehavior().setState(3);
         it.getBehavior().setSkipCollapsed(true);
         it.show();
      }

      view.generateLayout();
   }

   @NotNull
   public final String getFormat() {
      return this.mCurrentFormat;
   }

   public final void setFormatOption(@NotNull String option, boolean isEncryptionAudio) {
      this.currentOption = option;
      this.isEncryptionAudio = isEncryptionAudio;
      TextView helperView = this.userHelper;
      if (helperView != null) {
         helperView.setVisibility(Intrinsics.areEqual(option, "IMAGE_TRANSFORM") ? 8 : 0);
      }

   }

   // Default-argument constructor behind the overloads below
   public FormatView(Context context, AttributeSet attrs, OnFileSettingClickListener onFileSettingClickListener, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, onFileSettingClickListener);
   }

   @JvmOverloads
   public FormatView(@NotNull Context context, @NotNull OnFileSettingClickListener onFileSettingClickListener) {
      this(context, null, onFileSettingClickListener, 2, null);
   }

   @JvmOverloads
   public FormatView(@NotNull Context context, @Nullable AttributeSet attrs, @NotNull OnFileSettingClickListener onFileSettingClickListener) {
      super(context, attrs);
      this.onFileSettingClickListener = onFileSettingClickListener;
      View view = LayoutInflater.from(this.getContext()).inflate(R.layout.view_format, this, true);
      this.formatListView = view.findViewById(R.id.formatListView);
      this.userHelper = view.findViewById(R.id.userHelper);
      this.clFormat = view.findViewById(R.id.cl_format);
      this.tvValue = view.findViewById(R.id.value);
      view.findViewById(R.id.cl_codec).setOnClickListener(it -> onCodecClick(onFileSettingClickListener, it));
      TextView helperView = this.userHelper;
      if (helperView != null) {
         helperView.setOnClickListener(it -> onUserHelperClick(onFileSettingClickListener, it));
      }

      ViewGroup formatLayout = this.clFormat;
      if (formatLayout != null) {
         formatLayout.setOnClickListener(it -> onClFormatClick(onFileSettingClickListener, this, it));
      }

   }

   @SensorsDataInstrumented
   private static final void onCodecClick(OnFileSettingClickListener listener, View it) {
      if (AppUtils.isFastClick(it.hashCode())) {
         SensorsDataAutoTrackHelper.trackViewOnClick(it);
      } else {
         listener.onCodecClick();
         SensorsDataAutoTrackHelper.trackViewOnClick(it);
      }
   }

   @SensorsDataInstrumented
   private static final void onUserHelperClick(OnFileSettingClickListener listener, View it) {
      if (AppUtils.isFastClick(it.hashCode())) {
         SensorsDataAutoTrackHelper.trackViewOnClick(it);
      } else {
         listener.onUserHelperClick();
         SensorsDataAutoTrackHelper.trackViewOnClick(it);
      }
   }

   @SensorsDataInstrumented
   private static final void onClFormatClick(OnFileSettingClickListener listener, FormatView formatView, View it) {
      if (AppUtils.isFastClick(it.hashCode())) {
         SensorsDataAutoTrackHelper.trackViewOnClick(it);
      } else {
         listener.onFormatClick();
         formatView.showDialogSheet();
         SensorsDataAutoTrackHelper.trackViewOnClick(it);
      }
   }
}
