/*
 * Shows an update prompt that cannot be canceled, with an HTML body whose links can be tapped,
 * then downloads a package through AppDownloadManager and shows the percent on the update button.
 * buildDialog creates the dialog and sets its layout. setText must run next, because it finds the
 * views, creates the download manager and attaches the click handling. Each progress callback
 * starts a thread that keeps posting its percent to a handler until mStop is set, and the handler
 * raises the shown percent one step per message toward that value. At 100 the manager finishes the
 * download and the dialog closes.
 */
package com.jalvelor.formatfactory.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.utils.AppDownloadManager;
import com.jalvelor.formatfactory.utils.WindowUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Calendar;

/**
 * 升级对话框
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

    private TextView text, un_enable, update;
    private Context context;
    private CallBack callBack;
    private String mUrl;
    private AppDownloadManager mDownloadManager;

    public UpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public UpdateDialog(Context context, int themeResId, CallBack callBack) {
        super(context, themeResId);
        this.context = context;
        this.callBack = callBack;
    }


    protected UpdateDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * setCancelable(false) stops the back key and outside taps from closing the dialog, so it
     * closes only through un_enable, a finished download or a direct dismiss call.
     */
    public static UpdateDialog buildDialog(Context context) {
        UpdateDialog dialog = new UpdateDialog(context, R.style.dialog_password);
        dialog.setContentView(R.layout.dialog_update);
        dialog.setCancelable(false);
        return dialog;
    }

    public static UpdateDialog buildDialog(Context context, CallBack callBack) {
        UpdateDialog dialog = new UpdateDialog(context, R.style.dialog_password, callBack);
        dialog.setContentView(R.layout.dialog_update);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * context must be an Activity because of the cast below. It is this parameter, not the field,
     * that is used. The views can be found here because buildDialog already called setContentView.
     */
    public void setText(Context context, String content, int flag, String url) {

        mDownloadManager = new AppDownloadManager((Activity) context);
        mDownloadManager.resume();
        text = (TextView) findViewById(R.id.text);
        un_enable = (TextView) findViewById(R.id.un_enable);
        update = (TextView) findViewById(R.id.update);
        mUrl = url;

        if (!TextUtils.isEmpty(content)) {
            Spanned spanned;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
            } else {
                spanned = Html.fromHtml(content);
            }
            text.setText(spanned);
        }

        // A flag of 3 hides un_enable, which leaves update as the only button. Any other flag
        // shows it.
        if (flag == 3) {
            un_enable.setVisibility(View.GONE);
        } else {
            un_enable.setVisibility(View.VISIBLE);
        }
        // LinkMovementMethod makes the links in the HTML body respond to taps.
        text.setMovementMethod(new LinkMovementMethod());
        un_enable.setOnClickListener(this);// 设置点击事件
        update.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show(), once the dialog window is showing.
        WindowUtil.hideSystemUI(getWindow());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing mStop lets threads started by later progress callbacks keep posting. Threads
        // that ended during the stop do not restart; a new one starts with the next callback.
        if (isLoading) {
            mStop = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every progress thread checks mStop between sleeps, so each one leaves its loop after its
        // current sleep.
        mStop = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.un_enable:
                dismiss();
                if (callBack != null) {
                    callBack.unEnable();
                }
                break;
            case R.id.update:
                // Taps during a download are ignored, so a second download is never started.
                // onEnable runs before the download begins.
                if (!isLoading) {
                    if (callBack != null) {
                        callBack.onEnable();
                    }
                    startDown();
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface CallBack {
        void onEnable();

        void unEnable();
    }

    private void startDown() {
        isLoading = true;
        // Kept so the button label can be put back if starting the download throws.
        final CharSequence label = update.getText();
        try {
            update.setText("下载中...");
            mDownloadManager.downloadApk(getContext(), mUrl, "鼠大侠", "鼠大侠App");
            mDownloadManager.setUpdateListener(new AppDownloadManager.OnUpdateListener() {
                @Override
                public void update(long currentBytesLength, long totalBytesLength) {
                    if (currentBytesLength > 0) {
                        // totalBytesLength must be positive. For example, 3,000,000 of 12,000,000
                        // bytes gives 300,000,000 / 12,000,000 = 25 percent; integer division
                        // drops any fraction.
                        final int currentProgress = (int) (currentBytesLength * 100 / totalBytesLength);
                        long currentTime = Calendar.getInstance().getTimeInMillis();

                        if (currentProgress > pro && mTime > 0) {
                            // Milliseconds per percent. If 1,000 ms passed while progress rose
                            // from 40 to 45, threads sleep 200 ms between messages. The value is
                            // recomputed only when progress rose and an earlier time exists, so
                            // the first callback keeps the starting 200 ms.
                            mSleepTime = (currentTime - mTime) / (currentProgress - pro);
                        }
                        //每获取一次进度，就启动一个线程循环发送消息给handler
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                // Each thread keeps posting its own fixed percent. The handler
                                // ignores messages at or below the shown value, so an older thread
                                // has no further effect once a newer one has passed it.
                                while (!mStop) {
                                    try {
                                        Thread.sleep(mSleepTime);
                                    } catch (InterruptedException e) {
                                    }
                                    Message msg = Message.obtain();
                                    msg.arg1 = currentProgress;
                                    handler.sendMessage(msg);
                                }
                            }
                        }.start();
                        mTime = currentTime;
                        pro = currentProgress;
                    }

                }
            });
        } catch (Exception e) {
            // Resets the button so that a later tap can try again.
            isLoading = false;
            update.setText(label);
        }
    }

    /**
     * pro and mTime hold the percent and the time of the previous progress callback; mProgress is
     * the percent shown on the button.
     */
    private int pro;
    private long mTime;
    private int mProgress = 0;
    private boolean mStop;
    private long mSleepTime = 200;
    private boolean isLoading;

    /**
     * Created with the no-argument constructor, so its messages are handled on the looper of the
     * thread that built the dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message whose percent is above mProgress adds exactly one, so going from 50 to
            // 60 takes ten messages.
            if (mProgress >= msg.arg1) {
                return;
            }
            mProgress++;
            if (mProgress <= 100) {
                update.setText("下载中...(" + mProgress + "%)");
            }
            // Reached only once, because mProgress never resets and later messages cannot exceed
            // 100. Setting mStop ends every progress thread's loop.
            if (mProgress == 100) {
                mDownloadManager.downSuccess(getContext());
                dismiss();
                mStop = true;
                isLoading = false;
            }
        }
    };
}
