/*
 * Two data-binding adapters style a TextView from its bound string. One picks between two text
 * colors, and the other sets a matching text color and background drawable for each of four status
 * labels. Both call equals on the bound string, so it must not be null.
 */
package app.binding;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.ralvaro.commonlib.R;

public class TextBindingAdapter {

    @BindingAdapter(value = "textcolor")
    public static void setTextColorByStatus(TextView textView, String s) {
        // Only the exact labels "退出登录" and "注销账号" get primary_black; every other string, the empty
        // one included, gets senior_black.
        if (s.equals("退出登录") || s.equals("注销账号")) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.primary_black));
        } else {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.senior_black));
        }
    }


    @BindingAdapter(value = "textviewcolor")
    public static void setTextViewColor(TextView textView, String s) {
        // Each of the four labels pairs one color with one background. A string that matches none
        // of them leaves the current color and background as they were, so a reused view keeps the
        // styling of its earlier status.
        if (s.equals("已完成")) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.green));
            textView.setBackground(textView.getContext().getResources().getDrawable(R.drawable.complete_state_bg));
        } else if (s.equals("进行中")) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.app_theme));
            textView.setBackground(textView.getContext().getResources().getDrawable(R.drawable.in_progress_state_bg));
        } else if (s.equals("待进行")) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.sub_senior_black));
            textView.setBackground(textView.getContext().getResources().getDrawable(R.drawable.pending_state_bg));
        } else if (s.equals("失败")) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.red));
            textView.setBackground(textView.getContext().getResources().getDrawable(R.drawable.fail_state_bg));
        }
    }
}
