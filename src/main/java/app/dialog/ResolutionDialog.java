/*
 * Shows a bottom popup listing a starting resolution and fourteen preset resolutions as tappable
 * labels. Tapping any label moves the highlight to it and stores its displayed text in
 * selectedResolution; confirm passes that text to the StringCallback only if a label was tapped,
 * and always closes the popup. The value sent is whatever text the layout gives each label, so
 * layout text and caller parsing must agree. Callers build the dialog, set a listener, optionally
 * dim the background and call highlightSelected to show an earlier choice, then display it.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvelor.formatfactory.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.callback2.StringCallback;

public class ResolutionDialog extends PopupWindow implements View.OnClickListener {

    private AppCompatActivity activity;
    private View dialogView;
    private String initialResolution;
    /**
     * Stays null until a label is tapped, because the constructor does not set it; confirm treats
     * null and empty alike.
     */
    private String selectedResolution;
    private StringCallback listener;

    /**
     * Shows initialResolution and is itself selectable, so tapping it selects that string.
     */
    private TextView startText;
    /**
     * Each preset label's text, taken from the layout, is exactly the string that onClick stores
     * and confirm sends.
     */
    private TextView label960x540;
    private TextView label1280x720;
    private TextView label1920x1080;
    private TextView label540x960;
    private TextView label720x1080;
    private TextView label640x480;
    private TextView label320x240;
    private TextView label160x120;
    private TextView label480x640;
    private TextView label1366x768;
    private TextView label1600x1024;
    private TextView label800x800;
    private TextView label720x480;
    private TextView label480x720;

    /**
     * Takes an AppCompatActivity because drawables are loaded from it and dimBackground changes
     * its window.
     */
    public ResolutionDialog(AppCompatActivity context, String initialResolution) {
        super(context);
        this.activity = context;
        this.initialResolution = initialResolution;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the popup's own width and height settings below decide its
        // size.
        dialogView = inflater.inflate(R.layout.dialog_resolution, null);
        setContentView(dialogView);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes input focus from the activity while shown.
        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(com.ralvaro.viewlib.R.style.BottomDialogAnimation);
        // Color 0 is fully transparent, leaving only the layout's shapes visible.
        setBackgroundDrawable(new ColorDrawable(0));

        // Runs after setContentView because all lookups go through dialogView.
        initViews();
    }

    /**
     * Sets the unselected shape and default text color on all fifteen labels, the start label
     * included, so a following highlight starts from a clean state.
     */
    private void resetHighlights() {
        startText.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label960x540.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label1280x720.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label1920x1080.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label540x960.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label720x1080.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label640x480.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label320x240.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label160x120.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label480x640.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label1366x768.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label1600x1024.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label800x800.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label720x480.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label480x720.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));

        startText.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        label960x540.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        label1280x720.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        label1920x1080.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        label540x960.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        label720x1080.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        label640x480.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        label320x240.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        label160x120.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        label480x640.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        label1366x768.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        label1600x1024.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        label800x800.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        label720x480.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        label480x720.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
    }

    private void initViews() {
        startText = dialogView.findViewById(R.id.tvStart);
        label960x540 = dialogView.findViewById(R.id.tv960X540);
        label1280x720 = dialogView.findViewById(R.id.tv1280X720);
        label1920x1080 = dialogView.findViewById(R.id.tv1920X1080);
        label540x960 = dialogView.findViewById(R.id.tv540X960);
        label720x1080 = dialogView.findViewById(R.id.tv720X1080);
        label640x480 = dialogView.findViewById(R.id.tv640X480);
        label320x240 = dialogView.findViewById(R.id.tv320X240);
        label160x120 = dialogView.findViewById(R.id.tv160X120);
        label480x640 = dialogView.findViewById(R.id.tv480X640);
        label1366x768 = dialogView.findViewById(R.id.tv1366X768);
        label1600x1024 = dialogView.findViewById(R.id.tv1600X1024);
        label800x800 = dialogView.findViewById(R.id.tv800X800);
        label720x480 = dialogView.findViewById(R.id.tv720X480);
        label480x720 = dialogView.findViewById(R.id.tv480X720);

        // The label shows the raw initial string, with no unit added.
        startText.setText(initialResolution);
        // The start label and all fourteen presets share this class's onClick, which reads
        // whichever label was tapped.
        startText.setOnClickListener(this);
        label960x540.setOnClickListener(this);
        label1280x720.setOnClickListener(this);
        label1920x1080.setOnClickListener(this);
        label540x960.setOnClickListener(this);
        label720x1080.setOnClickListener(this);
        label640x480.setOnClickListener(this);
        label320x240.setOnClickListener(this);
        label160x120.setOnClickListener(this);
        label480x640.setOnClickListener(this);
        label1366x768.setOnClickListener(this);
        label1600x1024.setOnClickListener(this);
        label800x800.setOnClickListener(this);
        label720x480.setOnClickListener(this);
        label480x720.setOnClickListener(this);

        // Closing dismisses without notifying the listener, even after a tap.
        dialogView.findViewById(com.ralvaro.viewlib.R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Confirm sends only after a tap: opening the dialog and confirming straight away sends
        // nothing, because selectedResolution is still null.
        dialogView.findViewById(R.id.make_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!TextUtils.isEmpty(selectedResolution)) {
                    listener.onResult(selectedResolution);
                }
                // Dismisses whether or not the listener was called.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Dims the host window to alpha 0.5 and restores 1 when the popup is dismissed; it replaces
     * any dismiss listener set earlier.
     */
    public void dimBackground() {
        WindowManager.LayoutParams atts = activity.getWindow().getAttributes();
        atts.alpha = 0.5f;
        activity.getWindow().setAttributes(atts);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams atts = activity.getWindow().getAttributes();
                atts.alpha = 1f;
                activity.getWindow().setAttributes(atts);
            }
        });
    }

    /**
     * Must be set before a label is tapped and confirmed, since confirm calls the listener
     * directly.
     */
    public void setListener(StringCallback listener) {
        this.listener = listener;
    }

    /**
     * Matches the given string against each label's displayed text, ignoring case, and highlights
     * the first match; e.g. "1280x720" would light a label reading "1280X720".
     */
    public void highlightSelected(String selected) {
        resetHighlights();
        // An empty or null argument lights the start label, provided its text still equals
        // initialResolution, which initViews sets.
        if (initialResolution.equalsIgnoreCase(startText.getText().toString()) && TextUtils.isEmpty(selected)) {
            startText.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (selected.equalsIgnoreCase(label960x540.getText().toString())) {
            label960x540.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (selected.equalsIgnoreCase(label1280x720.getText().toString())) {
            label1280x720.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (selected.equalsIgnoreCase(label1920x1080.getText().toString())) {
            label1920x1080.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (selected.equalsIgnoreCase(label540x960.getText().toString())) {
            label540x960.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (selected.equalsIgnoreCase(label720x1080.getText().toString())) {
            label720x1080.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (selected.equalsIgnoreCase(label640x480.getText().toString())) {
            label640x480.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (selected.equalsIgnoreCase(label320x240.getText().toString())) {
            label320x240.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (selected.equalsIgnoreCase(label160x120.getText().toString())) {
            label160x120.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (selected.equalsIgnoreCase(label480x640.getText().toString())) {
            label480x640.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (selected.equalsIgnoreCase(label1366x768.getText().toString())) {
            label1366x768.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (selected.equalsIgnoreCase(label1600x1024.getText().toString())) {
            label1600x1024.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (selected.equalsIgnoreCase(label800x800.getText().toString())) {
            label800x800.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (selected.equalsIgnoreCase(label720x480.getText().toString())) {
            label720x480.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (selected.equalsIgnoreCase(label480x720.getText().toString())) {
            // When nothing matches, every label stays unselected after the reset.
            label480x720.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The cast holds because every view registered with this listener is a TextView.
        TextView textView = (TextView) v;

        // Only backgrounds are reset here; text colors keep whatever resetHighlights or the layout
        // last set.
        startText.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label960x540.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label1280x720.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label1920x1080.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label540x960.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label720x1080.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label640x480.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label320x240.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label160x120.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label480x640.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label1366x768.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label1600x1024.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label800x800.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label720x480.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        label480x720.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));

        // The tapped label takes the selected shape after all others were cleared, so exactly one
        // label stays highlighted.
        textView.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        // Stores the label's text as shown; nothing reaches the listener until confirm is tapped.
        selectedResolution = textView.getText().toString();
        // Reports the click to the Sensors Data analytics SDK after the selection is updated.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
