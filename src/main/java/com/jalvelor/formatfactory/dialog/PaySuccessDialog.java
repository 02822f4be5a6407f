/*
 * Shows the purchase-success dialog. When the host activity is created, it copies the membership
 * count, unit and expiry from the argument bundle into fields. It then fills four text views from
 * those fields and the stored nickname, and wires the confirm button to close the dialog. Values
 * passed through the setters last only when no argument bundle is attached.
 */
package com.jalvelor.formatfactory.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalvelor.formatfactory.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.common2.PrefHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaySuccessDialog extends AbsDialogFragment {
    @Nullable
    private String mReckonUnit = "";
    @Nullable
    private String mPlaceName = "";
    @Nullable
    private String mVipExpireTime = "";
    private int mVipCount;

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle arguments = this.getArguments();
        // A missing key gives 0 for the count and null for either string. So a present bundle
        // replaces all three fields even when it lacks those keys.
        if (arguments != null) {
            this.mVipCount = arguments.getInt("VipCount", 0);
            this.mReckonUnit = arguments.getString("ReckonUnit");
            this.mVipExpireTime = arguments.getString("VipExpireTime");
        }
        TextView user_name = (TextView) this.findViewById(R.id.user_name);
        TextView time = (TextView) this.findViewById(R.id.time);
        TextView experience_day = (TextView) this.findViewById(R.id.experience_day);
        TextView die_time = (TextView) this.findViewById(R.id.die_time);
        // With a count of 3 and a unit of 月 this reads 3个月会员. A null unit is concatenated as the
        // text null.
        time.setText(this.mVipCount + "个" + this.mReckonUnit + "会员");
        experience_day.setText("恭喜你获得" + this.mVipCount + "个" + this.mReckonUnit + "会员");
        user_name.setText(PrefHelper.getInstance().getString("Nickname"));
        CharSequence charSequence = this.mVipExpireTime;
        String expireTime;
        // A null or empty expiry leaves only the label. A non-empty value needs at least ten
        // characters for the cut below, e.g. a yyyy-MM-dd HH:mm:ss value keeps yyyy-MM-dd.
        if (charSequence == null || charSequence.length() == 0) {
            expireTime = "";
        } else {
            // only the date part of the expiry timestamp is shown
            expireTime = mVipExpireTime.substring(0, 10);
        }
        die_time.setText("有效期至：" + expireTime);
        // Dismissing with state loss allowed means a tap that arrives after the host saved its
        // state still closes the dialog. The tap is then reported to the analytics helper.
        this.findViewById(R.id.know).setOnClickListener(view -> {
            this.dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public boolean canCancel() {
        return false;
    }

    @Override
    public int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay_success_view;
    }

    @Override
    public void setWindowAttributes(@NotNull Window window) {
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Width and height both come from the activity's default display, so the dialog window
        // spans the whole display and its gravity centers it.
        attrs.width = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
        attrs.height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        attrs.gravity = Gravity.CENTER;
        window.setAttributes(attrs);
    }

    @Nullable
    public final String getMReckonUnit() {
        return this.mReckonUnit;
    }

    public final void setMReckonUnit(@Nullable String mReckonUnit) {
        this.mReckonUnit = mReckonUnit;
    }

    /**
     * The place name is held only through these accessors; nothing in this dialog reads or shows
     * it.
     */
    @Nullable
    public final String getMPlaceName() {
        return this.mPlaceName;
    }

    public final void setMPlaceName(@Nullable String mPlaceName) {
        this.mPlaceName = mPlaceName;
    }

    @Nullable
    public final String getMVipExpireTime() {
        return this.mVipExpireTime;
    }

    public final void setMVipExpireTime(@Nullable String mVipExpireTime) {
        this.mVipExpireTime = mVipExpireTime;
    }

    public final int getMVipCount() {
        return this.mVipCount;
    }

    public final void setMVipCount(int mVipCount) {
        this.mVipCount = mVipCount;
    }
}
