/*
 * Shows a full-width pop-up with five rate buttons, which selectFrameRate maps to 24, 25, 30, 50
 * and 60, plus a confirm button and a close button. The constructor inflates the layout, and
 * initView wires every button. Tapping a rate button highlights it and stores its label text in
 * mValue. Confirm hands that text to the OnPopClickListener and then dismisses. dimBackground
 * darkens the host activity until the pop-up is dismissed.
 */
package app.dialog;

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

public class FrameRatePopup extends PopupWindow implements View.OnClickListener {

    private OnPopClickListener onPopClickListener;
    /**
     * Label text of the last tapped rate button. It is null until a button is tapped, and confirm
     * reports nothing while it is empty.
     */
    private String mValue;
    private AppCompatActivity context;
    private View contentView;
    private TextView tvStart, tv24,tv25, tv30, tv50, tv60;
    /**
     * Caller-supplied text that is only displayed in tvStart and never parsed.
     */
    private String startZl;

    public void setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    public FrameRatePopup(AppCompatActivity context, String startZl) {
        super(context);
        this.context = context;
        this.startZl = startZl;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_zl, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the pop-up takes focus and key events while shown; outside touches are
        // turned off as well.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#aa000000")));
        initView();
    }

    private void initView() {
        tvStart = contentView.findViewById(R.id.tvStart);
        tv24 = contentView.findViewById(R.id.tv24);
        tv25 = contentView.findViewById(R.id.tv25);
        tv30 = contentView.findViewById(R.id.tv30);
        tv50 = contentView.findViewById(R.id.tv50);
        tv60 = contentView.findViewById(R.id.tv60);
        // tvStart gets no click listener, so its text can never become mValue.
        tvStart.setText(startZl);
        tv24.setOnClickListener(this);
        tv25.setOnClickListener(this);
        tv30.setOnClickListener(this);
        tv50.setOnClickListener(this);
        tv60.setOnClickListener(this);
        // Confirm shares this class's onClick. Close gets its own listener below, so onClick never
        // sees the close view.
        contentView.findViewById(R.id.make_sure).setOnClickListener(this);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Puts all five rate buttons back to the unselected background and the default text colour,
     * leaving none highlighted.
     */
    private void cancelUI() {
        tv24.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv25.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv30.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv50.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv60.setBackground(context.getDrawable(R.drawable.shape_choice));
        tv24.setTextColor(context.getResources().getColor(R.color.text));
        tv25.setTextColor(context.getResources().getColor(R.color.text));
        tv30.setTextColor(context.getResources().getColor(R.color.text));
        tv50.setTextColor(context.getResources().getColor(R.color.text));
        tv60.setTextColor(context.getResources().getColor(R.color.text));
    }

    /**
     * Highlights only the button for value: 30 leaves just tv30 with shape_choiced, while any
     * other number, such as 29, leaves all five unselected. It does not set mValue, so confirm
     * still reports nothing until the user taps a rate button.
     */
    public void selectFrameRate(int value) {
        cancelUI();
        if (value == 24) {
            tv24.setBackground(context.getDrawable(R.drawable.shape_choiced));
        } else if (value == 25) {
            tv25.setBackground(context.getDrawable(R.drawable.shape_choiced));
        } else if (value == 30) {
            tv30.setBackground(context.getDrawable(R.drawable.shape_choiced));
        } else if (value == 50) {
            tv50.setBackground(context.getDrawable(R.drawable.shape_choiced));
        } else if (value == 60) {
            tv60.setBackground(context.getDrawable(R.drawable.shape_choiced));
        }
    }

    /**
     * Drops the host activity window to half opacity and registers a dismiss listener that
     * restores full opacity. That listener replaces any dismiss listener set earlier, because a
     * PopupWindow holds only one.
     */
    public void dimBackground() {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // If a rate has been tapped, a listener must already be set. With mValue empty, confirm
        // only dismisses.
        if (view.getId() == R.id.make_sure) {
            if (!TextUtils.isEmpty(mValue)) {
                onPopClickListener.onItemClick(mValue);
            }
            dismiss();
        } else {
            // Every other view routed here is one of the five rate buttons, so the cast to
            // TextView holds.
            TextView tv = (TextView) view;
            tv24.setBackground(context.getDrawable(R.drawable.shape_choice));
            tv25.setBackground(context.getDrawable(R.drawable.shape_choice));
            tv30.setBackground(context.getDrawable(R.drawable.shape_choice));
            tv50.setBackground(context.getDrawable(R.drawable.shape_choice));
            tv60.setBackground(context.getDrawable(R.drawable.shape_choice));
            // Clears every highlight first and then marks only the tapped button. Unlike cancelUI,
            // it leaves text colours as they are.
            tv.setBackground(context.getDrawable(R.drawable.shape_choiced));
            // The stored value is the button's displayed label, not a number.
            mValue = tv.getText().toString();
        }
        // Every click reaching this listener is reported to the analytics helper, whichever branch
        // ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
