/*
 * Lets the user pick a rate in kb/s from three presets (1500, 1000 and 500) or from the starting
 * value passed in, and hands the choice as a string to an OnPopClickListener. The constructor
 * inflates pop_ml and binds the views. Tapping an option stores its value in mMLValue and marks it
 * with the shape_choiced background, resetting the other choices to shape_choice. make_sure sends
 * mMLValue and dismisses; close only dismisses. setSelectedTv is a separate call that clears all
 * marks through cancelUI and marks the preset matching a tag. popOutShadow dims the host window
 * until dismissal.
 */
package com.jalvelor.formatfactory.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.callback.OnPopClickListener;

public class MLPopupWindow extends PopupWindow implements View.OnClickListener {

    private AppCompatActivity context;
    private View contentView;
    private TextView tvStart;
    private String mMLValue;
    private OnPopClickListener onPopClickListener;
    private LinearLayout layout1500;
    private LinearLayout layout1000;
    private LinearLayout layout500;
    private LinearLayout layoutSet;
    /**
     * The presets are public static and not final, so a change made anywhere applies to every
     * instance: both to the strings compared in setSelectedTv and to the values sent from onClick.
     */
    public static int CQ = 1500;
    public static int GQ = 1000;
    public static int BQ = 500;
    /**
     * SET is not assigned in this class, so it holds 0 unless set elsewhere; setSelectedTv then
     * compares tags against "0".
     */
    public static int SET;
    private TextView tv1500;
    private TextView tv1000;
    private TextView tv500;
    private TextView tvSet;
    /**
     * The starting rate, shown with the kb/s suffix on tvStart and chosen by tapping tvStart.
     */
    private String startMl;

    public static int START = -1;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;

    public void setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    /**
     * The popup is only built here; the caller shows it and may call setSelectedTv and
     * popOutShadow.
     */
    public MLPopupWindow(AppCompatActivity context, String startMl) {
        super(context);

        this.context = context;
        this.startMl = startMl;
        //通过LayoutInflater来获取布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_ml, null);
        setContentView(contentView);
        //设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        //使对话框响应物理返回键（会执行dismiss）
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#aa000000")));
        initView();
    }


    private void initView() {
        layout1500 = (LinearLayout) contentView.findViewById(R.id.layout1500);
        layout1000 = (LinearLayout) contentView.findViewById(R.id.layout1000);
        layout500 = (LinearLayout) contentView.findViewById(R.id.layout500);
        layoutSet = (LinearLayout) contentView.findViewById(R.id.layoutSet);
        tvStart = (TextView) contentView.findViewById(R.id.tvStart);
        tv1500 = (TextView) contentView.findViewById(R.id.tv1500);
        tv1000 = (TextView) contentView.findViewById(R.id.tv1000);
        tv500 = (TextView) contentView.findViewById(R.id.tv500);
        tvSet = (TextView) contentView.findViewById(R.id.tvSet);

        tv1 = (TextView) contentView.findViewById(R.id.tv1);
        tv2 = (TextView) contentView.findViewById(R.id.tv2);
        tv3 = (TextView) contentView.findViewById(R.id.tv3);

        // startMl is concatenated as it is, e.g. "800" shows as "800kb/s" and null shows as
        // "nullkb/s".
        tvStart.setText(startMl+"kb/s");
        tvStart.setOnClickListener(this);
        layout1500.setOnClickListener(this);
        layout1000.setOnClickListener(this);
        layout500.setOnClickListener(this);
        layoutSet.setOnClickListener(this);
        // The options and make_sure go to onClick; close has its own listener that only dismisses.
        // layoutSet is registered too, but onClick has no case for it, so a tap on it is only
        // tracked.
        contentView.findViewById(R.id.make_sure).setOnClickListener(this);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


    }

    /**
     * Resets the four preset layouts to shape_choice and the listed labels to R.color.text.
     * tvStart's background is not touched, so a highlight that onClick put on it remains.
     */
    private void cancelUI() {
        layoutSet.setBackground(context.getDrawable(R.drawable.shape_choice));
        layout500.setBackground(context.getDrawable(R.drawable.shape_choice));
        layout1000.setBackground(context.getDrawable(R.drawable.shape_choice));
        layout1500.setBackground(context.getDrawable(R.drawable.shape_choice));

        tvSet.setTextColor(context.getResources().getColor(R.color.text));
        tv500.setTextColor(context.getResources().getColor(R.color.text));
        tv1000.setTextColor(context.getResources().getColor(R.color.text));
        tv1500.setTextColor(context.getResources().getColor(R.color.text));
        tvStart.setTextColor(context.getResources().getColor(R.color.text));

        tv1.setTextColor(context.getResources().getColor(R.color.text));
        tv2.setTextColor(context.getResources().getColor(R.color.text));
        tv3.setTextColor(context.getResources().getColor(R.color.text));
    }

    /**
     * tag must not be null. After the reset, e.g. "1000" equals String.valueOf(GQ) and marks
     * layout1000. A tag equal to SET's string or to startMl reaches an empty branch, so nothing is
     * marked. Only backgrounds change; mMLValue stays as it was.
     */
    public void setSelectedTv(String tag) {
        cancelUI();
        if (tag.equals(String.valueOf(CQ))) {
            layout1500.setBackground(context.getDrawable(R.drawable.shape_choiced));
        } else if (tag.equals(String.valueOf(GQ))) {
            layout1000.setBackground(context.getDrawable(R.drawable.shape_choiced));
        } else if (tag.equals(String.valueOf(BQ))) {
            layout500.setBackground(context.getDrawable(R.drawable.shape_choiced));
        } else if (tag.equals(String.valueOf(SET))) {
        } else if (tag.equals(startMl)) {
        }
    }

    /**
     * Dims at call time to alpha 0.5 and restores 1 only through the dismiss listener set here. A
     * later setOnDismissListener would replace that restore.
     */
    public void popOutShadow() {
        //        让背景变暗
        WindowManager.LayoutParams wl = context.getWindow().getAttributes();
        wl.alpha = 0.5f;
        context.getWindow().setAttributes(wl);
        //        让背景恢复
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wl = context.getWindow().getAttributes();
                wl.alpha = 1f;
                context.getWindow().setAttributes(wl);

            }
        });
    }


    @Override
    public void onClick(View v) {

        // Each option case sets mMLValue, resets the other three of tvStart, layout1500,
        // layout1000 and layout500 to shape_choice, and marks its own view.
        switch (v.getId()) {
            case R.id.tvStart:
                mMLValue = startMl;

                layout1500.setBackground(context.getDrawable(R.drawable.shape_choice));
                layout1000.setBackground(context.getDrawable(R.drawable.shape_choice));
                layout500.setBackground(context.getDrawable(R.drawable.shape_choice));
                tvStart.setBackground(context.getDrawable(R.drawable.shape_choiced));
                break;
            case R.id.layout1500:
                mMLValue = String.valueOf(CQ);
                tvStart.setBackground(context.getDrawable(R.drawable.shape_choice));
                layout1000.setBackground(context.getDrawable(R.drawable.shape_choice));
                layout500.setBackground(context.getDrawable(R.drawable.shape_choice));
                layout1500.setBackground(context.getDrawable(R.drawable.shape_choiced));

                break;
            case R.id.layout1000:
                mMLValue = String.valueOf(GQ);
                tvStart.setBackground(context.getDrawable(R.drawable.shape_choice));
                layout1000.setBackground(context.getDrawable(R.drawable.shape_choiced));
                layout1500.setBackground(context.getDrawable(R.drawable.shape_choice));
                layout500.setBackground(context.getDrawable(R.drawable.shape_choice));
                break;
            case R.id.layout500:
                mMLValue = String.valueOf(BQ);
                tvStart.setBackground(context.getDrawable(R.drawable.shape_choice));
                layout1500.setBackground(context.getDrawable(R.drawable.shape_choice));
                layout1000.setBackground(context.getDrawable(R.drawable.shape_choice));
                layout500.setBackground(context.getDrawable(R.drawable.shape_choiced));
                break;
            case R.id.make_sure:
                // If no option was tapped, mMLValue is still null and String.valueOf turns it into
                // the text "null". The listener is called without a null check, so it must be set
                // before the user confirms.
                onPopClickListener.onItemClick(String.valueOf(mMLValue));
                dismiss();
                break;

        }
        // Runs after the switch for every click routed here, including taps on layoutSet that
        // match no case.
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
