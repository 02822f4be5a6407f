/*
 * Shows a help dialog that explains conversion settings in three or four short entries, each
 * opening with a bold, dark label. buildDialog sets the layout and binds the text views, so
 * setType must be called after it, because setType fills those views. Type 1 fills four entries
 * and sets the firstUseVideoTransformer preference. Type 2 fills three entries, hides the fourth
 * view and sets firstUseExtractAudio. The single enable button only dismisses the dialog.
 */
package com.jalvelor.formatfactory.dialog;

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
import com.jalvelor.formatfactory.utils.SpUtil;
import com.jalvelor.formatfactory.utils.WindowUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class UserHelpDialog extends Dialog implements View.OnClickListener {

    /**
     * Bound by initView, which only buildDialog calls; on an instance made directly with a
     * constructor these stay null and setType cannot fill them.
     */
    private TextView enable, text, text_1, text_2, text_3;
    private Context context;

    public UserHelpDialog(@NonNull Context context) {
        super(context);
    }

    public UserHelpDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public UserHelpDialog(@NonNull Context context, int themeResId, UserInfoDialog.CallBack callBack) {
        super(context, themeResId);
        this.context = context;
    }

    protected UserHelpDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The dialog_user_help layout must contain the text, text_1, text_2, text_3 and enable ids
     * that initView looks up.
     */
    public static UserHelpDialog buildDialog(Context context){
        UserHelpDialog userInfoDialog = new UserHelpDialog(context, R.style.dialog_password);
        userInfoDialog.setContentView(R.layout.dialog_user_help);
        userInfoDialog.initView();
        return userInfoDialog;
    }

    /**
     * Any type other than 1 or 2 changes no text and sets no preference.
     */
    public void setType(int type) {
        if (type == 1) {
            // The span end of 4 covers a three-character label plus its full-width colon.
            // Two-character labels, such as the frame rate entry, use 3 instead.
            SpannableString ss = new SpannableString("文件名：后缀会在更改格式后跟随着变更，亲可以更改的是文件名称~");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#222426"));
            ss.setSpan(span, 0, 4, 0);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString ss_1 = new SpannableString("分辨率：视频的尺寸，原始分辨率小于设置的分辨率，转换完成后会模糊");
            ForegroundColorSpan span_1 = new ForegroundColorSpan(Color.parseColor("#222426"));
            ss_1.setSpan(span_1, 0, 4, 0);
            ss_1.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString ss_2 = new SpannableString("帧率：每秒播放的图片数目，帧率越小视频越卡，动作不连贯");
            ForegroundColorSpan span_2 = new ForegroundColorSpan(Color.parseColor("#222426"));
            ss_2.setSpan(span_2, 0, 3, 0);
            ss_2.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString ss_3 = new SpannableString("码率：码率越大单帧图片越清晰，小码率改大码率并不会变清晰");
            ForegroundColorSpan span_3 = new ForegroundColorSpan(Color.parseColor("#222426"));
            ss_3.setSpan(span_3, 0, 3, 0);
            ss_3.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setText(ss);
            text_1.setText(ss_1);
            text_2.setText(ss_2);
            text_3.setText(ss_3);
            // text_3 is made visible again because type 2 hides it, so one dialog instance can
            // switch between types.
            text_3.setVisibility(View.VISIBLE);
            // Records under the firstUseVideoTransformer key that this help has been shown.
            SpUtil.getInstance().setBooleanValue("firstUseVideoTransformer",true);
        } else if (type == 2) {
            // This type writes its flag before building the text. Nothing in this method reads the
            // flag, so the order has no effect here.
            SpUtil.getInstance().setBooleanValue("firstUseExtractAudio",true);
            SpannableString ss = new SpannableString("文件名：后缀会在更改格式后跟随着变更，亲可以更改的是文件名称~");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#222426"));
            ss.setSpan(span, 0, 4, 0);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString ss_1 = new SpannableString("采样率：1秒内对声音信号的采样次数");
            ForegroundColorSpan span_1 = new ForegroundColorSpan(Color.parseColor("#222426"));
            ss_1.setSpan(span_1, 0, 4, 0);
            ss_1.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Span end 4 again covers the three-character label and its colon.
            SpannableString ss_2 = new SpannableString("比特率：特率越高音质越好");
            ForegroundColorSpan span_2 = new ForegroundColorSpan(Color.parseColor("#222426"));
            ss_2.setSpan(span_2, 0, 4, 0);
            ss_2.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString ss_3 = new SpannableString("码率：码率越大单帧图片越清晰，小码率改大码率并不会变清晰");
            ForegroundColorSpan span_3 = new ForegroundColorSpan(Color.parseColor("#222426"));
            ss_3.setSpan(span_3, 0, 3, 0);
            ss_3.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setText(ss);
            text_1.setText(ss_1);
            text_2.setText(ss_2);
            // Only three entries apply here, so the fourth view is removed from the layout rather
            // than left blank.
            text_3.setVisibility(View.GONE);
        }
    }

    private void initView(){
        text = findViewById(R.id.text);
        text_1 = findViewById(R.id.text_1);
        text_2 = findViewById(R.id.text_2);
        text_3 = findViewById(R.id.text_3);
        enable = findViewById(R.id.enable);
        // LinkMovementMethod lets clickable spans in text respond to taps; setType itself puts
        // only colour and bold spans there.
        text.setMovementMethod(new LinkMovementMethod());
        enable.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Applies WindowUtil.hideSystemUI to this dialog's window right after the base show, each
        // time it is shown.
        WindowUtil.hideSystemUI(getWindow());
    }


    @Override
    public void onClick(View view) {
        // initView wires only the enable button to this listener; the click is tracked whether or
        // not the check matches.
        if (view.getId() == R.id.enable){
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
