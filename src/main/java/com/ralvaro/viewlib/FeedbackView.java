/*
 * A click target built from R.layout.view_feedback. inflate with attachToRoot true returns this
 * view, so a click anywhere on it goes to the supplied listener. After that, SensorsData records
 * the click.
 */
package com.ralvaro.viewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedbackView extends FrameLayout {

    public FeedbackView(@NotNull Context context, @Nullable AttributeSet attributeSet, @NotNull View.OnClickListener onclickListener) {
        super(context, attributeSet);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_feedback, this, true);
        inflate.setOnClickListener(view -> {
            invokeClickListener(onclickListener, view);
        });
    }

    public FeedbackView(@NotNull Context context, @NotNull View.OnClickListener onclickListener) {
        this(context, null, onclickListener);
    }

    @SensorsDataInstrumented
    private static final void invokeClickListener(@NotNull View.OnClickListener onClickListener, View view) {
        onClickListener.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
