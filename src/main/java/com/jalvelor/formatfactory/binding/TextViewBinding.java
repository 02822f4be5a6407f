/*
 * Binding helpers that style a TextView from its label string. loadWxImage maps four status labels
 * to a text color and to the complete, in-progress, pending or fail background. loadSetting colors
 * one label primary_black and every other label senior_black.
 */
package com.jalvelor.formatfactory.binding;

import android.widget.TextView;

import com.jalvelor.formatfactory.R;

public class TextViewBinding {

    public static void loadWxImage(TextView view, String imgUrl) {
        // A label outside the four leaves the color and background as they were. A null label
        // throws NullPointerException from equals.
        if (imgUrl.equals("已完成")) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.green));
            view.setBackground(view.getContext().getResources().getDrawable(R.drawable.complete_state_bg));
        } else if (imgUrl.equals("进行中")) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.app_theme));
            view.setBackground(view.getContext().getResources().getDrawable(R.drawable.in_progress_state_bg));
        } else if (imgUrl.equals("待进行")) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.sub_senior_black));
            view.setBackground(view.getContext().getResources().getDrawable(R.drawable.pending_state_bg));
        } else if (imgUrl.equals("失败")) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.red));
            view.setBackground(view.getContext().getResources().getDrawable(R.drawable.fail_state_bg));
        }
    }

    public static void loadSetting(TextView view, String imgUrl) {
        if (imgUrl.equals("退出登录")) {
            view.setTextColor(view.getContext().getResources().getColor(R.color.primary_black));
        } else {
            view.setTextColor(view.getContext().getResources().getColor(R.color.senior_black));
        }

    }

}
