/*
 * Shows a consent dialog whose text has tappable agreement links followed by an explanation of
 * requested permissions, and reports the user's choice to an optional listener. The factories
 * inflate the layout and call initViews, which builds the agreement text, appends the permission
 * text and enables link handling. Clickable ranges are found by splitting the resource text on
 * each marker phrase and summing the piece lengths. Agreement markers open a web page, while
 * permission markers carry no address. Either button notifies the listener, then dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.StatusBarUtil;

public class UserInfoDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView contentText;
    private TextView cancelButton;
    private TextView enableButton;

    public interface UserInfoListener {
        void onEnable();
        void unEnable();
    }

    public UserInfoDialog(@NonNull Context context) {
        super(context);
    }

    public UserInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public UserInfoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private UserInfoListener listener;

    public UserInfoDialog(@NonNull Context context, int themeResId, UserInfoListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    public static UserInfoDialog create(Context context) {
        UserInfoDialog dialog = new UserInfoDialog(context, R.style.dialog_password);
        dialog.setContentView(R.layout.dialog_user_info);
        dialog.initViews();
        return dialog;
    }

    public static UserInfoDialog createWithListener(Context context, UserInfoListener listener) {
        UserInfoDialog dialog = new UserInfoDialog(context, R.style.dialog_password, listener);
        dialog.setContentView(R.layout.dialog_user_info);
        dialog.initViews();
        return dialog;
    }


    /**
     * An inner class, so it can reach the dialog's context to start the web page and read theme
     * colors.
     */
    public class LinkSpan extends ClickableSpan {

        public String url;

        public LinkSpan(String url) { this.url = url;}

        @SensorsDataInstrumented
        @Override
        public void onClick(@NonNull View widget) {
            // Spans with an empty address, such as the permission markers, only record the click
            // and open nothing.
            if (TextUtils.isEmpty(url)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                return;
            }
            Intent intent = new Intent(context, WebActivity.class);
            // The page title is chosen by comparing the address with the privacy address resource:
            // a match gets the privacy title, anything else gets the user-agreement title.
            intent.putExtra("title", url.equals(context.getString(com.ralvaro.viewlib.R.string.privacy_address)) ? "隐私政策" : "用户协议");
            intent.putExtra("url", url);
            context.startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Context.getColor exists only from Android M, so older versions keep the default link
            // color; the underline is removed on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ds.setColor(getContext().getColor(com.ralvaro.viewlib.R.color.app_theme));
            }
            ds.setUnderlineText(false);
        }
    }


    private void linkifyAgreements() {
        String text = context.getString(com.ralvaro.viewlib.R.string.user_info_text);
        SpannableString spannable = new SpannableString(text);
        String[][] urls = {
                {"《用户协议》", context.getString(com.ralvaro.viewlib.R.string.user_info_address)},
                {"《隐私政策》",  context.getString(com.ralvaro.viewlib.R.string.privacy_address)},

        };

        // Every occurrence of each marker becomes a span carrying that marker's address. Because
        // split drops trailing empty pieces, adding each piece's length to j lands on the next
        // occurrence. Example: "ab《用户协议》cd" (10 chars) splits into "ab" and "cd". j becomes 2 and
        // the span covers 2 to 8, then j reaches 10 and 10+6 exceeds the length, so nothing more
        // is added.
        for (String[] pair : urls) {
            String url = pair[0];
            if (text.contains(url)) {
                String[] lists = text.split(url);
                int j = 0;
                for (int i = 0; i < lists.length; i++) {
                    String target = lists[i];
                    j += target.length();
                    if (j > text.length()) continue;
                    int len = j + url.length();
                    if (len > text.length()) continue;
                    spannable.setSpan(new LinkSpan(pair[1]), j, j + url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    j += url.length();
                }
            }
        }
        // Replaces the view's text; linkifyPermissions appends to it, so this must run first.
        contentText.setText(spannable);
    }


    private void linkifyPermissions() {
        String text = context.getString(com.ralvaro.viewlib.R.string.user_info_text_1);
        SpannableString spannable = new SpannableString(text);
        String[][] urls = {
                {"位置权限", ""},
                {"存储权限:", ""},
                {"电话/设备权限:", ""},
        };

        // Same offset walk as linkifyAgreements, but these markers have empty addresses, so their
        // spans are tappable without navigating anywhere.
        for (String[] pair : urls) {
            String url = pair[0];
            if (text.contains(url)) {
                String[] lists = text.split(url);
                int j = 0;
                for (int i = 0; i < lists.length; i++) {
                    String target = lists[i];
                    j += target.length();
                    if (j > text.length()) continue;
                    int len = j + url.length();
                    if (len > text.length()) continue;
                    spannable.setSpan(new LinkSpan(pair[1]), j, j + url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    j += url.length();
                }
            }
        }
        contentText.append(spannable);
    }



    private void initViews() {
        contentText = findViewById(R.id.text);
        cancelButton = findViewById(R.id.un_enable);
        enableButton = findViewById(R.id.enable);
        // Order matters: the agreement text replaces the view's text and the permission text is
        // appended after it.
        linkifyAgreements();
        linkifyPermissions();
        // Without this movement method the spans would draw but not respond to taps.
        contentText.setMovementMethod(new LinkMovementMethod());
        cancelButton.setOnClickListener(this);
        enableButton.setOnClickListener(this);
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The listener, when present, is told the choice before the dialog closes; every click is
        // then reported to the analytics helper.
        switch (v.getId()) {
            case R.id.un_enable:
                if (listener != null) {
                    listener.unEnable();
                }
                dismiss();
                break;
            case com.ralvaro.viewlib.R.id.enable:
                if (listener != null) {
                    listener.onEnable();
                }
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        super.show();
        StatusBarUtil.setStatusBarTransparent(getWindow());
    }
}
