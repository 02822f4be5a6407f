/*
 * Shows short toasts through one shared Toast, built from the Context that setContext must store
 * first. Later messages reuse that Toast and replace its text. cancel hides it and drops it, so
 * the next message builds a new one.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Context context;
    private ToastUtil() {
    }

    /**
     * 单例吐司，可以取消显示
     */
    private static Toast toast;

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public static void setContext(Context context) {
        ToastUtil.context = context;
    }

    public static void showToast(String msg) {
        try {
            // Any exception from building or showing is printed, and that message is not shown.
            if (toast == null) {
                toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
