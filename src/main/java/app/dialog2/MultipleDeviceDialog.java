/*
 * Shows a non-cancelable dialog from the dialog_multiple_device layout on a transparent window,
 * and reports a tap on the enable view to an optional callback. Companion.buildDialog is the
 * construction path: it picks the style, sets the content view, wires the click listener and then
 * disables cancelling. Any click that reaches onClick dismisses the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralvaro.commonlib.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.callback2.CallBack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Non-cancelable dialog whose enable button reports to the callback.
 */
public final class MultipleDeviceDialog extends Dialog implements View.OnClickListener {
    @NotNull
    public static final Companion Companion = new Companion();
    @Nullable
    private Context mContext;
    @Nullable
    private CallBack mCallBack;

    public MultipleDeviceDialog(@NotNull Context context) {
        super(context);
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout and would
     * return null before it.
     */
    private final void initView() {
        ((TextView)this.findViewById(R.id.enable)).setOnClickListener(this);
    }

    public MultipleDeviceDialog(@NotNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public MultipleDeviceDialog(@NotNull Context context, int themeResId, @Nullable CallBack callBack) {
        this(context, themeResId);
        this.mContext = context;
        this.mCallBack = callBack;
    }

    /**
     * The enable view triggers onEnable before dismissal, and any other view id just dismisses;
     * the click is then passed to the tracking helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(@Nullable View v) {
        Integer id = null;
        if (v != null) {
            id = v.getId();
        }

        int enable = R.id.enable;
        if (id != null && id == enable) {
            CallBack callBack = this.mCallBack;
            if (callBack != null) {
                callBack.onEnable();
            }
        }

        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final MultipleDeviceDialog buildDialog(@NotNull Context context) {
            // With a null callback, tapping enable only dismisses the dialog.
            return buildDialog(context, null);
        }

        @NotNull
        public final MultipleDeviceDialog buildDialog(@NotNull Context context, @Nullable CallBack callBack) {
            MultipleDeviceDialog dialog = new MultipleDeviceDialog(context, R.style.dialog_style, callBack);
            dialog.setContentView(R.layout.dialog_multiple_device);
            dialog.initView();
            // Back presses and outside taps no longer close the dialog, so a click on the enable
            // view is the way out.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // A color value of 0 is fully transparent, so only the layout's own background
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            return dialog;
        }
    }
}
