/*
 * Offers a full-width popup of fifteen resolution options, the first labeled with the resolution
 * the caller passes in. Tapping an option makes it the only highlighted one and records its text
 * in mResolutionValue. The confirm view hands that text to the OnPopClickListener when it is
 * non-empty and then dismisses; close dismisses without a callback. setSelectedTv highlights a
 * given value without recording it, and popOutShadow dims the host activity until the popup is
 * dismissed. Every highlight path calls cancelUI first, so at most one option looks selected.
 */
package com.jalvelor.formatfactory.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.callback.OnPopClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ResolutionPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * The host activity: it supplies the drawables and colors for the highlight, and popOutShadow
     * dims its window.
     */
    private AppCompatActivity context;
    private OnPopClickListener onPopClickListener;
    private View contentView;
    /**
     * Text of the last tapped option. Only onClick writes it and only the confirm view reads it,
     * so it stays null until a tap, and setSelectedTv alone never makes a confirm send anything.
     */
    private String mResolutionValue;
    /**
     * The caller's current resolution. It becomes the label of tvStart and is the reference in the
     * first branch of setSelectedTv.
     */
    private String resolution;
    /**
     * These two declarations hold fifteen option views; initView wires each one to onClick and
     * cancelUI resets each one.
     */
    private TextView tvStart, tv960X540, tv1280X720, tv1920X1080, tv540X960, tv720X1080, tv640X480, tv320X240, tv160X120;
    private TextView tv480X640, tv1366X768, tv1600X1024, tv800X800, tv720X480, tv480X720;

    public void setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    /**
     * The layout is inflated with no parent, so the popup's size comes from the setters below
     * rather than from the layout root's own parameters. Focusable lets the popup take key input,
     * so the back key dismisses it.
     */
    public ResolutionPopupWindow(AppCompatActivity context, String resolution) {
        super(context);
        this.context = context;
        this.resolution = resolution;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_resolution, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#aa000000")));
        initView();
    }

    /**
     * Clears every highlight through cancelUI, then marks at most one option with the selected
     * background and white text. value must not be null, since the later branches call
     * equalsIgnoreCase on it. The first branch picks tvStart only when value is empty and
     * resolution still equals tvStart's label, which holds right after initView.
     */
    public void setSelectedTv(String value) {
        cancelUI();
        if (resolution.equalsIgnoreCase(tvStart.getText().toString()) && TextUtils.isEmpty(value)) {
            tvStart.setBackground(context.getDrawable(R.drawable.shape_choiced));
            tvStart.setTextColor(Color.WHITE);
        } else if (value.equalsIgnoreCase(tv960X540.getText().toString())) {
            tv960X540.setBackground(context.getDrawable(R.drawable.shape_choiced));
            tv960X540.setTextColor(Color.WHITE);
        } else if (value.equalsIgnoreCase(tv1280X720.getText().toString())) {
            tv1280X720.setBackground(context.getDrawable(R.drawable.shape_choiced));
            tv1280X720.setTextColor(Color.WHITE);
        } else if (value.equalsIgnoreCase(tv1920X1080.getText().toString())) {
            tv1920X1080.setBackground(context.getDrawable(R.drawable.shape_choiced));
            tv1920X1080.setTextColor(Color.WHITE);
        } else if (value.equalsIgnoreCase(tv540X960.getText().toString())) {
            tv540X960.setBackground(context.getDrawable(R.drawable.shape_choiced));
            tv540X960.setTextColor(Color.WHITE);
        } else if (value.equalsIgnoreCase(tv720X1080.getText().toString())) {
            tv720X1080.setBackground(context.getDrawable(R.drawable.shape_choiced));
            tv720X1080.setTextColor(Color.WHITE);
        } else if (value.equalsIgnoreCase(tv640X480.getText().toString())) {
            tv640X480.setBackground(context.getDrawable(R.drawable.shape_choiced));
            tv640X480.setTextColor(Color.WHITE);
        } else if (value.equalsIgnoreCase(tv320X240.getText().toString())) {
            tv320X240.setBackground(context.getDrawable(R.drawable.shape_choiced));
            tv320X240.setTextColor(Color.WHITE);
        } else if (value.equalsIgnoreCase(tv160X120.getText().toString())) {
            tv160X120.setBackground(context.getDrawable(R.drawable.shape_choiced));
            tv160X120.setTextColor(Color.WHITE);
        } else if (value.equalsIgnoreCase(tv480X640.getText().toString())) {
            tv480X640.setBackground(context.getDrawable(R.drawable.shape_choiced));
            tv480X640.setTextColor(Color.WHITE);
        } else if (value.equalsIgnoreCase(tv1366X768.getText().toString())) {
            tv1366X768.setBackground(context.getDrawable(R.drawable.shape_choiced));
            tv1366X768.setTextColor(Color.WHITE);
        } else if (value.equalsIgnoreCase(tv1600X1024.getText().toString())) {
            tv1600X1024.setBackground(context.getDrawable(R.drawable.shape_choiced));
            tv1600X1024.setTextColor(Color.WHITE);
        } else if (value.equalsIgnoreCase(tv800X800.getText().toString())) {
            tv800X800.setBackground(context.getDrawable(R.drawable.shape_choiced));
            tv800X800.setTextColor(Color.WHITE);
        } else if (value.equalsIgnoreCase(tv720X480.getText().toString())) {
            tv720X480.setBackground(context.getDrawable(R.drawable.shape_choiced));
            tv720X480.setTextColor(Color.WHITE);
        } else if (value.equalsIgnoreCase(tv480X720.getText().toString())) {
            tv480X720.setBackground(context.getDrawable(R.drawable.shape_choiced));
            tv480X720.setTextColor(Color.WHITE);
        }

    }

    /**
     * Binds the fifteen option views, labels tvStart with the caller's resolution and sends every
     * option tap to onClick, so selection is handled in one method.
     */
    private void initView() {
        tvStart = contentView.findViewById(R.id.tvStart);
        tv960X540 = contentView.findViewById(R.id.tv960X540);
        tv1280X720 = contentView.findViewById(R.id.tv1280X720);
        tv1920X1080 = contentView.findViewById(R.id.tv1920X1080);
        tv540X960 = contentView.findViewById(R.id.tv540X960);
        tv720X1080 = contentView.findViewById(R.id.tv720X1080);
        tv640X480 = contentView.findViewById(R.id.tv640X480);
        tv320X240 = contentView.findViewById(R.id.tv320X240);
        tv160X120 = contentView.findViewById(R.id.tv160X120);
        tv480X640 = contentView.findViewById(R.id.tv480X640);
        tv1366X768 = contentView.findViewById(R.id.tv1366X768);
        tv1600X1024 = contentView.findViewById(R.id.tv1600X1024);
        tv800X800 = contentView.findViewById(R.id.tv800X800);
        tv720X480 = contentView.findViewById(R.id.tv720X480);
        tv480X720 = contentView.findViewById(R.id.tv480X720);

        // Gives the first option the caller's resolution as its text, so tapping it later makes
        // that same string the pending value.
        tvStart.setText(resolution);


        tvStart.setOnClickListener(this);
        tv960X540.setOnClickListener(this);
        tv1280X720.setOnClickListener(this);
        tv1920X1080.setOnClickListener(this);
        tv540X960.setOnClickListener(this);
        tv720X1080.setOnClickListener(this);
        tv640X480.setOnClickListener(this);
        tv320X240.setOnClickListener(this);
        tv160X120.setOnClickListener(this);
        tv480X640.setOnClickListener(this);
        tv1366X768.setOnClickListener(this);
        tv1600X1024.setOnClickListener(this);
        tv800X800.setOnClickListener(this);
        tv720X480.setOnClickListener(this);
        tv480X720.setOnClickListener(this);


        // Close dismisses without notifying the listener, which discards any tapped option.
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResolutionPopupWindow.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        contentView.findViewById(R.id.make_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty tapped value is forwarded, so confirming before any tap just
                // dismisses. There is no null check here, so onPopClickListener must be set before
                // a confirm with a value.
                if (!TextUtils.isEmpty(mResolutionValue)) {
                    onPopClickListener.onItemClick(mResolutionValue);
                }
                // Dismissal comes after the callback and also runs the dismiss listener installed
                // by popOutShadow, when there is one.
                ResolutionPopupWindow.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Puts all fifteen options back to the unselected look: the shape_choice background and the
     * R.color.text text color.
     */
    private void cancelUI() {
        tvStart.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv960X540.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv1280X720.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv1920X1080.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv540X960.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv720X1080.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv640X480.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv320X240.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv160X120.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv480X640.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv1366X768.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv1600X1024.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv800X800.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv720X480.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv480X720.setBackground(context.getDrawable(R.drawable.shape_choice));

        tvStart.setTextColor(context.getResources().getColor(R.color.text));
        tv960X540.setTextColor(context.getResources().getColor(R.color.text));
        tv1280X720.setTextColor(context.getResources().getColor(R.color.text));
        tv1920X1080.setTextColor(context.getResources().getColor(R.color.text));
        tv540X960.setTextColor(context.getResources().getColor(R.color.text));
        tv720X1080.setTextColor(context.getResources().getColor(R.color.text));
        tv640X480.setTextColor(context.getResources().getColor(R.color.text));
        tv320X240.setTextColor(context.getResources().getColor(R.color.text));
        tv160X120.setTextColor(context.getResources().getColor(R.color.text));
        tv480X640.setTextColor(context.getResources().getColor(R.color.text));
        tv1366X768.setTextColor(context.getResources().getColor(R.color.text));
        tv1600X1024.setTextColor(context.getResources().getColor(R.color.text));
        tv800X800.setTextColor(context.getResources().getColor(R.color.text));
        tv720X480.setTextColor(context.getResources().getColor(R.color.text));
        tv480X720.setTextColor(context.getResources().getColor(R.color.text));

    }

    /**
     * Sets the host activity window to half opacity and installs a dismiss listener that restores
     * full opacity. Calling it replaces any dismiss listener set earlier. The dimming lasts until
     * this popup is dismissed, so the call belongs next to showing the popup.
     */
    public void popOutShadow() {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The cast holds because the fifteen option TextViews are the only views that use this
        // class as their click listener.
        TextView textView = (TextView) v;
        cancelUI();
        tvStart.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv960X540.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv1280X720.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv1920X1080.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv540X960.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv720X1080.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv640X480.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv320X240.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv160X120.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv480X640.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv1366X768.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv1600X1024.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv800X800.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv720X480.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv480X720.setBackground(context.getDrawable(R.drawable.shape_choice));
        // Only the tapped view gets the selected background. Its text keeps the R.color.text color
        // that cancelUI gave it, whereas setSelectedTv also turns the text white.
        textView.setBackground(context.getDrawable(R.drawable.shape_choiced));
        // Stored as the pending choice. For example, tapping tvStart stores the resolution the
        // popup was built with, and a later confirm passes that string on.
        this.mResolutionValue = textView.getText().toString();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
