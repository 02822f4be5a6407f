package app.common2;

import android.content.Context;

/**
 * Toasts through app.util.ToastUtil, handing it the context it shows them with.
 */
public class ToastUtil {
    public static void showToast(Context context, String msg) {
        app.util.ToastUtil.setContext(context.getApplicationContext());
        app.util.ToastUtil.showToast(msg);
    }
}
