/*
 * Non-cancelable dialog fragment offering a VIP purchase for batch picture work, reporting the
 * user's answer through a SensorViewModel. Showing the dialog records a "b_click_batch" event. The
 * buy button records an "open" result, opens the member page with a page source that includes the
 * operation name, then dismisses. Any other way the view is torn down records a "close" result
 * instead, and the isClick flag keeps the two results exclusive. setViewModel and
 * setCurrentOperation are expected before the dialog is shown; a null view model skips all
 * tracking.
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

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvelor.formatfactory.R;
import com.ralvaro.commonlib.viewmodel.SensorViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common2.SensorTracker;

import java.util.Map;

public final class BatchPictureDialog extends AbsDialogFragment {
    @Nullable
    private SensorViewModel viewModel;
    /**
     * Null or empty means no operation name is looked up, so the page source ends at the "+".
     */
    @Nullable
    private String currentOperation = "";
    /**
     * 用户是否点下了弹窗按钮
     */
    private boolean isClick;

    @SensorsDataInstrumented
    private void onNotUseClick(View view) {
        // isClick stays false here, so onDestroyView records the close result for this button too.
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBuyVipClick(View view) {
        // Set before dismissing so onDestroyView, which runs as part of dismissal, does not record
        // a second result.
        isClick = true;
        SensorViewModel model = viewModel;
        if (model != null) {
            // The params map is shared by every event, so it is cleared first to keep keys from a
            // previous event out of this one.
            model.getParams().clear();
            Map<String, Object> params = model.getParams();
            params.put("var_vip_dialog_result", getString(R.string.vip_open));
            model.trackJsonObject("f_vip_dialog");
        }
        Postcard postcard = ARouter.getInstance().build("/public/memberActivity");
        String operation = "";
        // Example: with currentOperation empty the page source is "批量弹窗+"; otherwise the tracker's
        // name for the operation is appended.
        if (currentOperation != null && currentOperation.length() != 0) {
            operation = SensorTracker.Companion.getInstance().getOperationName(currentOperation);
        }
        postcard.withString("pageSource", "批量弹窗+" + operation).navigation();
        dismissAllowingStateLoss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void setViewModel(@Nullable
    SensorViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override()
    public int getLayoutId() {
        return R.layout.dialog_batch_picture;
    }
    
    @Override()
    public void onActivityCreated(@Nullable
    android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Records the event that the dialog was shown before the buttons are wired.
        SensorViewModel model = viewModel;
        if (model != null) {
            model.getParams().clear();
            Map<String, Object> params = model.getParams();
            params.put("var_click_batch_result", getString(R.string.batch_vip_dialog));
            model.trackJsonObject("b_click_batch");
        }
        LinearLayout notUse = (LinearLayout) findViewById(R.id.not_use);
        LinearLayout buyVip = (LinearLayout) findViewById(R.id.buy_vip);
        // Listeners are bound here, after super.onActivityCreated, so the layout views can be
        // found.
        notUse.setOnClickListener(this::onNotUseClick);
        buyVip.setOnClickListener(this::onBuyVipClick);
    }
    
    @Override()
    public void onDestroyView() {
        // Covers every teardown path except the buy button, including the not-use button.
        if (!isClick) {
            SensorViewModel model = viewModel;
            if (model != null) {
                model.getParams().clear();
                Map<String, Object> params = model.getParams();
                params.put("var_vip_dialog_result", getString(R.string.vip_close));
                model.trackJsonObject("f_vip_dialog");
            }
            dismissAllowingStateLoss();
        }
        super.onDestroyView();
    }
    
    @Override()
    public void setWindowAttributes(@NonNull
    android.view.Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        Activity activity = getActivity();
        // Width is taken from the current display, so the activity must still be attached; the
        // height fills the screen and the content stays centred.
        attributes.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }
    
    public final void setCurrentOperation(@Nullable
    java.lang.String currentOperation) {
        this.currentOperation = currentOperation;
    }
    
    @Override()
    public boolean canCancel() {
        return false;
    }
    
    @Override()
    public int getDialogStyle() {
        return R.style.dialog;
    }
    
    /**
     * Public no-argument constructor; state is supplied through the setters instead of arguments.
     */
    public BatchPictureDialog() {
        super();
    }
}
