/*
 * createDialogWithType applies the theme and layout and sets the type before initView, because
 * initView reads the type to pick texts and buttons. For ERROR_LIMIT, initView puts fixed texts
 * into the title and body and renames the enable button. It also hides the second button.
 * REWARD_FAIL keeps the layout's own wording. Every clickable view dismisses the dialog, and only
 * the enable view also runs the callback.
 */
package com.jalvelor.formatfactory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalvelor.formatfactory.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Tells the user that the reward video brought no reward (REWARD_FAIL: the ad was skipped or not
 * watched to the end; its button offers another ad) or that a daily limit is reached
 * (ERROR_LIMIT; its button only closes). The button calls the CallBack set by setOnCall or
 * setOnEnableListener.
 */
public class GetRewardFailDialog extends Dialog implements View.OnClickListener {

    public enum FailDialogType {
        REWARD_FAIL,
        ERROR_LIMIT
    }

    public interface CallBack {
        void onEnable();
    }

    /**
     * One slot that both setOnCall and setOnEnableListener write, so whichever runs last wins.
     */
    private CallBack mCallBack;
    private FailDialogType type = FailDialogType.REWARD_FAIL;

    public GetRewardFailDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Same as createDialogWithType with REWARD_FAIL.
     */
    public static GetRewardFailDialog buildDialog(Context context) {
        return createDialogWithType(context, FailDialogType.REWARD_FAIL);
    }

    public static GetRewardFailDialog createDialogWithType(Context context, FailDialogType type) {
        GetRewardFailDialog dialog = new GetRewardFailDialog(context, R.style.dialog_password);
        // Must come before initView, since findViewById only searches the content that is already
        // set.
        dialog.setContentView(R.layout.dialog_reward_fail);
        // Overwrites the REWARD_FAIL default before initView reads it.
        dialog.type = type;
        dialog.initView();
        return dialog;
    }

    private void initView() {
        TextView title = findViewById(R.id.title);
        TextView text = findViewById(R.id.text);
        TextView enable = findViewById(R.id.enable);
        TextView unEnable = findViewById(R.id.un_enable);
        ImageView close = findViewById(R.id.close);
        // REWARD_FAIL skips this branch and keeps both buttons and the layout's texts.
        if (type == FailDialogType.ERROR_LIMIT) {
            title.setText("次数已达上限");
            text.setText("今日使用次数已达上限，请明天再来或开通会员");
            enable.setText(R.string.confirm);
            unEnable.setVisibility(View.GONE);
        }
        enable.setOnClickListener(this);
        unEnable.setOnClickListener(this);
        close.setOnClickListener(this);
        // Back does not close it, so only the three clicked views end the dialog.
        setCancelable(false);
    }

    public void setOnCall(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public void setOnEnableListener(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Dismiss runs before the callback, so the callback may open another screen or dialog. If
        // no callback is set, the click just closes the dialog.
        if (v.getId() == R.id.enable) {
            dismiss();
            if (mCallBack != null) {
                mCallBack.onEnable();
            }
        } else {
            // Both un_enable and close land here and only dismiss.
            dismiss();
        }
        // Reports every click, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
