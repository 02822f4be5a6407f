/*
 * Shows a consent dialog whose main text turns labels into links to web pages. Its two buttons
 * report acceptance or refusal through an optional CallBack and then dismiss. buildDialog sets the
 * layout and runs initView, which binds the views, builds the spans and registers clicks. Each
 * link is a UrlClickSpan, an inner class that uses the dialog's context to open WebActivity with a
 * title and an address.
 */
package com.jalvelor.formatfactory.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.activity.WebActivity;
import com.jalvelor.formatfactory.utils.WindowUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class UserInfoDialog extends Dialog implements View.OnClickListener {

    /**
     * Bound in initView, which only the buildDialog factories call.
     */
    private TextView un_enable, enable, text;
    private Context context;
    /**
     * Optional: with the one-argument factory it stays null, and both buttons then only dismiss.
     */
    private CallBack callBack;

    /**
     * onEnable answers the enable button and unEnable answers un_enable. Each runs just before the
     * dialog dismisses.
     */
    public interface CallBack {
        void unEnable();
        void onEnable();
    }

    public UserInfoDialog(@NonNull Context context) {
        super(context);
    }

    public UserInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * The only constructor that stores callBack. Like the theme-only constructor it also sets
     * context, which initText and UrlClickSpan need.
     */
    public UserInfoDialog(@NonNull Context context, int themeResId, CallBack callBack) {
        super(context, themeResId);
        this.context = context;
        this.callBack = callBack;
    }

    protected UserInfoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static UserInfoDialog buildDialog(Context context){
        UserInfoDialog userInfoDialog = new UserInfoDialog(context, R.style.dialog_password);
        userInfoDialog.setContentView(R.layout.dialog_user_info);
        userInfoDialog.initView();
        return userInfoDialog;
    }

    public static UserInfoDialog buildDialog(Context context, CallBack callBack){
        UserInfoDialog userInfoDialog = new UserInfoDialog(context, R.style.dialog_password,callBack);
        userInfoDialog.setContentView(R.layout.dialog_user_info);
        userInfoDialog.initView();
        return userInfoDialog;
    }

    private void initView(){
        text = findViewById(R.id.text);
        un_enable = findViewById(R.id.un_enable);
        enable = findViewById(R.id.enable);
        initText();
        initText_1();
        text.setMovementMethod(new LinkMovementMethod());
        un_enable.setOnClickListener(this);
        enable.setOnClickListener(this);
    }

    private void initText() {
        String str = context.getString(R.string.user_info_text);
        SpannableString spannableString = new SpannableString(str);
        // Pairs of label and address. UrlClickSpan later compares an address with privacy_address
        // to choose the page title.
        String[][] strArr = new String[][]{
                new String[]{"《用户协议》", context.getString(R.string.user_info_address)},
                new String[]{"《隐私政策》", context.getString(R.string.privacy_address)}};
        // Make every occurrence of each label a link to its address
        for (int i = 0; i < strArr.length; i++) {
            String[] selectStr = strArr[i];
            if (str.contains(selectStr[0])) {
                // split takes a regular expression, and these labels contain no metacharacters, so
                // they split literally. Trailing empty pieces are dropped, and the bounds checks
                // below handle that.
                String[] clickStr = str.split(selectStr[0]);
                int previous = 0;
                for (int j = 0; j < clickStr.length; j++) {
                    // previous marks where the next label starts. For the text ab, L, cde, L, f
                    // with a 6-character label L (length 18), the pieces are ab, cde and f. That
                    // puts spans at 2..8 and 11..17, and after f previous is 18, so no span is
                    // added.
                    previous += clickStr[j].length();
                    if (previous <= str.length()) {
                        int start = previous;
                        // Skips the last piece, whose end is the end of the text, so no span runs
                        // past the string.
                        if (start + selectStr[0].length() <= str.length()) {
                            spannableString.setSpan(new UrlClickSpan(selectStr[1]), start,
                                    start + selectStr[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            previous += selectStr[0].length();
                        }
                    }
                }
            }
        }
        // These spans only react to taps because initView sets the movement method on text.
        text.setText(spannableString);
    }

    /**
     * Builds spans for three permission labels in user_info_text_1 with the same split walk as
     * initText.
     */
    private void initText_1() {
        String str = context.getString(R.string.user_info_text_1);
        SpannableString spannableString = new SpannableString(str);
        // Every address here is empty, so any UrlClickSpan built from this table takes the early
        // return in its onClick.
        String[][] strArr = new String[][]{
                new String[]{"位置权限", ""},
                new String[]{"存储权限:",""},
                new String[]{"电话/设备权限:",""}};
        for (int i = 0; i < strArr.length; i++) {
            String[] selectStr = strArr[i];
            if (str.contains(selectStr[0])) {
                String[] clickStr = str.split(selectStr[0]);
                int previous = 0;
                for (int j = 0; j < clickStr.length; j++) {
                    previous += clickStr[j].length();
                    if (previous <= str.length()) {
                        int start = previous;
                        if (start + selectStr[0].length() <= str.length()) {
                            spannableString.setSpan(new UrlClickSpan(selectStr[1]), start,
                                    start + selectStr[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            previous += selectStr[0].length();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Applies WindowUtil.hideSystemUI to this dialog's window after the base show, each time
        // it is shown.
        WindowUtil.hideSystemUI(getWindow());
    }


    @Override
    public void onClick(View view) {
        // Both button cases call the callback if one is present and then dismiss; any other view
        // is only tracked.
        switch (view.getId()){
            case R.id.enable:
                if (callBack != null){
                    callBack.onEnable();
                }
                dismiss();
                break;
            case R.id.un_enable:
                if (callBack != null){
                    callBack.unEnable();
                }
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Non-static, so it reads the enclosing dialog's context field to start the activity and
     * getContext() for its colour.
     */
    public class UrlClickSpan  extends ClickableSpan {
        String url;
        public UrlClickSpan(String url) {
            super();
            this.url = url;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Context.getColor(int) exists only from API 23, so older devices keep the default
            // link colour set by super.updateDrawState.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                ds.setColor(getContext().getColor(R.color.app_theme));
            }
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            // An empty or null url opens nothing, but the tap is still tracked.
            if (TextUtils.isEmpty(url)){
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                return;
            }
            Intent i = new Intent(context, WebActivity.class);
            // The title is chosen by matching the privacy address. Any other url, including the
            // user agreement one, gets the agreement title.
            i.putExtra("title", url.equals(context.getString(R.string.privacy_address))? "隐私政策":"用户协议");
            i.putExtra("url", url);
            context.startActivity(i);
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }
    }
}
