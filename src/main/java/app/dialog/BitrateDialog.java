/*
 * Shows a bottom popup for picking a video bitrate: the starting value, three presets (1500, 1000,
 * 500) or a number typed into an input field. Each choice rewrites selectedBitrate and moves the
 * highlighted background to the chosen row. The confirm button passes that string to the
 * StringCallback and closes the popup; the close button dismisses without calling back. Callers
 * build the dialog, register a listener with setListener, may call dimBackground and
 * highlightSelected, then show it. The typed value is kept in a static field, so every instance
 * shares it and it outlives the popup.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvelor.formatfactory.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.callback2.StringCallback;

public class BitrateDialog extends PopupWindow implements View.OnClickListener {

    /**
     * Preset values in kb/s; highlightSelected and onClick use them as decimal strings, so "1500"
     * matches this preset.
     */
    public static int bitrate1500 = 1500;
    public static int bitrate1000 = 1000;
    public static int bitrate500 = 500;
    /**
     * Last number typed into the input, written by the text watcher; being static, a later dialog
     * still sees the value typed in an earlier one, and it is 0 before any typing.
     */
    public static int customBitrate;
    public static int unsetBitrate = -1;

    private StringCallback listener;
    private AppCompatActivity activity;
    /**
     * The value sent to the listener on confirm; it starts as initialBitrate and is overwritten by
     * preset clicks, the start label or typing, whichever came last.
     */
    private String selectedBitrate;
    private String initialBitrate;
    private View dialogView;

    private TextView startText;
    private TextView text1500;
    private TextView text1000;
    private TextView text500;
    private TextView setText;
    private LinearLayout layout1500;
    private LinearLayout layout1000;
    private LinearLayout layout500;
    private RelativeLayout setLayout;
    private EditText bitrateInput;
    private TextView labelPreset1;
    private TextView labelPreset2;
    private TextView labelPreset3;
    private TextView extraLabel;

    /**
     * Needs an AppCompatActivity rather than a plain Context because highlighting loads drawables
     * from it and dimBackground changes its window.
     */
    public BitrateDialog(AppCompatActivity context, String initialBitrate) {
        super(context);
        this.activity = context;
        this.initialBitrate = initialBitrate;
        this.selectedBitrate = initialBitrate;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the PopupWindow takes the view as its content, and width and
        // height come from the setters below.
        dialogView = inflater.inflate(R.layout.dialog_bitrate, null);
        setContentView(dialogView);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A focusable popup is needed for the EditText inside it to receive the soft keyboard.
        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(com.ralvaro.viewlib.R.style.BottomDialogAnimation);
        // Color 0 is fully transparent, so only the layout's own shapes show behind the content.
        setBackgroundDrawable(new ColorDrawable(0));

        // Must run after setContentView, since every lookup goes through dialogView.
        initViews();
    }

    /**
     * Puts the unselected shape on the custom row and the three preset rows and sets the default
     * text color on every label; the start label's background is left unchanged.
     */
    private void resetHighlights() {
        setLayout.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        layout500.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        layout1000.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        layout1500.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        setText.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        text500.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        text1000.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        text1500.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        startText.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        labelPreset1.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        labelPreset2.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
        labelPreset3.setTextColor(activity.getResources().getColor(com.ralvaro.viewlib.R.color.text));
    }

    private void initViews() {
        layout1500 = dialogView.findViewById(R.id.layout1500);
        layout1000 = dialogView.findViewById(R.id.layout1000);
        layout500 = dialogView.findViewById(R.id.layout500);
        setLayout = dialogView.findViewById(R.id.lv_set);
        startText = dialogView.findViewById(R.id.tvStart);
        text1500 = dialogView.findViewById(R.id.tv1500);
        text1000 = dialogView.findViewById(R.id.tv1000);
        text500 = dialogView.findViewById(R.id.tv500);
        setText = dialogView.findViewById(R.id.tvSet);
        labelPreset1 = dialogView.findViewById(com.ralvaro.viewlib.R.id.tv1);
        labelPreset2 = dialogView.findViewById(com.ralvaro.viewlib.R.id.tv2);
        labelPreset3 = dialogView.findViewById(com.ralvaro.viewlib.R.id.tv3);
        bitrateInput = dialogView.findViewById(R.id.ed_kb);

        // For an initial value of "1200" the start label reads "1200kb/s", while selectedBitrate
        // keeps the bare "1200".
        String initialBitrateText = initialBitrate + "kb/s";
        startText.setText(initialBitrateText);

        startText.setOnClickListener(this);
        layout1500.setOnClickListener(this);
        layout1000.setOnClickListener(this);
        layout500.setOnClickListener(this);
        setLayout.setOnClickListener(this);

        // Registered as a touch listener rather than a click listener because onClick turns off
        // the input's focusability, which a click would need.
        bitrateInput.setOnTouchListener((view, event) -> onInputTouch(view, event));
        bitrateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field stores 0, so selectedBitrate becomes "0" rather than empty
                // and the empty-check fallback in onClick does not apply.
                if (TextUtils.isEmpty(s)) {
                    customBitrate = 0;
                } else {
                    customBitrate = Integer.parseInt(s.toString());
                }
                // Typing overrides any earlier preset click; clicking a preset afterwards
                // overwrites it again, because both write the same field.
                selectedBitrate = String.valueOf(customBitrate);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // Confirm is routed through this class's onClick, which falls into the make_sure case.
        dialogView.findViewById(R.id.make_sure).setOnClickListener(this);
        dialogView.findViewById(com.ralvaro.viewlib.R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Closing only dismisses, so the listener never hears about the selection.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // Touching the custom input makes the custom option the highlighted one.
    private boolean onInputTouch(View v, MotionEvent motionEvent) {
        // Only the initial press acts; move and up events are ignored.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Restores the focusability that every onClick removes, so the input can take the
            // keyboard again.
            bitrateInput.setFocusable(true);
            bitrateInput.setFocusableInTouchMode(true);
            // Only the backgrounds move here; selectedBitrate changes once text is typed, not on
            // touch.
            setLayout.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
            layout500.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
            layout1000.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
            layout1500.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
        }
        // Returning false leaves the event unconsumed, so the EditText still places the cursor and
        // opens the keyboard.
        return false;
    }

    /**
     * Halves the host window's alpha to dim it and sets a dismiss listener that restores it to 1;
     * that listener replaces any dismiss listener set earlier.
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
     * Must be called before confirm is tapped, since the make_sure case calls the listener
     * directly.
     */
    public void setListener(StringCallback listener) {
        this.listener = listener;
    }

    /**
     * Checks presets first, then the typed value, then the initial value, so the first match wins:
     * with customBitrate 1000, "1000" lights the 1000 preset, not the custom row, and "750" with
     * customBitrate 750 lights the custom row.
     */
    public void highlightSelected(String bitrate) {
        resetHighlights();
        if (bitrate.equals(String.valueOf(bitrate1500))) {
            layout1500.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (bitrate.equals(String.valueOf(bitrate1000))) {
            layout1000.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (bitrate.equals(String.valueOf(bitrate500))) {
            layout500.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (bitrate.equals(String.valueOf(customBitrate))) {
            setLayout.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        } else if (bitrate.equals(initialBitrate)) {
            startText.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every click, including a preset or confirm, drops focus from the input so it stops
        // taking keystrokes until it is touched again.
        bitrateInput.setFocusable(false);
        bitrateInput.setFocusableInTouchMode(false);
        switch (v.getId()) {
            case R.id.tvStart:
                // Goes back to the value the dialog was opened with and highlights the start
                // label.
                selectedBitrate = initialBitrate;
                layout1500.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
                layout1000.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
                layout500.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
                startText.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
                setLayout.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
                // Each selection case restores the same range hint on the input.
                bitrateInput.setHint("500~8000");
                break;
            case R.id.layout1500:
                selectedBitrate = String.valueOf(bitrate1500);
                layout1000.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
                layout500.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
                layout1500.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
                startText.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
                setLayout.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
                bitrateInput.setHint("500~8000");
                break;
            case R.id.layout1000:
                selectedBitrate = String.valueOf(bitrate1000);
                layout1000.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
                layout1500.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
                layout500.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
                startText.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
                setLayout.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
                bitrateInput.setHint("500~8000");
                break;
            case R.id.layout500:
                selectedBitrate = String.valueOf(bitrate500);
                layout1500.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
                layout1000.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
                startText.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
                layout500.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choiced));
                setLayout.setBackground(activity.getDrawable(com.ralvaro.videolib.R.drawable.shape_choice));
                bitrateInput.setHint("500~8000");
                break;
            case R.id.make_sure:
                // An empty selection falls back to initialBitrate; since typing never leaves it
                // empty, that happens only when the dialog was built with an empty initial value.
                listener.onResult(TextUtils.isEmpty(selectedBitrate) ? initialBitrate : selectedBitrate);
                dismiss();
                break;
            default:
                break;
        }
        // Reports the click to the Sensors Data analytics SDK after handling, matching the
        // instrumented annotation.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
