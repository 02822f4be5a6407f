/*
 * Shows a full-width popup with an editable file name and passes the confirmed, non-empty name to
 * an OnPopClickListener. The constructor inflates pop_edit_file, configures the window and fills
 * the text field through initView. popOutShadow is a separate call that dims the host activity
 * until the popup is dismissed. The close button only dismisses; the confirm button goes through
 * onClick, which reads the field, calls the listener and then dismisses. Each click on either
 * button is also passed to the analytics auto-track helper.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.callback.OnPopClickListener;

public class EditFilePopup extends PopupWindow implements View.OnClickListener {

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
    private EditText mEditName;

    public void setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    /**
     * fileName must not be null, because initView reads its length to place the cursor. The popup
     * is only built here; the caller shows it.
     */
    public EditFilePopup(AppCompatActivity context,  String fileName) {
        super(context);

        this.context = context;
        this.startZl = startZl;
        //通过LayoutInflater来获取布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_edit_file, null);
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

        mEditName = contentView.findViewById(R.id.edit_name);
        mEditName.setText(fileName);
        // Puts the cursor after the last character, e.g. position 9 for "video.mp4", so editing
        // starts from the end of the name.
        mEditName.setSelection(fileName.length());
        // Only the confirm button is routed to this class's onClick; close has its own listener
        // that just dismisses.
        contentView.findViewById(R.id.make_sure).setOnClickListener(this);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    /**
     * Dims at call time by setting the host window alpha to 0.5, and relies on the dismiss
     * listener to set it back to 1. A later setOnDismissListener call would replace that restore.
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

        // Only make_sure has a case. An empty field skips the listener but still dismisses.
        // Non-empty text calls onPopClickListener with no null check, so the listener must be set
        // before the user confirms.
        switch (v.getId()) {
            case R.id.make_sure:
                mValue = mEditName.getText().toString();
                if (!TextUtils.isEmpty(mValue)){
                    onPopClickListener.onItemClick(mValue);
                }
                dismiss();
                break;

        }
        // Runs after the switch for every click handled here, so the tracked event follows any
        // dismiss.
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
