package com.ralvaro.viewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.Metadata;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        mv = {1, 5, 1},
        k = 1,
        d1 = {"\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u001b\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\u000e\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eJ\u0010\u0010\u000f\u001a\u00020\f2\u0006\u0010\u0010\u001a\u00020\u0011H\u0002J\u000e\u0010\u0012\u001a\u00020\f2\u0006\u0010\t\u001a\u00020\nR\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013"},
        d2 = {"Lcom/ralvaro/viewlib/WorkSuccessView;", "Landroid/widget/FrameLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "mTvOutPutPath", "Landroid/widget/TextView;", "onWorkSuccessClickListener", "Lcom/ralvaro/viewlib/OnWorkSuccessClickListener;", "initData", "", "path", "", "initListener", "view", "Landroid/view/View;", "setOnWorkSuccessClickListener", "ViewLib_release"},
        xi = 48
)
public final class WorkSuccessView extends FrameLayout {
   @Nullable
   private OnWorkSuccessClickListener onWorkSuccessClickListener;
   @Nullable
   private TextView mTvOutPutPath;

   public void reset() {
   }

   private final void initListener(View view) {
      TextView copyView = view.findViewById(R.id.copyOutputPath);
      copyView.setOnClickListener(it -> onCopyOutputPathClick(this, it));
      LinearLayout homeView = view.findViewById(R.id.ivHome);
      homeView.setOnClickListener(it -> onHomeClick(this, it));
      ((LinearLayout)view.findViewById(R.id.ivWork)).setOnClickListener(it -> onWorkClick(this, it));
      RelativeLayout shareView = view.findViewById(R.id.ivShare);
      shareView.setOnClickListener(it -> onShareClick(this, it));
   }

   public final void initData(@NotNull String path) {
      TextView outputPathView = this.mTvOutPutPath;
      if (outputPathView != null) {
         outputPathView.setText(path);
      }

   }

   public final void setOnWorkSuccessClickListener(@NotNull OnWorkSuccessClickListener onWorkSuccessClickListener) {
      this.onWorkSuccessClickListener = onWorkSuccessClickListener;
   }

   // Default-argument constructor behind the overloads below
   public WorkSuccessView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs);
   }

   @JvmOverloads
   public WorkSuccessView(@NotNull Context context) {
      this(context, null, 2, null);
   }

   @JvmOverloads
   public WorkSuccessView(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      View view = LayoutInflater.from(this.getContext()).inflate(R.layout.view_work_success_layout, this, true);
      this.mTvOutPutPath = view.findViewById(R.id.outputPath);
      this.initListener(view);
   }

   @SensorsDataInstrumented
   private static final void onCopyOutputPathClick(WorkSuccessView successView, View it) {
      OnWorkSuccessClickListener listener = successView.onWorkSuccessClickListener;
      if (listener != null) {
         listener.onClick(it);
      }

      SensorsDataAutoTrackHelper.trackViewOnClick(it);
   }

   @SensorsDataInstrumented
   private static final void onHomeClick(WorkSuccessView successView, View it) {
      OnWorkSuccessClickListener listener = successView.onWorkSuccessClickListener;
      if (listener != null) {
         listener.onClick(it);
      }

      SensorsDataAutoTrackHelper.trackViewOnClick(it);
   }

   @SensorsDataInstrumented
   private static final void onWorkClick(WorkSuccessView successView, View it) {
      OnWorkSuccessClickListener listener = successView.onWorkSuccessClickListener;
      if (listener != null) {
         listener.onClick(it);
      }

      SensorsDataAutoTrackHelper.trackViewOnClick(it);
   }

   @SensorsDataInstrumented
   private static final void onShareClick(WorkSuccessView successView, View it) {
      OnWorkSuccessClickListener listener = successView.onWorkSuccessClickListener;
      if (listener != null) {
         listener.onClick(it);
      }

      SensorsDataAutoTrackHelper.trackViewOnClick(it);
   }
}
