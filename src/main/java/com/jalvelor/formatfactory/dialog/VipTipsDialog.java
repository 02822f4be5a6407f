/*
 * Shows a full-screen, centred membership prompt with three buttons: continue the trial, buy
 * membership, or close. The continue and buy buttons call the matching OnDialogClickListener
 * method and then dismiss, but only when a listener is set; close always dismisses. Each click is
 * also reported to the analytics tracker after its action. The dismiss listener is not attached to
 * the Dialog; onDestroyView calls it directly with a null DialogInterface, and canCancel returning
 * false is the value this dialog gives its base class.
 */
package com.jalvelor.formatfactory.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalvelor.formatfactory.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VipTipsDialog extends AbsDialogFragment {
    public interface OnDialogClickListener{
        void onContinueTrial();

        void onBuyVip();
    }

    public DialogInterface.OnDismissListener onDismissListener;
    public OnDialogClickListener mOnClickLister;

    @Override
    public int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_vip_tips;
    }

    @Override
    public void setWindowAttributes(Window window) {
        // The window takes the activity display's full width and height and is centred.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width=getActivity().getWindowManager().getDefaultDisplay().getWidth();
        params.height= getActivity().getWindowManager().getDefaultDisplay().getHeight();
        params.gravity=Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here, after the base class has created the content, so findViewById
        // can find the buttons.
        findViewById(R.id.continue_trial).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no listener set, this tap only records the click and the dialog stays open.
                if (mOnClickLister != null){
                    mOnClickLister.onContinueTrial();
                    dismissAllowingStateLoss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        findViewById(R.id.buy_vip).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mOnClickLister != null){
                    mOnClickLister.onBuyVip();
                    dismissAllowingStateLoss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (this.onDismissListener != null) {
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses before the view is torn down, then calls the stored listener with null, so
        // listeners must not use their DialogInterface argument.
        dismissAllowingStateLoss();
        super.onDestroyView();
        DialogInterface.OnDismissListener onDismissListener = this.onDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(null);
        }
    }

    public void setOnClickLister(OnDialogClickListener mOnClickLister) {
        this.mOnClickLister = mOnClickLister;
    }
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public boolean canCancel() {
        return false;
    }
}
