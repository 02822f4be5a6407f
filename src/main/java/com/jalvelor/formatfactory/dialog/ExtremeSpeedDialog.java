/*
 * The layout's two rows get their listeners in onActivityCreated, because the view lookup uses the
 * root inflated earlier in onCreateDialog. The decline row only dismisses, and its close result is
 * reported later in onDestroyView. The buy row reports the open result and opens the member page.
 * Its page source names the current operation. The caller sets the model and the operation before
 * showing the dialog. The window spans the display width and the full height.
 */
package com.jalvelor.formatfactory.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvelor.formatfactory.R;
import com.ralvaro.commonlib.viewmodel.SensorViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common2.SensorTracker;

import java.util.Map;

/**
 * Tells a trial user that the free extreme-speed conversions are used up and offers membership.
 * The outcome is reported through the optional SensorViewModel (f_dismiss_speed_vip_dialog).
 */
public final class ExtremeSpeedDialog extends AbsDialogFragment {
    /**
     * When this is null, track does nothing, so the dialog works without reporting.
     */
    @Nullable
    private SensorViewModel viewModel;
    /**
     * A null or empty value leaves the operation part of the page source blank.
     */
    @Nullable
    private String currentOperation = "";
    /**
     * Set only by the buy click, so onDestroyView knows the open result went out and does not also
     * report close.
     */
    private boolean isClick;

    @SensorsDataInstrumented
    private void onNotUseClick(View view) {
        // Dismissing destroys the view, and because isClick is still false, onDestroyView reports
        // the close result.
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBuyVipClick(View view) {
        // Set before dismissing so that the destroy path that follows skips the close report.
        isClick = true;
        track(getString(R.string.vip_open));
        String operation = "";
        // For example, an empty currentOperation skips the lookup, and the page source ends right
        // after the plus sign.
        if (currentOperation != null && currentOperation.length() != 0) {
            operation = SensorTracker.Companion.getInstance().getOperationName(currentOperation);
        }
        ARouter.getInstance().build("/public/memberActivity")
                .withString("pageSource", "极速转换弹窗+" + operation).navigation();
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void track(String result) {
        SensorViewModel model = viewModel;
        if (model != null) {
            // Cleared first so that keys left on the shared model by earlier events are not sent
            // with this one.
            model.getParams().clear();
            Map<String, Object> params = model.getParams();
            params.put("var_vip_dialog_result", result);
            model.trackJsonObject("f_dismiss_speed_vip_dialog");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayout notUse = (LinearLayout) findViewById(R.id.not_use);
        LinearLayout buyVip = (LinearLayout) findViewById(R.id.buy_vip);
        // The listeners are method references, so each click goes through the instrumented methods
        // above.
        notUse.setOnClickListener(this::onNotUseClick);
        buyVip.setOnClickListener(this::onBuyVipClick);
    }

    @Override
    public void onDestroyView() {
        // Covers every exit except the buy click, including the decline row and the view being
        // torn down another way.
        if (!isClick) {
            track(getString(R.string.vip_close));
            dismissAllowingStateLoss();
        }
        super.onDestroyView();
    }

    @Nullable
    public SensorViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable SensorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public String getCurrentOperation() {
        return currentOperation;
    }

    public void setCurrentOperation(@Nullable String currentOperation) {
        this.currentOperation = currentOperation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_extreme_speed;
    }

    @Override
    public int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    public boolean canCancel() {
        // With false, neither back nor an outside touch closes the dialog, so it normally ends
        // through its two rows.
        return false;
    }

    @Override
    public void setWindowAttributes(@NonNull Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        Activity activity = getActivity();
        // The width comes from the activity's default display in pixels, so the window spans the
        // screen across.
        attributes.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }
}
