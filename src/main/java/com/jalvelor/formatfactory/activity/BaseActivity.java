/*
 * Base activity that lays out each screen under a transparent status bar and keeps the screen on.
 * It also provides helpers for toasts, a loading dialog and navigation. The slide animations work
 * in pairs: startActivity records when it launched another screen, and finish plays the reverse
 * animation only if at least 200 ms have passed since then. A single ProgressDialog is created on
 * first use, reused by showLoadingBar and dismissed in onDestroy.
 */
package com.jalvelor.formatfactory.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvelor.formatfactory.R;

import java.lang.reflect.Field;

import app.util.ToastUtil;

public class BaseActivity extends AppCompatActivity {

	public long mEntryTime;
	public AppCompatActivity mActivity;
	public Context mContext;
	public String TAG;
	private ProgressDialog progressDialog;
	private long currentTime;

	/**
	 * On Lollipop and later, this clears the translucent flag and draws content under a
	 * transparent status bar. On KitKat it falls back to the translucent-status flag. On Pie and
	 * later, content may also extend into the short-edge display cutout.
	 */
	private void openAndroidLStyle() {
		Window window = getWindow();
		int sdk = Build.VERSION.SDK_INT;
		if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		} else {
			if (sdk >= Build.VERSION_CODES.KITKAT) {
				window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
		}
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		if (sdk >= Build.VERSION_CODES.P) {
			layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		}
		window.setAttributes(layoutParams);
	}

	@Override
	public void finish() {
		super.finish();
		// currentTime stays 0 until startActivity runs, so a screen that never launched another
		// gets a huge elapsed value and always animates. A screen finishing within 200 ms of a
		// launch skips the animation.
		long t = System.currentTimeMillis() - currentTime;
		if (t >= 200) {
			overridePendingTransition(R.anim.activity_left_enter_anim_translate,
					R.anim.activity_right_exit_anim_translate);
		}
	}

	public int getStatusBarHeight() {
		try {
			// The hidden internal dimen id is read by reflection and resolved to pixels. Any
			// failure, such as a missing class or field, returns 0.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int count = Integer.parseInt(field.get(obj).toString());
			return getResources().getDimensionPixelSize(count);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public String getTime(long t) {
		// Returns the elapsed milliseconds as a decimal string; for example, a t taken 1500 ms
		// earlier gives "1500".
		return System.currentTimeMillis() - t + "";
	}

	public void gotoMainActivity() {
		ARouter.getInstance().build("/public/mainActivity").navigation();
	}

	public boolean isMainThread() {
		return Looper.getMainLooper() == Looper.myLooper();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		openAndroidLStyle();
		super.onCreate(savedInstanceState);
		mEntryTime = System.currentTimeMillis();
		TAG = this.getClass().getSimpleName();
		// Dark status bar icons are the default; subclasses can switch them by calling
		// setCommonUI(false).
		setCommonUI(true);
		// 屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mActivity = this;
		mContext = this;
	}

	@Override
	public void onDestroy() {
		ToastUtil.cancel();
		super.onDestroy();
		// The dialog exists only if showLoadingBar was called at least once.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 设置公共UI
	 *
	 */
	public void setCommonUI(boolean isLight) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decorView = getWindow().getDecorView();
			if (decorView != null) {
				// Only the light-status-bar bit is toggled, so the layout flags set by
				// openAndroidLStyle are kept. The call is skipped when nothing changes.
				int uiOptions = decorView.getSystemUiVisibility();
				if (isLight) {
					uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				} else {
					uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				}
				if (decorView.getSystemUiVisibility() != uiOptions) {
					decorView.setSystemUiVisibility(uiOptions);
				}
			}
		}
	}

	public void showInfo(String msg) {
		ToastUtil.showToast(msg);
	}

	public void showLoadingBar(boolean b) {
		showLoadingBar(b, "");
	}

	public void showLoadingBar(boolean b, String msg) {
		// The dialog is built once; later calls only change its message and visibility. It is not
		// cancelable, so the back key cannot close it.
		if(progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(false);
		}

		if (b) {
			progressDialog.setMessage(msg);
			progressDialog.show();
		} else {
			progressDialog.dismiss();
		}
	}

	public void showToast(final String msg) {
		// Calls from a background thread are posted to the UI thread before the toast is shown.
		if (isMainThread()) {
			ToastUtil.showToast(msg);
		} else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtil.showToast(msg);
				}
			});
		}
	}

	public void showToast(final int resId) {
		if (isMainThread()) {
			ToastUtil.showToast(getString(resId));
		} else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtil.showToast(getString(resId));
				}
			});
		}
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// finish reads this timestamp to decide whether to play the back animation.
		currentTime = System.currentTimeMillis();
        overridePendingTransition(R.anim.activity_right_enter_anim_translate,
				R.anim.activity_left_exit_anim_translate);
	}
}
