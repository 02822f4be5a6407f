/*
 * Asks the user to confirm cancelling a task and shows the file name in a full-width popup.
 * Confirming calls EditorUtil.cancelFFCMD, then deletes the file at outPath if a path was given
 * and the file exists, then dismisses. Closing only dismisses. popOutShadow sets the host window
 * alpha to 0.5 while the popup is open and back to 1 on dismiss, as in the other popups here. Each
 * confirm click is passed to the analytics auto-track helper.
 */
package com.jalvelor.formatfactory.dialog;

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
import com.shx.videoed.ffmpeg_cmd.EditorUtil;

import java.io.File;

public class CancelTaskPopWindow extends PopupWindow implements View.OnClickListener {

    private AppCompatActivity context;
    private View contentView;
    private TextView tv24;
    private TextView tv25;
    private TextView tv30;
    private TextView tv50;
    private TextView tv60;
    private TextView tvStart;
    private String mValue;
    private OnPopClickListener onPopClickListener;
    private String startZl;
    private TextView mFileName;
    private String outPath;

    public void setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    /**
     * outPath may be null or empty; onClick then skips the deletion. fileName is shown in the
     * fileName text view as given.
     */
    public CancelTaskPopWindow(AppCompatActivity context, String fileName, String outPath) {
        super(context);

        this.context = context;
        this.startZl = startZl;
        this.outPath = outPath;
        //通过LayoutInflater来获取布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_cancel_task, null);
        setContentView(contentView);
        //设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        //使对话框响应物理返回键（会执行dismiss）
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#aa000000")));
        initView(fileName);
    }


    private void initView(String fileName) {
        mFileName = contentView.findViewById(R.id.fileName);
        mFileName.setText(fileName);
        // Only make_sure_cancel goes to onClick; close dismisses without cancelling anything.
        contentView.findViewById(R.id.make_sure_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    /**
     * The dim is applied at call time and undone only by the dismiss listener set here, so this
     * call belongs with showing the popup. A later setOnDismissListener would replace the restore.
     */
    public void popOutShadow() {
        //        让背景变暗
        WindowManager.LayoutParams wl = context.getWindow().getAttributes();
        wl.alpha = 0.5f;
        context.getWindow().setAttributes(wl);
        //        让背景恢复
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wl = context.getWindow().getAttributes();
                wl.alpha = 1f;
                context.getWindow().setAttributes(wl);

            }
        });
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.make_sure_cancel:
                // The command is cancelled before the file is removed, and dismiss comes after
                // both.
                EditorUtil.cancelFFCMD();
                // TextUtils.isEmpty covers both null and "", so no File is built without a path.
                // The boolean from delete is not checked, so a file that cannot be deleted stays
                // without notice.
                if (!TextUtils.isEmpty(outPath)) {
                    final File newFile = new File(outPath);
                    if (newFile.exists()) newFile.delete();
                }
                dismiss();
                break;
        }
        // Runs after the switch, so the tracked click follows the cancel and dismiss.
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
