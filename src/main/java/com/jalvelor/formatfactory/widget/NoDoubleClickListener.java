/*
 * Passes a click on to onNoDoubleClick only when more than 1500 ms have gone by since the last
 * click it passed on. Every click, passed or dropped, is still reported to the Sensors Data
 * tracker. Each instance keeps its own last-click time.
 */
package com.jalvelor.formatfactory.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    /**
     * 两次点击按钮之间的点击间隔需大于1500毫秒
     */
    public static final int CLICK_INTERVAL = 1500;
    /**
     * 上次点击的时间
     */
    private long lastClickTime = 0;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        long timeInterval = currentClickTime - lastClickTime;
        // 如果两次操作时间间隔大于指定的时间，则执行操作
        if (timeInterval > CLICK_INTERVAL) {
            lastClickTime = currentClickTime;
            onNoDoubleClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 在此方法中处理点击事件（一段时间内只执行一次）
     * @param view 当前被点击的view
     */
    public abstract void onNoDoubleClick(View view);
}
