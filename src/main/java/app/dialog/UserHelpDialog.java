/*
 * Shows a help sheet, with the bottom-dialog animation, that explains one tool screen's settings
 * in up to four labelled lines. create inflates the layout, binds the views and wires the close
 * button. After that, showHelpForType fills the lines for a type code and records a preference
 * flag for that type. Each line starts with a label ending in a full-width colon, and that label
 * is colored and bolded.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvelor.formatfactory.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common2.PrefHelper;
import app.util.StatusBarUtil;

public class UserHelpDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView text1View;
    private TextView text2View;
    private TextView text3View;
    private TextView contentText;
    private TextView enableButton;

    public UserHelpDialog(@NonNull Context context) {
        super(context);
    }

    public UserHelpDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public UserHelpDialog(@NonNull Context context, int themeResId, UserInfoDialog.UserInfoListener listener) {
        super(context, themeResId);
        this.context = context;
    }

    public UserHelpDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Views are bound here so they are non-null before showHelpForType uses them; the window then
     * gets the bottom-dialog animation style from the view library.
     */
    public static UserHelpDialog create(Context context) {
        UserHelpDialog dialog = new UserHelpDialog(context, R.style.dialog_password);
        dialog.setContentView(R.layout.dialog_user_help);
        dialog.initViews();
        dialog.getWindow().setWindowAnimations(com.ralvaro.viewlib.R.style.BottomDialogAnimation);
        return dialog;
    }

    /**
     * contentText holds the first help line and text1View to text3View the following ones; the
     * link movement method lets any clickable spans in the first line respond to taps.
     */
    private void initViews() {
        contentText = findViewById(R.id.text);
        text1View = findViewById(R.id.text_1);
        text2View = findViewById(R.id.text_2);
        text3View = findViewById(R.id.text_3);
        enableButton = findViewById(R.id.enable);
        contentText.setMovementMethod(new LinkMovementMethod());
        enableButton.setOnClickListener(this);
    }

    /**
     * Type 1 fills four lines, while types 2 and 3 fill three and hide the fourth. Any other value
     * leaves the views unchanged and writes no flag. Each handled type stores true under its own
     * preference key.
     */
    public void showHelpForType(int type) {
        if (type == 1) {
            SpannableString text1 = new SpannableString("文件名：后缀会在更改格式后跟随着变更，亲可以更改的是文件名称~");
            // Span end 4 covers the three-character label plus its colon, so only the label is
            // styled; the color span and the bold span share the same range.
            text1.setSpan(new ForegroundColorSpan(Color.parseColor("#222426")), 0, 4, 0);
            text1.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString text2 = new SpannableString("分辨率：视频的尺寸，原始分辨率小于设置的分辨率，转换完成后会模糊");
            text2.setSpan(new ForegroundColorSpan(Color.parseColor("#222426")), 0, 4, 0);
            text2.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString text3 = new SpannableString("帧率：每秒播放的图片数目，帧率越小视频越卡，动作不连贯");
            // Two-character labels need an end of 3 to include the colon.
            text3.setSpan(new ForegroundColorSpan(Color.parseColor("#222426")), 0, 3, 0);
            text3.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString text4 = new SpannableString("码率：码率越大单帧图片越清晰，小码率改大码率并不会变清晰");
            text4.setSpan(new ForegroundColorSpan(Color.parseColor("#222426")), 0, 3, 0);
            text4.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            contentText.setText(text1);
            text1View.setText(text2);
            text2View.setText(text3);
            text3View.setText(text4);
            // Made visible here because types 2 and 3 hide this row and the same instance may
            // later show another type.
            text3View.setVisibility(View.VISIBLE);

            PrefHelper.getInstance().putBoolean("firstUseVideoTransformer", true);
        } else if (type == 2) {
            PrefHelper.getInstance().putBoolean("firstUseExtractAudio", true);
            SpannableString text1 = new SpannableString("文件名：后缀会在更改格式后跟随着变更，亲可以更改的是文件名称~");
            text1.setSpan(new ForegroundColorSpan(Color.parseColor("#222426")), 0, 4, 0);
            text1.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString text2 = new SpannableString("采样率：1秒内对声音信号的采样次数");
            text2.setSpan(new ForegroundColorSpan(Color.parseColor("#222426")), 0, 4, 0);
            text2.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString text3 = new SpannableString("比特率：特率越高音质越好");
            text3.setSpan(new ForegroundColorSpan(Color.parseColor("#222426")), 0, 4, 0);
            text3.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString text4 = new SpannableString("码率：码率越大单帧图片越清晰，小码率改大码率并不会变清晰");
            text4.setSpan(new ForegroundColorSpan(Color.parseColor("#222426")), 0, 3, 0);
            text4.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            contentText.setText(text1);
            text1View.setText(text2);
            text2View.setText(text3);
            text3View.setVisibility(View.GONE);
        } else if (type == 3) {
            PrefHelper.getInstance().putBoolean("firstUseCompress", true);
            SpannableString text1 = new SpannableString("文件名：后缀会在更改格式后跟随着变更，亲可以更改的是文件名称~");
            text1.setSpan(new ForegroundColorSpan(Color.parseColor("#222426")), 0, 4, 0);
            text1.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString text2 = new SpannableString("可变比特率(推荐)：压缩速度较慢,\n压缩后图像质量更好\nCRF值越大，画质越差文件体积越小；\nCRF值越小，画质越好文件体积越大");
            // This label includes a parenthesised note, so it spans ten characters up to and
            // including the colon.
            text2.setSpan(new ForegroundColorSpan(Color.parseColor("#222426")), 0, 10, 0);
            text2.setSpan(new StyleSpan(Typeface.BOLD), 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString text3 = new SpannableString("恒定比特率：压缩速度较快，压缩后图像质量较差");
            // End 6 covers the five-character label and its colon.
            text3.setSpan(new ForegroundColorSpan(Color.parseColor("#222426")), 0, 6, 0);
            text3.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            contentText.setText(text1);
            text1View.setText(text2);
            text2View.setText(text3);
            text3View.setVisibility(View.GONE);
        }

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The close button dismisses the dialog; every click is then reported to the analytics
        // helper.
        switch (v.getId()) {
            case com.ralvaro.viewlib.R.id.enable:
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        // The status bar is made transparent on each show, after the window is shown.
        super.show();
        StatusBarUtil.setStatusBarTransparent(getWindow());
    }
}
