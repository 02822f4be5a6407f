/*
 * Lets a Window draw edge to edge with a transparent status bar and a hidden navigation bar,
 * choosing flags by API level. Each setSystemUiVisibility call replaces the previous set of flags,
 * so on API 21 and later the fuller set from the later call is the one that stays.
 */
package app.util;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    

    /**
     * 设置window全屏 透明状态栏(包括导航栏)
     */
    public static void setStatusBarTransparent(Window window) {
        // 判断SDK版本于 19 即 android:4.4
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            // API 12 to 18 only hide the navigation bar; the sticky immersive flag is used from
            // API 19 onward.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }

        // android:5.0之后
        if (Build.VERSION.SDK_INT >= 21) {
            // 设置透明，同时必须清除FLAG_TRANSLUCENT_STATUS flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 全屏布局并隐藏导航栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            // 添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏为透明
            window.setStatusBarColor(Color.TRANSPARENT);
            // 设置导航栏为透明
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // Below API 21 setStatusBarColor is not available, so the translucent-status flag is what
        // makes the status bar see-through there. From API 21 this branch repeats the flags and
        // color set above.
        if (Build.VERSION.SDK_INT < 21) {
            // 设置透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            // 设置透明，同时必须清除FLAG_TRANSLUCENT_STATUS flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }


}
