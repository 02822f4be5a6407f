/*
 * Gives every subclass a shared setup in onCreate: a tag, an entry timestamp, a transparent
 * edge-to-edge status bar with dark icons, a screen kept on, and self references. It also offers
 * toasts that hop to the UI thread and a lazily built blocking progress dialog. startActivity and
 * finish apply slide animations, and finish skips them within 200 ms of a launch. The status bar
 * height is read through reflection, elapsed time is reported as a string, and gotoMainActivity
 * navigates through an ARouter route.
 */
package com.ralvaro.commonlib;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import app.common2.ToastUtil;

import java.lang.reflect.Field;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set before super.onCreate, so it is already filled while the framework's onCreate runs.
     */
    public String TAG;
    /**
     * 进入页面的时间
     */
    public long mEntryTime;
    private ProgressDialog progressDialog;
    /**
     * Set in onCreate and cleared in onDestroy; both showToast variants read mContext when their
     * Runnable runs.
     */
    public BaseActivity mActivity;
    public Context mContext;
    /**
     * Time of the last startActivity call, 0 before any launch; finish compares against it.
     */
    private long currentTime;
    private long startTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TAG = getClass().getSimpleName();
        super.onCreate(savedInstanceState);
        mEntryTime = System.currentTimeMillis();
        // Must run before setCommonUI, because it overwrites the system UI flags with a fixed
        // value and setCommonUI then adds the light status bar flag on top.
        openAndroidLStyle();
        setCommonUI(true);
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mActivity = this;
        mContext = this;
    }

    /**
     * 状态栏
     */
    @SuppressLint("WrongConstant")
    private void openAndroidLStyle() {

        Window window = getWindow();
        int sdk_int = Build.VERSION.SDK_INT;
        // API 21 and up gets a transparent status bar with content laid out behind it; API 19 and
        // 20 fall back to the translucent flag; older versions are left unchanged.
        if (sdk_int >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (sdk_int >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        WindowManager.LayoutParams params = window.getAttributes();
        // From API 28 the window may extend into a display cutout on the short edges.
        if (sdk_int >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

        }
        window.setAttributes(params);
    }

    /**
     * Posting through runOnUiThread lets background callbacks, such as network results, show a
     * toast.
     */
    public void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(mContext, message);
            }
        });
    }

    public void showToast(final int msgResId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(mContext, getString(msgResId));
            }
        });
    }

    /**
     * Unlike showToast there is no thread hop, and it passes this rather than mContext.
     */
    public void showInfo(final String message) {
        ToastUtil.showToast(this, message);
    }

    public void showLoadingBar(boolean show) {
        showLoadingBar(show, "");
    }

    /**
     * The dialog is built once and reused. It cannot be cancelled, so it stays until
     * showLoadingBar(false) or onDestroy dismisses it.
     */
    public void showLoadingBar(boolean show, String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }

        if (show) {
            progressDialog.setMessage(message);
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        mActivity = null;
        mContext = null;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        currentTime = System.currentTimeMillis();
        //启动两个界面切换的动画，这个方法是安卓自定义的
        overridePendingTransition(R.anim.activity_right_enter_anim_translate, R.anim.activity_left_exit_anim_translate);
    }

    @Override
    public void finish() {
        super.finish();
        // Example: startActivity at 1000 ms and finish at 1150 ms gives 150 < 200, so no exit
        // slide; finish at 1250 ms slides. With no prior launch, currentTime is 0 and the slide
        // always runs.
        if (System.currentTimeMillis() - currentTime >= 200) {
            overridePendingTransition(R.anim.activity_left_enter_anim_translate, R.anim.activity_right_exit_anim_translate);
        }
    }

    /**
     * On API 23 and up, true sets the light status bar flag and false clears it. The view is
     * written only when the flags actually change.
     */
    public void setCommonUI(boolean isLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (isLight) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                //添加判断，在设置UI的时候，先判断当前的UI样式和要设置的样式是否相同，不同的时候才进行设置
                if (decorView.getSystemUiVisibility() != vis) {
                    decorView.setSystemUiVisibility(vis);
                }
            }
        }
    }

    /**
     * Reads the platform's internal status_bar_height dimen id through reflection and converts it
     * to pixels; any failure leaves the result at 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the elapsed milliseconds as text, e.g. a start 1500 ms ago gives "1500"; the
     * parameter hides the field of the same name.
     */
    public String getTime(long startTime) {
        return System.currentTimeMillis() - startTime + "";
    }

    /**
     * 进入系统首页
     */
    public void gotoMainActivity() {
        ARouter.getInstance().build("/public/mainActivity").navigation();
    }

}
