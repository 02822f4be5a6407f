/*
 * Shows an update prompt that the user cannot cancel, downloads a new app package, and installs it
 * once the download completes. A factory builds the dialog with its layout. setUpContent then
 * binds the views, text, download URL and downloader, and only after that can the update button
 * start a download. Each progress report from the downloader starts a worker thread that posts
 * messages to messageHandler. The handler advances a shared progress counter one percent at a time
 * on its own thread and starts installation at 100. stopUpdates halts the workers and drops the
 * handler.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvelor.formatfactory.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.AppDownloader;
import app.util.StatusBarUtil;

import java.util.Calendar;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private AppDownloader downloader;
    private TextView cancelButton;
    private TextView contentText;
    private TextView updateButton;
    /**
     * True from a tap on the update button until the download completes or fails to start; onClick
     * ignores further taps while it is set.
     */
    private boolean downloading;
    private UpdateListener listener;

    public interface UpdateListener {
        void onEnable();
        void unEnable();
    }
    
    public UpdateDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public UpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public UpdateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public UpdateDialog(@NonNull Context context, int themeResId, UpdateListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * setCancelable(false) means the back key and outside taps do not close the dialog.
     * setUpContent must still be called before show, because it binds the buttons.
     */
    public static UpdateDialog createDialog(Context context) {
        UpdateDialog dialog = new UpdateDialog(context, R.style.dialog_password);
        dialog.setContentView(R.layout.dialog_update);
        dialog.setCancelable(false);
        return dialog;
    }

    public static UpdateDialog createDialogWithListener(Context context, UpdateListener listener) {
        UpdateDialog dialog = new UpdateDialog(context, R.style.dialog_password, listener);
        dialog.setContentView(R.layout.dialog_update);
        dialog.setCancelable(false);
        return dialog;
    }

    private String apkUrl;
    /**
     * Time and percent of the previous progress report, kept across callbacks so the next report
     * can measure how fast the download advanced.
     */
    private long lastTime;
    private int lastPercent;
    /**
     * Milliseconds each worker waits between ticks; starts at 200 and is recomputed from the
     * observed download speed.
     */
    private long intervalMillis = 200;

    private void startDownload() {
        downloading = true;
        // Original button text, restored if starting the download throws.
        final CharSequence label = updateButton.getText();
        try {
            updateButton.setText("下载中...");
            downloader.startDownload(getContext().getApplicationContext(), apkUrl, "鼠大侠", "鼠大侠App");
            downloader.setProgressListener(new AppDownloader.ProgressListener() {
                @Override
                public void update(long currentBytes, long contentLength) {
                    if (currentBytes > 0) {
                        // Example: 512 of 2048 bytes gives 512*100/2048 = 25.
                        int percent = (int) (currentBytes * 100 / contentLength);

                        Calendar ca = Calendar.getInstance();
                        long now = ca.getTimeInMillis();

                        if (percent > lastPercent) {
                            // The first report only records its time; later ones set the pace. For
                            // example, 10% at 1000 ms then 15% at 2000 ms gives
                            // (2000-1000)/(15-10) = 200 ms per step.
                            if (lastTime > 0) {
                                intervalMillis = (now - lastTime) / (percent - lastPercent);
                            }
                        }
                        // stupid progress: sleep to cost time
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                // Every tick carries the same percent as a ceiling. handleMessage
                                // moves the shown value up by one per message and never past that
                                // ceiling, so the display climbs gradually. The loop ends once the
                                // shown value has reached it.
                                while (!isCancelled && progress < percent) {
                                    try {
                                        Thread.sleep(intervalMillis);
                                    } catch (InterruptedException e) {
                                    }

                                    Message message = Message.obtain();
                                    message.arg1 = percent;

                                    // Read into a local so that stopUpdates clearing the field
                                    // between the null check and the send cannot cause a null
                                    // dereference; once the field is cleared, ticks are dropped.
                                    Handler handler = messageHandler;
                                    if (handler != null) {
                                        handler.sendMessage(message);
                                    }
                                }//while
                            }//run
                        }.start();
                        lastTime = now;
                        lastPercent = percent;
                    }
                }
            });

        } catch (Exception e) {
            // A download that could not start leaves the button as it was, so it can be tapped
            // again.
            downloading = false;
            updateButton.setText(label);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The cancel button closes the dialog, and the update button starts at most one download
        // at a time; every click is then reported to the analytics helper.
        switch (v.getId()) {
            case R.id.un_enable:
                dismiss();
                break;
            case R.id.update:
                if (!downloading) {
                    startDownload();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Set by stopUpdates or on completion; every worker loop checks it before each tick.
     */
    private boolean isCancelled;
    /**
     * Volatile because the handler's thread writes it while worker threads read it in their loop
     * condition.
     */
    private volatile int progress  = 0;

    /**
     * Bound to the Looper of the thread that constructs the dialog, so handleMessage runs there
     * and may change the button text.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Messages whose ceiling is not above the shown value are ignored, so the shown
            // progress never goes backwards and reaches 100 only when the download has.
            if (progress < msg.arg1) {
                progress++;
                if (progress <= 100) {
                    updateButton.setText("下载中...("+ progress + "%)");
                }
                // At 100 the downloaded package is handed to the installer and the dialog closes,
                // while the flags stop the remaining workers and allow a new download.
                if (progress == 100) {
                    downloader.installDownload(getContext().getApplicationContext());
                    dismiss();
                    isCancelled = true;
                    downloading = false;
                }
            }
        }
    };

    /**
     * Setting isCancelled first makes running workers exit; removing pending messages and clearing
     * the field keeps queued ticks from advancing progress.
     */
    public void stopUpdates() {
        isCancelled = true;
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
    }

    /**
     * Must follow setContentView, since it looks up views in the layout, and the context must be
     * an Activity because it is cast for the downloader. Content is parsed as HTML; an empty
     * string leaves the layout's own text.
     */
    public void setUpContent(Context context,String content, int updateMode, String apkUrl) {
        downloader = new AppDownloader((Activity) context);
        downloader.registerObserver();
        contentText = findViewById(R.id.text);
        cancelButton = findViewById(R.id.un_enable);
        updateButton = findViewById(R.id.update);
        this.apkUrl = apkUrl;
        if (!TextUtils.isEmpty(content)) {
            Spanned text;
            // The mode flag exists from Android N; older versions use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
            } else {
                text = Html.fromHtml(content);
            }
            contentText.setText(text);
        }

        // Mode 3 hides the cancel button, leaving the update button as the only way out of the
        // dialog.
        if (updateMode == 3) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }

        contentText.setMovementMethod(new LinkMovementMethod());
        cancelButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        StatusBarUtil.setStatusBarTransparent(getWindow());
    }
}
